package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the list that ImageSaveContinuation case 23 shows on the picker: the in-app picker's
 * items, as the Uris the picker adds.
 */
class ListLoadLambda(
    @JvmField val source: List<*>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.filterIsInstance<Uri>()
}
