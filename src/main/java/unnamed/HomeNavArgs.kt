package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravodex.imgconverter.R

/**
 * The way from the home screen to the picker: one image or many, whether the picker sets itself
 * up from images shared to the app, and whether it opens the image picker at once.
 */
data class HomeNavArgs(
    val isMultiple: Boolean,
    val isSetup: Boolean = false,
    val openPicker: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_pickerFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isMultiple", isMultiple)
            putBoolean("isSetup", isSetup)
            putBoolean("openPicker", openPicker)
        }
}
