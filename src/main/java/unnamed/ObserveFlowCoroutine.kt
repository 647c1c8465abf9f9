package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.ui.dialog.ResizeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Collects a state of the resize dialog's view model into the dialog: kind 0 the fit mode (fields
 * emptied), kind 1 the chosen resolution (written into the fields of the current fit mode; its
 * sides also give the ratios that keep the aspect ratio while typing).
 */
class ObserveFlowCoroutine(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val dialog: ResizeDialog,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                if (kind == 0) {
                    dialog.updateFitMode(value as DimensionListener, null)
                } else {
                    val resolution = value as Resolution
                    if (resolution.width > 0 && resolution.height > 0) {
                        dialog.savedHeightRatio = resolution.height.toDouble() / resolution.width
                        dialog.savedWidthRatio = resolution.width.toDouble() / resolution.height
                    }
                    dialog.updateFitMode(dialog.fitMode, resolution)
                }
            }
        }
    }
}
