package unnamed

import com.dravodex.imgconverter.ui.pick.PickerFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches what fails in the picker's jobs: the error is reported and the progress layout goes
 * away, so the screen can be used again.
 */
class StateHandler(val fragment: PickerFragment) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FileUtils2.reportThrowable(exception)
        fragment.premiumViewModel.prepare()
    }
}
