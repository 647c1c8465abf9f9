package unnamed

import kotlinx.coroutines.CoroutineScope

class ProcessDoneFilesCoroutine(private val viewModel: ConversionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prepareOutput()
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
