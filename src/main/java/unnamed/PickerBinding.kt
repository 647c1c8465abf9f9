package unnamed

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of fragment_picker that the picker uses; PickerFragment.onCreateView looks them up and
 * fills them in.
 */
class PickerBinding {
    lateinit var actionClose: AppCompatImageButton
    lateinit var cameraPicker: ConstraintLayout
    lateinit var filesPicker: ConstraintLayout
    lateinit var galleryPicker: ConstraintLayout
    lateinit var layoutProgress: DocumentFileWrapper
    lateinit var photosPicker: ConstraintLayout
}
