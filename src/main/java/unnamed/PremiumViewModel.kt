package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The picker screen's state: whether the picked images are being copied (the progress layout), and
 * whether the picker was already opened on its own once.
 */
class PremiumViewModel : ViewModel() {

    val loading = MutableStateFlow(false)

    val launched = AtomicBoolean(false)

    /** Nothing was picked: the screen is ready for the next pick. */
    fun prepare() {
        loading.value = false
    }

    /** The picked images were handed on. */
    fun confirm() {
        loading.value = false
    }
}
