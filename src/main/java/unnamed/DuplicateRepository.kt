package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The stored prevent-duplicates flag: loaded from the "duplicate" preferences when created
 * (MultiTaskCoroutine case 9), written by PreferenceFlagWriter case 1.
 */
class DuplicateRepository(@JvmField val context: Context) {
    @JvmField
    val state = MutableStateFlow(true)

    init {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO + FileUtils2.logger).launch(block = MultiTaskCoroutine(this, null, 9) as suspend CoroutineScope.() -> Unit)
    }
}
