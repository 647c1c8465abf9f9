package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.dravodex.imgconverter.helper.model.SavedStorageList
import com.dravodex.imgconverter.helper.model.Settings
import com.dravodex.imgconverter.ui.dialog.FastCompressDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.documentfile.provider.DocumentFile
import kotlin.coroutines.Continuation
import java.util.ArrayList

class SettingsCoroutine(private val mode: Int, private val target: Any,
                        private val step: Int = 0) : suspend (CoroutineScope) -> Unit {

    /** The launch block that Java builds as (target, completion, mode). */
    constructor(target: Any, completion: Continuation<*>?, mode: Int) : this(mode, target)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

     /**
      * Each mode casts target to a different type, so a mismatched target throws
      * ClassCastException. Modes 0, 3, 4 and 7 return Unit; the others return their last
      * expression's value.
      */
     suspend fun run(): Any {
       return  when(mode){
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            0 -> {
                // Waits 8 seconds; the holder is finished with false only if no result has arrived
                // by then.
                delay(8000L)
                val holder = target as PendingResultHolder
                if (holder.result == null) {
                    holder.finish(false)
                }
                Unit
            }
            */
            1 -> {
                val settingsFragment = target as ConverterSettingsViewModel
                settingsFragment.prepare()
                val fileSettings = settingsFragment.dataStore.state.value
                settingsFragment.setCompress(fileSettings.isCompress)
                settingsFragment.setPercentage(fileSettings.percentage)
                settingsFragment.setFileSize(fileSettings.fileSize)
                settingsFragment.setResize(fileSettings.resize)
                settingsFragment.setResizerState(fileSettings.resizerState)
                settingsFragment.setPixelState(fileSettings.pixelState)
                settingsFragment.setConvert(fileSettings.convert)
                settingsFragment.setPdfTypeState(fileSettings.pdfTypeState)
                val localPassword = fileSettings.password
                settingsFragment.passwordState.value = localPassword
                settingsFragment.setNameState(fileSettings.nameState)
                settingsFragment.setExif(fileSettings.exif)
                settingsFragment.setPreserver(fileSettings.preserver)
                settingsFragment.setResolution(fileSettings.resolution)
                settingsFragment.setFileName(fileSettings.fileName)
                settingsFragment.setPng(fileSettings.png)
             }
            3 -> {
            val ee = target as SavedStorageManager
            val dbc = ee.savedLists
            // Loaded once; retries of the loop below reuse this list.
            val fileUris = ee.loadSavedStorage() as List<SavedStorageList>
            // Retries until H accepts the list just read, rereading it after each rejection. The
            // break follows the first success, even when there are no saved URIs.
            do {
                val handleList = dbc.value
                val dbPersistable = dbc.compareAndSet(handleList, kotlin.collections.emptyList())
                if (dbPersistable) {
                    if (fileUris.isNotEmpty()) {
                        val uriList = fileUris.toList()
                        for (uriData in uriList) {
                            val context = ee.context
                            val uri = Uri.parse(uriData.uriPath)
                            // Any exception while resolving the document also skips this URI, so
                            // one bad entry does not stop the rest.
                            try {
                                val document = DocumentFile.fromTreeUri(context.applicationContext, uri)!!
                                // skip documents without read permission or without a MIME type
                                if (!document.canRead()) {
                                    continue
                                }
                                if (!document.exists()) {
                                    continue
                                }
                            } catch (e: Exception) {
                                continue
                            }
                            // Rereads the current value and retries until H accepts the list built
                            // from it with uriData.
                            var current: List<SavedStorageList>
                            do {
                                current = dbc.value
                            } while (!dbc.compareAndSet(current, current + uriData))
                        }
                    }
                    break
                }
            } while (true)
            Unit
            }
            4 -> {
            val fastCompressDialog = target as FastCompressDialog
            val fastCompressDb = fastCompressDialog.fastDB
            val fd = (kotlinx.coroutines.Dispatchers.IO + FileUtils2.logger)
            val st = MultiTaskCoroutine(fastCompressDb, null, 3)
            @Suppress("UNCHECKED_CAST") CoroutineScope(fd).launch(block = st as suspend CoroutineScope.() -> Unit)
            Unit
              }
            5 -> {
                val gf = target as FastDatabase
                val context =  gf.context
                // Stores step, which defaults to 0, under "fast_key" in the private "fast"
                // preferences; apply writes in the background.
                val preferences = context.getSharedPreferences("fast", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putInt("fast_key", step)
                editor.apply()
                editor.apply()
             }
            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            6 -> {
                val dj = target as dj0
                val info = dj.collect(tf1.p)
                info
            }
            7 -> {
            val uriList = LoadState.DONE
            val position = target as ListLoader
            // On any load failure an empty list is posted with the same DONE state, so observers
            // still see loading end. The finally block clears job even if posting throws.
            try {
                try {
                    val fileUris = position.loadList() as ArrayList<*>
                    val data = qv1(uriList, fileUris)
                    position.listData.postValue(data)
                } catch (e: Exception) {
                    position.listData.postValue(qv1(uriList, ArrayList<Any>()))
                }
            } finally {
                position.job = null
            }
            Unit
               }
            8 -> {
            val gh = target as PreferencesRepository
            val row = gh.source
            val mu = row.dataStore
            val compressFileData = mu.data
            // When the data flow yields no item, the result falls back to vb0.p.
            val item = mq0.h(compressFileData) as hc1?
            if (item != null) item.a() else vb0.p
            }
            */
            else -> {
                // Every mode not listed above, including negative ones, ends up here.
                Unit
            }
        }

    }
}
