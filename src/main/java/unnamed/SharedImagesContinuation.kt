package unnamed

import com.dravodex.imgconverter.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Images shared to the app: once HomeFragment's view is resumed, the picker is opened to set
 * itself up from the intent, for one image or for many; the loading dialog goes when that is done.
 */
class SharedImagesContinuation(
    val fragment: HomeFragment,
    val isMultiple: Boolean,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            val navigation = HomeDelayedNavigation(fragment, isMultiple, null) as suspend CoroutineScope.() -> Unit
            navigation(scope)
        } finally {
            fragment.base?.hideLoading()
        }
    }
}
