package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.dravodex.imgconverter.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shows one option of the single conversion on fragment_single; tag picks it: 0 resize,
 * 1 progress, 2 file name, 3 compress mode, 4 format, 5 PNG transparency, 6 EXIF.
 */
class CoroutineScope2Task(
    val flow: Flow<*>,
    completion: Continuation<*>?,
    val binding: NativeAdViews?,
    val tag: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { show(binding ?: return@collect, it) }
    }

    fun show(views: NativeAdViews, value: Any?) {
        when (tag) {
            0 -> showResize((views.tagResize as ResizeBinding).resizeText, value)
            1 -> ((views.layoutProgress as DocumentFileWrapper).layout as View).visibility =
                if (value is LoadingState) View.VISIBLE else View.GONE
            2 -> {
                val field = (views.tagToolbar as BindingGroup).third as AppCompatEditText
                if (field.text.toString() != value) field.setText(value as String)
            }
            3 -> (views.tagCompress as CompressTagBinding).show(0, value)
            4 -> {
                val format = views.tagConvertFormat as ConvertFormatBinding
                format.optionFor(value as ImageFormat).isChecked = true
                ((views.tagPng as PngBinding).container as View).visibility = if (value == ImageFormat.PNG) View.VISIBLE else View.GONE
                ((views.tagPdfPass as PdfPassBinding).container as View).visibility = if (value == ImageFormat.PDF) View.VISIBLE else View.GONE
            }
            5 -> ((views.tagPng as PngBinding).checkBox as AppCompatCheckBox).isChecked = value as Boolean
            else -> ((views.tagExif as BindingGroup).second as AppCompatCheckBox).isChecked = value as Boolean
        }
    }
}

/** Shows a resize choice in the resize dialog's words. */
fun showResize(text: TextView, state: Any?) = text.setText(
    when (state) {
        OriginalResize -> R.string.resize_none
        AutoResize -> R.string.resize_auto
        CustomResize(PixelType) -> R.string.resize_pixels
        else -> R.string.resize_percentage
    }
)
