package unnamed

import com.dravodex.imgconverter.helper.model.result.ScopedList
import com.dravodex.imgconverter.ui.result.below30.ResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ConversionCoroutine case 18's name for the legacy results screen's view model. */
typealias ImageLoader = ResultViewModel

/** What ConversionCoroutine case 18 emits on the loader's refreshEvents as a load starts. */
class RefreshSignal private constructor() {
    companion object {
        @JvmField
        val instance = RefreshSignal()
    }
}

/**
 * One part of ConversionCoroutine case 18's load: [part] 1 the saved images (of the selected
 * format, when one is picked), 2 the saved PDFs; each part is empty unless its radio is checked.
 */
class ImageLoaderTask(private val loader: ImageLoader, completion: Continuation<*>?, private val part: Int) :
    suspend (CoroutineScope) -> List<ScopedList> {
    override suspend fun invoke(scope: CoroutineScope): List<ScopedList> {
        loader.uiFlow.value = true
        val format = loader.selectedFlow.value as ImageFormat?
        val pdf = format == ImageFormat.PDF
        return when {
            part == 2 && pdf -> loader.legacyStorage.listFiles(true, null)
            part == 1 && !pdf -> loader.legacyStorage.listFiles(false, format?.extension)
            else -> emptyList()
        }
    }
}

/** ConversionCoroutine case 18's last step: the merged list goes to the loader. */
class LegacyListSubmit(kind: Int, completion: Continuation<*>?, private val loader: ImageLoader, private val list: List<Any?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader.submitList(list)
}

/**
 * Jobs of the legacy results screen on its view model's scope: [kind] 1 clears the selection as
 * the screen goes, 2 deletes the selected files and lists what is left.
 */
class xw1(private val viewModel: ResultViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            viewModel.selectAll(false)
            return
        }
        for (item in viewModel.stateFlow.value as List<*>) {
            viewModel.legacyStorage.delete((item as ScopedList).uriPath)
        }
        viewModel.stateFlow.value = emptyList<Any?>()
        viewModel.refresh()
    }
}
