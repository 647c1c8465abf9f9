package unnamed

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the compress section of the default configuration while the view is started:
 * kind 0 the compress mode, 1 the percentage, 2 the file size.
 */
class CompressSettingsCollector(
    private val owner: LifecycleOwner,
    private val flow: StateFlow<*>,
    completion: Continuation<*>?,
    private val binding: CompressTagBinding,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { show(it) }
        }
    }

    fun show(value: Any?) {
        when (kind) {
            0 -> {
                val on = value is OnCompress
                (binding.groupScroll as View).visibility = if (on) View.VISIBLE else View.GONE
                (binding.firstRadioButton as RadioButton).isChecked = on && (value as OnCompress).compressState == PercentageCompress
                (binding.secondRadioButton as RadioButton).isChecked = on && (value as OnCompress).compressState == FileSizeCompress
                (binding.percentageGroup as View).visibility = if ((binding.firstRadioButton as RadioButton).isChecked) View.VISIBLE else View.GONE
                (binding.fileSizeGroup as View).visibility = if ((binding.secondRadioButton as RadioButton).isChecked) View.VISIBLE else View.GONE
            }
            1 -> {
                (binding.qualitySeekBar as AppCompatSeekBar).progress = value as Int
                (binding.firstValueText as AppCompatTextView).text = "$value%"
            }
            else -> {
                (binding.widthSeekBar as AppCompatSeekBar).progress = value as Int
                (binding.secondValueText as AppCompatTextView).text = "$value KB"
            }
        }
    }
}
