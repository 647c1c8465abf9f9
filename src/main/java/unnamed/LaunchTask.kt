package unnamed

import com.dravodex.imgconverter.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 20: MainActivity's start-up job, which follows the stored premium state.
 */
class LaunchTask(
    val activity: MainActivity,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.observePremium()
    }
}
