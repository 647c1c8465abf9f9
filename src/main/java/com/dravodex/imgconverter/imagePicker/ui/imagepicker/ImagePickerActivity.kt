/*
 * Builds the picker's grid from a MediaStore query of image ids, sorted newest first, and shows an
 * empty message when none come back. Taps go through onImageClick, which either returns one image
 * at once or toggles it in selected; a selection change redraws only that cell's check mark
 * through a payload. Thumbnails load off the main thread, one job per holder. returnImages ends
 * every path by setting RESULT_OK with the chosen uris and finishing.
 */
package com.dravodex.imgconverter.imagePicker.ui.imagepicker

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.imagePicker.widget.ImagePickerToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImagePickerConfig
import unnamed.ImagePickerResultCallback
import unnamed.PickerState

/**
 * Lists the device's images, newest first, in a grid. In multiple mode a tap selects or deselects
 * an image, up to the config's limit, and Done returns the selected ones in the order they were
 * picked; in single mode a tap returns that image at once.
 */
class ImagePickerActivity : AppCompatActivity() {

    lateinit var config: ImagePickerConfig

    lateinit var toolbar: ImagePickerToolbar

    /**
     * Content uris in the query's order, newest added first; adapter positions index into this
     * list.
     */
    val images = ArrayList<Uri>()

    /**
     * Kept in tap order, which is the order returnImages hands back.
     */
    val selected = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent extra wins; without one, the shared PickerState config is used, and if that is
        // null too the !! throws.
        @Suppress("DEPRECATION")
        config = intent.getSerializableExtra("ImagePickerConfig") as ImagePickerConfig? ?: PickerState.config!!
        setContentView(R.layout.imagepicker_activity)
        toolbar = findViewById<ImagePickerToolbar>(R.id.imagepicker_toolbar)!!
        toolbar.doneText.setOnClickListener { returnImages(selected) }

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the id column is read. A null cursor leaves images empty, which shows the empty
        // message.
        contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.imagepicker_recycler)!!
        recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        recyclerView.adapter = ImageAdapter()
        findViewById<TextView>(R.id.imagepicker_empty)!!.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Example: with a limit of 3 and three images chosen, tapping a fourth shows the toast and
     * changes nothing, while tapping one of the three removes it.
     */
    fun onImageClick(position: Int, adapter: ImageAdapter) {
        val image = images[position]
        if (!config.multiSelect) {
            returnImages(arrayListOf(image))
            return
        }
        // remove returns true when the image was already chosen, so this one call both detects and
        // performs a deselect.
        if (!selected.remove(image)) {
            if (selected.size >= config.limit) {
                Toast.makeText(this, getString(R.string.imgpicker_msg_limit_images, config.limit), Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(image)
        }
        // The payload redraws only the mark, not the thumbnail.
        adapter.notifyItemChanged(position, SELECTION_CHANGED)
        // Done is shown only while something is selected.
        toolbar.doneText.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The list goes back under EXTRA_IMAGES, then the activity closes.
     */
    fun returnImages(result: ArrayList<Uri>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra(ImagePickerResultCallback.EXTRA_IMAGES, result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /** The device's own thumbnail of an image, or null when it has none. */
    fun loadThumbnail(uri: Uri, size: Int): Bitmap? {
        // On Android 10 and later, a square thumbnail of the requested size is asked for; earlier
        // versions get the mini thumbnail by id, and size is not used. Any exception yields null.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentResolver.loadThumbnail(uri, Size(size, size), null)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Thumbnails.getThumbnail(
                    contentResolver, ContentUris.parseId(uri), MediaStore.Images.Thumbnails.MINI_KIND, null
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.imagepicker_thumbnail)!!
        val check = view.findViewById<View>(R.id.imagepicker_check)!!
        /**
         * The thumbnail load currently running for this cell, cancelled when the holder is bound
         * again.
         */
        var job: Job? = null
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageHolder>() {

        /**
         * Screen width split into SPAN_COUNT, e.g. 1080 / 3 = 360 px. It is used as each cell's
         * height and as the thumbnail size.
         */
        val itemSize = resources.displayMetrics.widthPixels / SPAN_COUNT

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.imagepicker_item, parent, false)
            view.layoutParams.height = itemSize
            val holder = ImageHolder(view)
            view.setOnClickListener {
                // The position is read at click time, because the holder may be showing another
                // item by then; NO_POSITION clicks are ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onImageClick(position, this)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int, payloads: MutableList<Any>) {
            // The check mark is refreshed on every bind; the thumbnail is reloaded only when no
            // payload came with the update.
            holder.check.visibility = if (selected.contains(images[position])) View.VISIBLE else View.GONE
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            }
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val image = images[position]
            // Clearing the image keeps a recycled cell from showing the previous picture until the
            // new one loads.
            holder.job?.cancel()
            holder.thumbnail.setImageDrawable(null)
            // Thumbnails are read off the main thread; a holder bound again meanwhile drops the old one.
            holder.job = lifecycleScope.launch {
                // A null bitmap leaves the cell blank. Because the job runs in lifecycleScope, it
                // is cancelled when the activity is destroyed.
                val bitmap = withContext(Dispatchers.IO) { loadThumbnail(image, itemSize) }
                holder.thumbnail.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        /**
         * Sets both the grid's column count and the cell size.
         */
        const val SPAN_COUNT = 3
        /**
         * Payload marking a change that affects only the check mark.
         */
        const val SELECTION_CHANGED = "selection"
    }
}
