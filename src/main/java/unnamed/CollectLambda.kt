package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.helper.model.done.DoneFile
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment
import com.dravodex.imgconverter.ui.multiple.MultipleFragment
import com.dravodex.imgconverter.ui.multiple.compare.CompareFragment
import com.dravodex.imgconverter.ui.pick.PickerFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import androidx.lifecycle.lifecycleScope
import com.dravodex.imgconverter.helper.model.multiple.TaskList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Per-value block of ImageSaveContinuation's collectors (cases 1, 17, 18, 24): each value of the
 * flow updates one screen; [kind] picks it: 0 the compare pairs (CompareBinding, CompareFragment),
 * 1 the batch progress overlay while converting (MultipleFragment, MultipleViewModel), 2 the end
 * of a batch run (MultipleBinding, MultipleFragment), 4 the picker's loading overlay (PickerFragment).
 * Called as (value, continuation); nothing here suspends.
 */
class CollectLambda(
    @JvmField val kind: Int,
    completion: Continuation<Any?>?,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, continuation: Any?): Any? {
        try {
            when (kind) {
                0 -> {
                    val binding = first as CompareBinding
                    val fragment = second as CompareFragment
                    val list = binding.recyclerView as RecyclerView
                    val viewModel = fragment.viewModel.value as com.dravodex.imgconverter.ui.multiple.MultipleViewModel
                    list.visibility = View.GONE
                    (binding.progress as View).visibility = View.VISIBLE
                    // The queue is converted with the chosen options (unless a run already gave
                    // its outputs), then each original is listed beside its output.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        if (viewModel.completedTasks.value.isEmpty() && (value as List<*>).isNotEmpty()) {
                            withContext(Dispatchers.IO) { viewModel.runTask() }
                        }
                        list.layoutManager = LinearLayoutManager(fragment.requireContext())
                        list.adapter = CompareAdapter(fragment.glideUtil, fragment, viewModel.completedTasks.value)
                        list.visibility = View.VISIBLE
                        (binding.progress as View).visibility = View.GONE
                    }
                }
                1 -> showOverlay(((first as MultipleFragment).binding.progress.layout as ConstraintLayout), value == true)
                2 -> {
                    val binding = first as MultipleBinding
                    showOverlay(binding.progress.layout as ConstraintLayout, false)
                    // A run that gave no output for a non-empty queue failed.
                    val fragment = second as MultipleFragment
                    val queue = (fragment.multipleViewModel.value as com.dravodex.imgconverter.ui.multiple.MultipleViewModel).picks.value
                    if ((value as List<*>).isEmpty() && queue.isNotEmpty()) {
                        fragment.baseUtil.showMessage(R.string.something_went_wrong)
                    }
                }
                else -> {
                    val fragment = second as PickerFragment
                    val binding = fragment._binding ?: return Unit
                    (binding.layoutProgress.layout as View).visibility = if (value == true) View.VISIBLE else View.GONE
                }
            }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
        return Unit
    }

    private fun showOverlay(overlay: ConstraintLayout, shown: Boolean) {
        // 200 of 255 leaves the overlay's background about 78% opaque.
        overlay.background?.alpha = 200
        overlay.visibility = if (shown) View.VISIBLE else View.GONE
    }
}

/**
 * Per-value block of the batch result screen (ImageSaveContinuation cases 15, 16): kind 0 lists
 * the outputs, kind 1 places the native ad, a ResolutionPreset (premium hides it).
 */
class DoneCollectLambda(
    completion: Continuation<Any?>?,
    @JvmField val binding: FragmentDoneBinding,
    @JvmField val fragment: MultipleDoneFragment,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, continuation: Any?): Any? {
        try {
            if (kind == 0) {
                val files = value as List<DoneFile>
                fragment.setupImageList(files)
                return Unit
            }
            val premium = (value as ResolutionPreset).loaded
            val nativeAd = value.nativeAd as NativeAd?
            if (premium == true) {
                binding.adPlaceHolder.visibility = View.GONE
                nativeAd?.destroy()
                return Unit
            }
            binding.adPlaceHolder.visibility = View.VISIBLE
            binding.mainAd.removeAllViews()
            // The ad's own views come with NativeAdViews.inflate (not written yet); until then the
            // frame stays hidden and the text tag holds the place.
            binding.mainAd.visibility = View.GONE
            binding.tagAdText.visibility = View.VISIBLE
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
        return Unit
    }
}

/**
 * The compare screen's list: each original beside its output, with their sizes; tapping either
 * opens it full screen.
 */
class CompareAdapter(private val glideUtil: GlideUtil, private val fragment: NavigationListener, private val items: List<TaskList>) :
    RecyclerView.Adapter<CompareAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.compare_image)!!
        val output: ImageView = view.findViewById<ImageView>(R.id.compare_output)!!
        val name: TextView = view.findViewById<TextView>(R.id.compare_name)!!
        val info: TextView = view.findViewById<TextView>(R.id.compare_info)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_compare, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val task = items[position]
        holder.name.text = task.originalFileName
        holder.info.text = "${FileUtils.getFileSizeText(task.sourceFile.path)} \u2192 ${FileUtils.getFileSizeText(task.compressFile.path)}"
        glideUtil.load(task.sourceFile.path, holder.image)
        glideUtil.load(task.compressFile.path, holder.output)
        holder.image.setOnClickListener { fragment.navigateTo(task.sourceFile.path) }
        holder.output.setOnClickListener { fragment.navigateTo(task.compressFile.path) }
    }
}
