package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.dravodex.imgconverter.helper.model.PdfFile
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ConvertViewModel(
    private val appContext: Context,
    val pdfConverter: MediaFileStore,
    private val settings: ConversionSettings,
    private val mediaSaver: MediaSaver,
    private val documentReader: DocumentTreeReader,
    private val fileSaver: FileSaver,
    private val resolutionRepository: PremiumDB,
    private val fileRepository: FileRepository,
    handle: SettingsStore
): ConverterSettingsViewModel(handle) {
    lateinit var selectedTask: TaskFile
    lateinit var pendingValue: String
    val combinedState = combine(resolutionRepository.state, fileRepository.state) { resolution, file ->
        resolution to file
    }
    var pickedUri = ""

    /**
     * Delay used by the delayed emitters: 100 ms when the resolution repository's state is true,
     * 1200 ms otherwise.
     */
    fun getUpdateDelay(): Long {
        return if (resolutionRepository.state.value)
            100L
        else
            1200L
    }

    @JvmField
    val sourceTask = MutableStateFlow(FileUtils2.EMPTY_TASK_FILE)
    @JvmField
    val imageState = sourceTask.asStateFlow()

    @JvmField
    val resultTask = MutableStateFlow(FileUtils2.EMPTY_TASK_FILE)
    @JvmField
    val resultState = resultTask.asStateFlow()

    @JvmField
    val pdfTask = MutableStateFlow(FileUtils2.EMPTY_PDF_FILE)
    val pdfFileProperty = pdfTask.asStateFlow()

    @JvmField
    var job: Job? = null

    private val convertToImageListener = ConvertExceptionHandler(this, 0)
    private val pickImageListener = ConvertExceptionHandler(this, 1)

    /**
     * No replay: an event emitted while nothing collects is dropped, and emit waits while a
     * collector is still handling the previous one.
     */
    private val _eventFlow = MutableSharedFlow<Any>()

    @JvmField
    val messageEvents = _eventFlow.asSharedFlow()

    fun getPdfTaskFile(): TaskFile = resultTask.value

    fun getSourceTaskFile(): TaskFile = sourceTask.value

    suspend fun createTaskFile(path: String) {
        // The old output is deleted before its path is replaced. resultTask must be updated
        // before convertPdf, which reads the new path from it.
        FileUtils.deleteFile(getPdfTaskFile().path, true)
        val resolution = ConversionSettings.resolutionFor(path)
        val fileSize = FileUtils.getFileSizeText(path)
        val format = settings.formatFor(path)
        resultTask.update { TaskFile(path, fileSize, resolution, format) }
        convertPdf()
        reloadState()
    }

    fun onPicked(pickList: PickList, usePickedUri: Boolean) {
        // Refresh passes false, so the stored uri and the output name stay as they were.
        if (usePickedUri) {
            pickedUri = pickList.pickedUri
            originalName = pickList.fileName
            setFileName(pickList.fileName)
        }
        sourceTask.value = pickList.sourceFile
        // A custom resize keeps the user's resolution. Any preset takes the resolution of the
        // newly picked source.
        // A new pick also turns a stored percentage, fit or kept ratio into this source's size, as the resize dialog does.
        if (usePickedUri || resizeState.value !is CustomResize) applySettings()
    }

    fun onImageSelected(uri: Uri) {
        // A child of the scope's supervisor job: its failure goes to pickImageListener, and
        // clearing the view model cancels it.
        viewModelScope.launch(Dispatchers.IO + pickImageListener) {
            fileRepository.pickFile(uri)?.let {
                onPicked(it, true)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO + convertToImageListener) {
            // An empty pickedUri means no pick has stored a uri yet, so refresh does nothing.
            if (pickedUri.isNotEmpty()) {
                fileRepository.pickFile(Uri.parse(pickedUri))?.let {
                    onPicked(it, false)
                }
            }
        }
    }

    /**
     * Hands the bitmap to the IO step that matches the current conversion state and its kind.
     *
     * @param bitmap The bitmap to process and save.
     */
    suspend fun processBitmap(bitmap: Bitmap) {
        when (val compress = compressState.value) {
            is OnCompress -> when (compress.compressState) {
                is PercentageCompress -> withContext(Dispatchers.IO) { BitmapCompressTask(0, this@ConvertViewModel, bitmap).execute() }
                is FileSizeCompress -> withContext(Dispatchers.IO) { compressToSize(bitmap) }
            }
            is NoCompress -> withContext(Dispatchers.IO) { BitmapCompressTask(1, this@ConvertViewModel, bitmap).execute() }
        }
    }

    /** Encodes at the highest quality that fits the chosen file size (widthState, in KB). */
    suspend fun compressToSize(bitmap: Bitmap) {
        try {
            val target = pdfConverter.createFilePath("FileSize", getExtension())
            val bytes = withContext(Dispatchers.IO, ConverterCoroutine(bitmap, getCompressFormat(), widthState.value, true))
            File(target).writeBytes(bytes.toByteArray())
            if (!target.isImageFile()) throw FileCompressException("handleFileSizeTask --> $target $bitmap")
            createTaskFile(target)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.sendError()
            reportFailure()
        }
    }

    /**
     * Renders the source file to a bitmap using Glide and processes the result.
     *
     * The bitmap is obtained by loading the source file path into Glide with the specified width and height from the given [resolution].
     * If the bitmap is loaded, it is processed by [processBitmap]; otherwise [reportFailure] is called.
     *
     * @param resolution The target resolution for rendering the bitmap.
     */
    suspend fun renderSourceToBitmap(resolution: Resolution) {
        // get() blocks until Glide finishes, so this must run off the main thread. runCatching
        // turns any load error or interruption into null.
        var target: FutureTarget<Bitmap>? = null
        val bitmap = runCatching {
            Glide.with(appContext.applicationContext)
                .asBitmap()
                .load(getSourceTaskFile().path)
                .override(resolution.width, resolution.height)
                .submit()
                .also { target = it }
                .get()
        }.getOrNull()
        if (bitmap != null) {
            processBitmap(bitmap)
        } else {
            reportFailure()
        }
        // Done with the bitmap: Glide takes it back.
        target?.let { Glide.with(appContext.applicationContext).clear(it) }
    }

    suspend fun decodeSourceFile(options: DecodeOptions) {
        val bitmap = runCatching {
            // Decodes at the selected resolution, not at the source file's own resolution.
            val resolution = resolutionState.value
            BitmapDecoder.decode(
                File(getSourceTaskFile().path),
                resolution.width,
                resolution.height,
                options
            )
        }.getOrNull()
        if (bitmap != null) {
            processBitmap(bitmap)
        } else {
            reportFailure()
        }
    }
    
    fun reportFailure() {
        // Fire-and-forget: the caller returns before the delayed FailureEvent is emitted.
        viewModelScope.launch {
            emitFailure()
        }
    }

    /**
     * Converts the source file into the output file through [pdfConverter] and stores the
     * result in the PDF state and the output task file.
     *
     * Does nothing when no conversion may run. On an error the error is reported, the
     * format falls back to JPG and [reportFailure] is called.
     */
    suspend fun convertPdf() {
        if (!isPdf()) return
        try {
            // A null result is thrown and handled by the catch below like any other conversion
            // error.
            val singleFile = pdfConverter.resolveNamedFile(getSourceTaskFile().path, getPdfTaskFile().path, getFileName(), passwordState.value)

            if (singleFile == null) {
                throw IllegalStateException("single handlePdf is still null ${getSourceTaskFile().path}")
            }

            // The previous output is deleted only after a new file has been resolved, so a failed
            // conversion leaves it in place.
            FileUtils.deleteFile(pdfTask.value.path, true)
            val name = settings.formatFor(singleFile)
            val fileSize = FileUtils.getFileSizeText(singleFile)
            pdfTask.update { PdfFile(singleFile, name) }
            // The task file's size field holds the size text of the new output.
            resultTask.update { getPdfTaskFile().copy(size = fileSize) }
        } catch (exception: Exception) {
            FileUtils2.reportError(exception)
            setFormat(ImageFormat.JPG)
            reportFailure()
        }
    }

    /** Emits [ShowEvent] right away. */
    suspend fun emitShow() {
        // Unlike the other emitters, this one has no update delay.
        _eventFlow.emit(ShowEvent)
    }

    /** Emits [SuccessEvent] after the update delay. */
    suspend fun emitSuccess(toResult: Boolean = false) {
        delay(getUpdateDelay())
        _eventFlow.emit(SuccessEvent(toResult))
    }

    /** Emits [FailureEvent] after the update delay. */
    suspend fun emitFailure() {
        delay(getUpdateDelay())
        _eventFlow.emit(FailureEvent)
    }

    /** Emits an [OpenFileEvent] for [uri] after the update delay. */
    suspend fun emitOpenFile(uri: Uri) {
        delay(getUpdateDelay())
        _eventFlow.emit(OpenFileEvent(uri))
    }

    /** Done's conversion is the one running: set by each conversion as it starts, read by its success. */
    @Volatile
    @JvmField
    var toResult = false

    /** Runs the conversion of the source with the current settings, off the main thread. */
    @JvmOverloads
    fun startConversion(toResult: Boolean = false) {
        // Runs after the conversion still running (for options since changed), so its output
        // cannot replace this one.
        val previous = job
        job = viewModelScope.launch(Dispatchers.IO + convertToImageListener) {
            previous?.join()
            this@ConvertViewModel.toResult = toResult
            emitShow()
            // Pixel sizes are met exactly (the ratio may change); the other sizes keep the source's ratio.
            val resize = resizeState.value
            if (resize is CustomResize && resize.type == PixelType) {
                decodeSourceFile(DecodeOptions())
            } else {
                renderSourceToBitmap(resolutionState.value)
            }
        }
    }

    fun setName(name: String) = setFileName(name)

    val quality get() = qualityState

    /** After a new output. Conversions run one after another, so the flag its success carries is this one's. */
    suspend fun reloadState() = emitSuccess(toResult)

    /** Takes the image the picker left in the file repository (single mode). */
    suspend fun loadFiles() {
        fileRepository.state.value.firstOrNull()?.let { onPicked(it, true) }
    }

    /** Saves the output (PDFs to Documents, images to Pictures) under the chosen name. */
    fun saveOutput() {
        viewModelScope.launch(Dispatchers.IO + convertToImageListener) {
            val path = outputPath()
            val extension = File(path).extension
            val name = outputName()
            if (isPdf()) {
                mediaSaver.saveToDownloads(path, name)
            } else {
                settings.copyAttributes(pickedUri, path, extension, exifState.value)
                mediaSaver.saveToPictures(path, name, extension)
            }
            fileSaver.saveFile(isPdf(), name)
            emitSuccess()
        }
    }

    /** The picked image's own name (the rename dialog's "original"). */
    var originalName = ""

    /** The rename dialog's choice becomes the output's name: the picked one, a generated one or the typed one. */
    override fun setNameState(state: NameState) {
        super.setNameState(state)
        when (state) {
            is OriginalName -> setFileName(originalName)
            is AutoGeneratedName -> setFileName(FileUtils.generateFileNameWithDefaults("", 0, 3))
            is CustomName -> Unit
        }
    }

    /** The file the result screen acts on: the PDF, or the converted image. */
    fun outputPath(): String = if (isPdf()) pdfTask.value.path else getPdfTaskFile().path

    /** The output's name as saved: the chosen name (else the file's own) with its extension. */
    fun outputName(): String {
        val file = File(outputPath())
        return getFileName().ifEmpty { file.nameWithoutExtension } + "." + file.extension
    }

    /** Writes the output into the folder [treeUri] (export) under the chosen name. */
    fun exportTo(treeUri: Uri) {
        viewModelScope.launch(Dispatchers.IO + convertToImageListener) {
            val file = File(outputPath())
            if (documentReader.writeConvertedFiles(treeUri, arrayListOf(Uri.fromFile(file)), arrayListOf(outputName()), file.extension)) {
                emitSuccess()
            } else {
                emitFailure()
            }
        }
    }

    fun setOverwrite(transparency: Boolean) = setTransparency(transparency)

    fun setDeleteOriginal(keepExif: Boolean) = setExif(keepExif)

    /** The output task file as a state (the single result screen shows it). */
    fun getPdfTaskFileProperty() = resultState

    /** The picked image the options apply to. */
    fun getCurrentTask(): TaskFile = getSourceTaskFile()

    /** After the resize dialog: the size the chosen resize gives the picked image. */
    fun applySettings() = setResolution(resizedResolution(getCurrentTask().resolution))
}
