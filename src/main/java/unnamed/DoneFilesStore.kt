package unnamed

import com.dravodex.imgconverter.helper.model.done.DoneFile
import com.dravodex.imgconverter.helper.model.multiple.TaskList
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The outputs of the batch result screen: refresh converts the queue with the chosen options and
 * lists the outputs; as PDF (locked with the chosen password, if any), one PDF of every page (single PDF type) or one PDF per image.
 */
class DoneFilesStore(private val viewModel: MultipleViewModel) {

    @JvmField
    val state = MutableStateFlow<List<DoneFile>>(emptyList())

    /** The converted pairs of the last refresh, let go of once the outputs are listed. */
    @JvmField
    val cache = ArrayList<TaskList>()

    suspend fun refresh(pdf: Boolean, name: String) {
        // Off the main thread, so the screen shows its progress meanwhile.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { viewModel.runTask() }
        cache.addAll(viewModel.completedTasks.value)
        if (!pdf) {
            state.value = cache.map { done(it.compressFile.path, it, false) }
            return
        }
        state.value = if (viewModel.isSinglePdf()) {
            listOfNotNull(viewModel.fileStore.renderPdfFromPages(cache.toList(), viewModel.passwordState.value)?.let { done(it, cache.firstOrNull(), true) })
        } else {
            cache.mapIndexedNotNull { i, task ->
                viewModel.fileStore.renderPdfFromPages(listOf(task), viewModel.passwordState.value)?.let { done(it, task, true) }
            }
        }
    }

    private fun done(path: String, task: TaskList?, pdf: Boolean): DoneFile {
        val file = File(path)
        return DoneFile(
            path, file.length().toString(), task?.compressFile?.resolution ?: FileUtils2.RESOLUTION_ZERO,
            // The URI other apps open it by (the app's FileProvider).
            androidx.core.content.FileProvider.getUriForFile(viewModel.context, viewModel.context.packageName + ".provider", file).toString(), file.name, task?.pickUri ?: "", pdf, task?.compressFile?.path
        )
    }
}
