/*
 * Reacts to each value collected on the single-image done screen. With kind 0 it turns the view
 * model's events into a saved or failure message, or opens the output in a viewer with read
 * permission granted. Any other kind takes the value as a TaskFile and fills the result card with
 * the output's extension, resolution and size, the save folder and a preview. Exceptions are
 * reported instead of being thrown out of the collector.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import java.io.File

/**
 * What the done screen does with each collected value: kind 0 handles the single flow's events,
 * kind 1 shows the output file.
 */
class DoneCollectorTask(val binding: FragmentDoneBinding, val fragment: SingleDoneFragment, val viewModel: ConvertViewModel, val kind: Int) {

  fun invoke(value: Any?) {
    try {
      // In this branch, values that match none of the three event types are ignored.
      if (kind == 0) {
        when (value) {
          is SuccessEvent -> fragment.getBaseComponent().showMessage(R.string.saved)
          is FailureEvent -> fragment.getBaseComponent().showMessage(R.string.something_went_wrong)
          is OpenFileEvent -> fragment.startActivity(
            Intent(Intent.ACTION_VIEW, value.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          )
        }
        // Returning here keeps an event from reaching the TaskFile cast below.
        return
      }
      // A value that is not a TaskFile throws ClassCastException here, which the catch below
      // reports.
      val task = value as TaskFile
      val holder = binding.singleHolder
      // The extension comes from the view model's output path, not from the task. For example, an
      // output ending in .pdf shows PDF and picks the PDF save location.
      val extension = File(viewModel.outputPath()).extension
      holder.extensionType.text = extension.uppercase()
      // Shows, for example, "1920 x 1080".
      holder.pathResolution.text = "${task.resolution.width} x ${task.resolution.height}"
      holder.pathSize.text = task.size
      binding.textFileSize.text = task.size
      // The folder the save button writes to.
      binding.textStoragePath.text = MediaSaver.savedLocation(extension == "pdf")
      binding.recyclerView.visibility = View.GONE
      // With an empty path no preview is loaded and the image view keeps whatever it showed
      // before.
      if (task.path.isNotEmpty()) {
        Glide.with(fragment).load(task.path).into(holder.holderImageView)
      }
    } catch (e: Exception) {
      FileUtils2.reportError(e)
    }
  }
}
