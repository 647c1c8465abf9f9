/*
 * Runs as a suspend lambda for the view screen. It first sets up the queue list with a linear
 * layout manager and an adapter, then collects the queue state flow while the owner is at least
 * STARTED. Each value replaces the adapter's items wholesale, redraws the list and hides the
 * progress bar, which stays visible until the first value arrives. The adapter loads each pick's
 * image through the fragment's presenter and passes a tap to the fragment's navigation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.ui.multiple.view.ViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The view screen's queue list: while the view is started, every queue value is shown in the list;
 * a tapped image opens full screen.
 */
class FlowCollectorTask(
    private val owner: LifecycleOwner,
    private val queueFlow: StateFlow<*>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val binding: CompareBinding,
    private val fragment: ViewFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The setup runs once per launch, before collecting starts. When the lifecycle restarts, only
     * the collecting restarts, and the same adapter is kept.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val recyclerView = binding.recyclerView as RecyclerView
        val adapter = QueueAdapter(fragment.presenter, fragment)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A value that is not a list becomes an empty list, and entries that are not PickList
            // are dropped; for example, three picks and one null give three rows. Because this is
            // a StateFlow, its current value arrives as soon as collecting starts, including after
            // each restart.
            queueFlow.collect { value ->
                adapter.items = (value as? List<*>)?.filterIsInstance<PickList>() ?: emptyList()
                // The whole list is redrawn because the new items carry no diff against the old
                // ones.
                adapter.notifyDataSetChanged()
                (binding.progress as ProgressBar).visibility = View.GONE
            }
        }
    }

    /** Tapping an image opens it full screen. */
    private class QueueAdapter(private val glideUtil: GlideUtil, private val fragment: NavigationListener) : RecyclerView.Adapter<PickAdapter.Holder>() {
        /**
         * The collector above replaces this list and never changes it in place, and it must call
         * notifyDataSetChanged after each replacement.
         */
        var items: List<PickList> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PickAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick, parent, false))

        /**
         * A new click listener is set on every bind, so a recycled row opens the path of the pick
         * it shows now.
         */
        override fun onBindViewHolder(holder: PickAdapter.Holder, position: Int) {
            val pick = items[position]
            glideUtil.load(pick.sourceFile.path, holder.imageView)
            holder.nameView.text = pick.fileName
            holder.itemView.setOnClickListener { fragment.navigateTo(pick.sourceFile.path) }
        }
    }
}
