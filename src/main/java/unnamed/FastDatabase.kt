package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored fast-compress level: loaded from the "fast" preferences by MultiTaskCoroutine case 3,
 * written by SettingsCoroutine case 5.
 */
class FastDatabase(@JvmField val context: Context) {
    @JvmField
    val state = MutableStateFlow(2)
}
