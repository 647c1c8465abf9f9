package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What the in-app picker is launched with: the context its intent is made from, and the launcher
 * registered for its result. The calls pass a case number first (19); this class has one case.
 */
class ImagePickerLauncher(
    kind: Int,
    val contextProvider: () -> Context,
    val resultLauncher: ActivityResultLauncher<Intent>,
)
