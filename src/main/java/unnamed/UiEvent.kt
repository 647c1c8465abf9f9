package unnamed

/** What ImageListViewModel's source and UI flows carry. */
sealed interface UiEvent

/** The source: the default path, where the app saves. */
object ImageListEvent : UiEvent

/** The source: a saved folder, picked in ExportResultDialog. */
data class SelectFolderEvent(val folderPath: String) : UiEvent

object IdleUiEvent : UiEvent

object DoneUiEvent : UiEvent

/** Ends a delete; false asks the fragment to send the MediaStore delete request. */
data class LoadingUiEvent(val value: Boolean) : UiEvent

/** Starts a delete. */
object FlashUiEvent : UiEvent
