package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Share all on the done screen: shows the loading state, then hands every output's URI to the screen. */
class ProcessPendingFilesCoroutine(
    private val viewModel: MultipleViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.value = LoadingState
        val context = viewModel.context
        val uris = ArrayList<Uri>()
        for (doneFile in viewModel.fileListState.value) {
            uris.add(FileProvider.getUriForFile(context, context.packageName + ".provider", File(doneFile.path)))
        }
        viewModel.eventFlow.value = ShareState(uris)
    }
}
