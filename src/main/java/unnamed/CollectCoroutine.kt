package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shows one option of the batch on fragment_multiple while the view is started; kind picks it:
 * 0 compress mode, 1 percentage, 2 file size (KB), 3 format, 4 PNG transparency, 5 EXIF,
 * 6 resize, 7 whether the output is PDF (the PDF parts show), 8 the PDF type.
 */
class CollectCoroutine(
    val owner: LifecycleOwner,
    val flow: Flow<*>,
    completion: Continuation<*>?,
    val binding: MultipleBinding,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { show(it) }
        }
    }

    fun show(value: Any?) {
        val compress = binding.compress
        when (kind) {
            0, 1, 2 -> compress.show(kind, value)
            3 -> {
                val format = binding.convertFormat
                format.optionFor(value as ImageFormat).isChecked = true
                binding.png.container.let { (it as View).visibility = if (value == ImageFormat.PNG) View.VISIBLE else View.GONE }
            }
            4 -> (binding.png.checkBox as AppCompatCheckBox).isChecked = value as Boolean
            5 -> (binding.exif.second as AppCompatCheckBox).isChecked = value as Boolean
            6 -> showResize(binding.resize.resizeText, value)
            7 -> {
                val pdf = value as Boolean
                binding.pdfType.root.visibility = if (pdf) View.VISIBLE else View.GONE
                (binding.pdfPass.container as View).visibility = if (pdf) View.VISIBLE else View.GONE
            }
            else -> {
                binding.pdfType.singleRadio.isChecked = value == SinglePdfType
                binding.pdfType.multipleRadio.isChecked = value == MultiplePdfType
            }
        }
    }
}
