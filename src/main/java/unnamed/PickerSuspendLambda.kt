/*
 * Runs the picker screen's suspend steps. They read shared image URIs from the launching
 * activity's intent, hand picked items to the image or camera view model before navigating on, and
 * create a camera image file whose URI opens the camera. The picker's isMultiple argument chooses
 * between single and batch handling, both when reading the intent and when handing items off.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections as NavAction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.ui.pick.PickerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PickerFragment.loadIntentFiles() {
    val activity = FileUtils2.fetchOrNull(this)
    val intent = activity?.intent

    // Single mode takes one URI: the EXTRA_STREAM extra first, then the intent's data. Any
    // exception while reading them yields no URI.
    if (!pickerArgs.isMultiple) {
        val imageUri = if (intent != null) {
            try {
                // API 33 added the typed getParcelableExtra; older releases use the deprecated
                // untyped form.
                val uri = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                }
                uri ?: intent.data
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (imageUri != null) {
            // The add runs in the view lifecycle's scope, so it is cancelled when the fragment's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(scope) {
                addFiles(listOf(imageUri), true)
            }
        }
        return
    }

    // In batch mode, a null result from getSharedUris adds nothing.
    val uris = FileUtils2.getSharedUris(intent)
    if (uris != null) {
        addFiles(uris, true)
    }
}

internal suspend fun PickerFragment.observePickedItems() {
    if (pickedItems.value.isEmpty()) {
        premiumViewModel.prepare()
        return
    }

    if (!pickerArgs.isMultiple) {
        // A new conversion, single or batch, starts from the stored default configuration.
        SettingsCoroutine(imageViewModel, null, 1).run()
        // Single mode hands only the first picked item to imageViewModel and waits 500 ms before
        // confirming. It then navigates to the single screen; a navigation exception is reported
        // rather than thrown.
        imageViewModel.onPicked(pickedItems.value[0] as PickList, true)
        delay(500)
        premiumViewModel.confirm()
        try {
            FileUtils2.addTaskListener(
                this,
                R.id.pickerFragment,
                NavAction(R.id.action_pickerFragment_to_singleFragment)
            )
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
    } else {
        SettingsCoroutine(cameraViewModel, null, 1).run()
        // Batch mode hands the whole picked list to cameraViewModel and navigates to the multiple
        // screen without a delay.
        cameraViewModel.pendingFiles.value = pickedItems.value
        premiumViewModel.confirm()
        try {
            FileUtils2.addTaskListener(
                this,
                R.id.pickerFragment,
                NavAction(R.id.action_pickerFragment_to_multipleFragment)
            )
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
    }
}

internal suspend fun PickerFragment.preparePremium() {
    premiumViewModel.prepare()
}

internal suspend fun PickerFragment.resolvePickedUri() {
    // Creates the camera image file, keeps its content URI in cameraUri, then opens the camera on
    // the main thread.
    val file = getPaths.createCameraImage()
    val uri = taskUtil.getUriForFile(file)
    cameraUri = uri
    withContextDispatch(uri)
}

internal suspend fun PickerFragment.withContextDispatch(imageUri: Uri) {
    withContext(Dispatchers.Main) {
        // Opens the camera on the file, or shows open_failed when no camera app answers.
        (MultiSuspendLambda(18, null, this@withContextDispatch, imageUri) as suspend CoroutineScope.() -> Unit)(this)
    }
}

internal suspend fun PickerFragment.resolvePickedUriInBackground() {
    withContext(Dispatchers.IO) {
        resolvePickedUri()
    }
}

internal suspend fun PickerFragment.repeatLoadIntent() {
    // Reads the intent again on each resume; the block is cancelled whenever the view leaves
    // RESUMED.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        loadIntentFiles()
    }
}

internal suspend fun PickerFragment.clearPicked() {
    premiumViewModel.confirm()
    pickedItems.value = emptyList()
}
