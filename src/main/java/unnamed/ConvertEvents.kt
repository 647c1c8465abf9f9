package unnamed

import android.net.Uri

/** One-shot messages of ConvertViewModel.messageEvents. */
object ShowEvent

object SuccessEvent

object FailureEvent

data class OpenFileEvent(val uri: Uri)
