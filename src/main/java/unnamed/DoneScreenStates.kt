package unnamed

import android.net.Uri

/** The batch outputs were saved through MediaStore. */
object SavedState : StateEvent()

/** The batch outputs were written into the picked folder. */
object ExportedState : StateEvent()

/** Share all: the content URIs of every output, ready for the share sheet. */
class ShareState(@JvmField val files: ArrayList<Uri>) : StateEvent()
