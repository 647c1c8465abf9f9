package unnamed

import android.view.View
import com.dravodex.imgconverter.helper.model.result.ScopedList
import com.dravodex.imgconverter.ui.result.ResultFragmentR
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each value of one of ResultFragmentR's flows into its views; [kind] 1 is the listed items,
 * 2 the selection, 3 the UI events, any other the selected format.
 */
class ResultHandlerLambda(
    completion: Any?,
    @JvmField val handler: ResultFragmentBinding,
    @JvmField val fragment: ResultFragmentR,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val items = value as List<ScopedList>
                val adapter = fragment.adapter ?: return
                adapter.items = items
                adapter.notifyDataSetChanged()
                handler.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            2 -> {
                // Share, delete and clear act on the selection, so they are enabled only with one.
                val selected = (value as List<*>).isNotEmpty()
                handler.shareButton.isEnabled = selected
                handler.deleteButton.isEnabled = selected
                handler.clearButton.isEnabled = selected
                fragment.adapter?.notifyDataSetChanged()
            }
            3 -> when (value) {
                is FlashUiEvent -> handler.progressBar.visibility = View.VISIBLE
                is LoadingUiEvent -> {
                    handler.progressBar.visibility = View.GONE
                    // false: some selected images could not be deleted here, so MediaStore asks
                    // the user.
                    if (!value.value) fragment.requestDelete()
                }
                else -> {}
            }
            else -> {
                val isPdf = (value as ImageFormat?)?.extension == "pdf"
                handler.firstRadioButton.isChecked = !isPdf
                handler.secondRadioButton.isChecked = isPdf
            }
        }
    }
}
