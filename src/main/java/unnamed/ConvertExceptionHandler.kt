package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Failure of a ConvertViewModel job (kind 0 converting, kind 1 picking an image): the error is
 * reported and the screen gets a FailureEvent.
 */
class ConvertExceptionHandler(
    private val viewModel: ConvertViewModel,
    private val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FileUtils2.reportError(exception as? Exception ?: Exception(exception))
        viewModel.reportFailure()
    }
}
