package unnamed

import android.view.View
import com.dravodex.imgconverter.helper.model.result.ScopedList
import com.dravodex.imgconverter.ui.result.ResultFragmentR
import com.dravodex.imgconverter.ui.result.below30.ResultFragment
import kotlin.coroutines.Continuation
import androidx.lifecycle.repeatOnLifecycle

/** Value handler of ResultFragmentR that ImageConvertLambda case 6 collects into (not written yet). */
class ResultRFlowCoroutine(completion: Continuation<*>?, private val item: Any?, private val fragment: ResultFragmentR, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        throw UnsupportedOperationException("ResultFragmentR handler $kind of $value is not written yet")
    }
}

/**
 * Value handlers of the legacy results screen (ImageConvertLambda cases 4 and 5): the selection
 * (fragment before binding) or the listed items (binding before fragment).
 */
class ResultFlowCoroutine private constructor(private val fragment: ResultFragment, private val binding: ResultFragmentBinding, private val items: Boolean) :
    suspend (Any?) -> Unit {
    constructor(completion: Continuation<*>?, fragment: ResultFragment, binding: Any) : this(fragment, binding as ResultFragmentBinding, false)
    constructor(completion: Continuation<*>?, binding: Any, fragment: ResultFragment) : this(fragment, binding as ResultFragmentBinding, true)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        val adapter = fragment.adapter ?: return
        if (items) {
            val list = value as List<ScopedList>
            adapter.items = list
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        } else {
            // Share, delete and clear act on the selection, so they are enabled only with one.
            val selected = (value as List<*>).isNotEmpty()
            binding.shareButton.isEnabled = selected
            binding.deleteButton.isEnabled = selected
            binding.clearButton.isEnabled = selected
        }
        adapter.notifyDataSetChanged()
    }
}

/** Checks the legacy results screen's radio of the listed format while the screen is started (the images radio for null or an image format). */
class ResultFormatCollector(private val owner: androidx.lifecycle.LifecycleOwner, private val flow: kotlinx.coroutines.flow.Flow<*>,
                            completion: Continuation<*>?, private val binding: ResultFragmentBinding, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            flow.collect { value ->
                val isPdf = value == ImageFormat.PDF
                binding.firstRadioButton.isChecked = !isPdf
                binding.secondRadioButton.isChecked = isPdf
            }
        }
    }
}
