@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import com.dravodex.imgconverter.ui.dialog.ResizeDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Blocks that ImageConvertLambda runs while its screen is started: each collects [flow] into the
 * screen part it was given; `case` selects which one runs.
 */
class PickerTaskCoroutine(
    private val flow: Any?,
    completion: Continuation<*>?,
    private val target: Any?,
    private val case: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val values = flow as Flow<*>
        when (case) {
            // ResizeDialog: the stored resize mode checks its option and shows its panel.
            8 -> values.collect { value ->
                val binding = target as ResizeLayoutBinding
                androidx.fragment.app.FragmentManager.findFragment<ResizeDialog>(binding.rootView).updateResizeMode(value as ResizerState)
            }
            // ResizeDialog: a new source resolution updates the scaled width and height labels.
            9 -> values.collect {
                val dialog = target as ResizeDialog
                dialog.updateDimensionLabels(dialog.binding.resizeSeekbar.progress)
            }
            // The legacy results screen: the progress shows while its files load or are deleted.
            10 -> values.collect { value ->
                (target as ResultFragmentBinding).progressBar.visibility = if (value == true) View.VISIBLE else View.GONE
            }
            // SettingFragment: the premium offer row shows only while the user is not premium.
            18 -> values.collect { value ->
                val binding = target as SettingBinding
                binding.featureApp.root.visibility = if (value == true) View.GONE else View.VISIBLE
            }
            else -> throw IllegalStateException("PickerTaskCoroutine case $case is not written yet")
        }
    }
}
