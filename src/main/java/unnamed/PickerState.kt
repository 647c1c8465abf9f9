package unnamed

/** The config of the picker last launched, for the picker to fall back on. */
object PickerState {
    var config: ImagePickerConfig? = null
}
