/*
 * Keeps the premium flag in a state flow that screens observe through isPremium, while reading and
 * writing its stored copy run on an IO coroutine scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The stored premium state: loaded from the "premium" preferences when created, written through
 * [update].
 */
class PremiumDB(@JvmField val context: Context) {
    @JvmField
    val state = MutableStateFlow(false)

    val isPremium: StateFlow<Boolean> = state.asStateFlow()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Launched without waiting, so callers right after construction see the initial false.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = MultiTaskCoroutine(this, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    fun update(isPremium: Boolean) {
        // Set before the write is launched, so observers see the new value without waiting for it
        // to be stored.
        state.value = isPremium
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = PreferenceFlagWriter(this, isPremium, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}
