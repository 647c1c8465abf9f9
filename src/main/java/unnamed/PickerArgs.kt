/*
 * Navigation arguments of the picker: three flags, each false unless set. toBundle writes them
 * under the same keys that fromBundle reads, so a round trip keeps all three, and a key missing
 * from the Bundle reads as false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The picker's arguments (see [HomeNavArgs]); `navArgs()` reads them through [fromBundle].
 */
data class PickerArgs(
    val isMultiple: Boolean = false,
    val isSetup: Boolean = false,
    val openPicker: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isMultiple", isMultiple)
        putBoolean("isSetup", isSetup)
        putBoolean("openPicker", openPicker)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickerArgs {
            bundle.classLoader = PickerArgs::class.java.classLoader
            return PickerArgs(
                bundle.getBoolean("isMultiple", false),
                bundle.getBoolean("isSetup", false),
                bundle.getBoolean("openPicker", false),
            )
        }
    }
}
