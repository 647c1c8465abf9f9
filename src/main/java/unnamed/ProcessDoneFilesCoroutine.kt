/*
 * Saves every converted file held in the view model and then signals that the output is ready. The
 * order is prepareOutput, set outputDirectory, save each file under the name built from its index,
 * then emitDelayedReady. Files going to Downloads are saved as they are. For files going to
 * Pictures, copyAttributes first copies selected EXIF tags from the picked source into the output
 * when the option is on.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel as ConversionViewModel
import java.io.File

class ProcessDoneFilesCoroutine(private val viewModel: ConversionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prepareOutput()
        // The folder save all writes to (the result screen's saved location).
        viewModel.outputDirectory.value = MediaSaver.savedLocation(viewModel.isSaveToDownloads())
        // The index i decides each file's output name, so names follow the order of fileListState.
        viewModel.fileListState.value.forEachIndexed { i, doneFile ->
            val fileName = viewModel.buildOutputName(i)
            if (viewModel.isSaveToDownloads()) {
                viewModel.scheduler.saveToDownloads(doneFile.path, fileName)
            } else {
                viewModel.settings.copyAttributes(
                    doneFile.pickUri, doneFile.path, viewModel.getOutputOptions().outputType, viewModel.shouldCopyAttributes()
                )
                viewModel.scheduler.saveToPictures(doneFile.path, fileName, viewModel.getOutputOptions().outputType)
            }
        }
        viewModel.emitDelayedReady()
    }
}

/**
 * The format's extension is what copyAttributes compares with "jpg", "jpeg" and "webp".
 */
private val ImageFormat.outputType get() = extension

/** Keeps the EXIF of the picked image on a JPEG or WEBP output when the EXIF option is on. */
internal fun ConversionSettings.copyAttributes(pickUri: String, path: String, type: String, copy: Boolean) {
    // Returns when the option is off or the output type cannot carry EXIF here.
    if (!copy || (type != "jpg" && type != "jpeg" && type != "webp")) return
    try {
        // A uri with no scheme or a file scheme is opened as a plain file, and any other uri
        // through the content resolver. A null stream leaves the output unchanged.
        val uri = Uri.parse(pickUri)
        val source = (if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: pickUri).inputStream()
            else context.contentResolver.openInputStream(uri)) ?: return
        val from = source.use { ExifInterface(it) }
        val to = ExifInterface(path)
        // Only these nine tags are copied. A tag missing from the source keeps whatever value the
        // output already has.
        for (tag in listOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
                ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
                ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_ARTIST, ExifInterface.TAG_COPYRIGHT)) {
            from.getAttribute(tag)?.let { to.setAttribute(tag, it) }
        }
        to.saveAttributes()
    } catch (e: Exception) {
        FileUtils2.reportError(e)
    }
}
