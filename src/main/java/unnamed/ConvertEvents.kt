package unnamed

import android.net.Uri

/** One-shot messages of ConvertViewModel.messageEvents. */
object ShowEvent

/** [toResult]: the success of Done's conversion, which goes on to the result screen. */
data class SuccessEvent(val toResult: Boolean = false)

object FailureEvent

data class OpenFileEvent(val uri: Uri)
