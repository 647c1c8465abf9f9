package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 10: while HomeFragment's view is started, each premium value goes to the banner step
 * (MultiSuspendLambda case 11): hidden for premium, loaded otherwise.
 */
class LifecycleFlowCollector(
    val owner: LifecycleOwner,
    val flow: Flow<*>,
    val completion: Any?,
    val fragment: HomeFragment,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            flow.collectLatest(MultiSuspendLambda(null, fragment, 11) as suspend (Any?) -> Unit)
        }
    }
}
