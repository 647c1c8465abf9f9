/*
 * Collects the queue flow only while the owner is at least STARTED, starting a fresh collection
 * each time it gets there; kind 0 previews the head of the queue, any other kind watches for the
 * queue being emptied.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.ui.multiple.MultipleFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Follows the batch queue on fragment_multiple: kind 0 shows the first image and the count of
 * images; kind 1 leaves the screen once the queue is emptied (nothing is left to convert).
 */
class CollectQueue(
    val owner: LifecycleOwner,
    val flow: Flow<List<PickList>>,
    completion: Continuation<*>?,
    val fragment: MultipleFragment,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Declared inside the restarted block, so it resets after each stop and start, and an
            // empty first value after a restart does not leave the screen.
            var seen = false
            flow.collect { queue ->
                val binding = fragment.binding ?: return@collect
                if (kind == 0) {
                    // An empty queue leaves the last preview in place.
                    val first = queue.firstOrNull() ?: return@collect
                    val image = (binding.holder.firstItem as ItemViews).imageView as android.widget.ImageView
                    Glide.with(image).load(first.sourceFile.path).into(image)
                    // The resolution view shows the count of queued images, for example 3 for
                    // three picks.
                    binding.holder.resolutionView.text = queue.size.toString()
                    binding.holder.sizeView.text = first.sourceFile.size
                } else {
                    // Example: the values [a] then [] navigate up, while [] arriving as the first
                    // value does not.
                    if (queue.isEmpty() && seen) {
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    seen = seen || queue.isNotEmpty()
                }
            }
        }
    }
}
