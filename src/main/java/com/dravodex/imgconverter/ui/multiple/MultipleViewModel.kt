package com.dravodex.imgconverter.ui.multiple

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import androidx.lifecycle.viewModelScope
import com.dravodex.imgconverter.helper.model.done.DoneFile
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import com.dravodex.imgconverter.helper.model.multiple.TaskList
import unnamed.ConverterSettingsViewModel
import unnamed.ConversionSettings
import unnamed.DoneFilesStore
import unnamed.MediaFileStore
import unnamed.MediaSaver
import unnamed.FileSizeCompress
import unnamed.FileUtils2
import unnamed.NoCompress
import unnamed.OnCompress
import unnamed.ImageFormat
import unnamed.MultiplePdfType
import unnamed.PdfTypeState
import unnamed.PremiumDB
import unnamed.SettingsStore
import unnamed.SinglePdfType
import unnamed.runConversion
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The batch conversion's view model (the main version's ConversionViewModel): activity-scoped,
 * shared by the picker, the batch screen, compare, view, edit and the batch result.
 */
class MultipleViewModel(
    @JvmField val context: Context,
    private val premiumDB: PremiumDB,
    configuration: SettingsStore,
    @JvmField val fileStore: MediaFileStore,
    @JvmField val scheduler: MediaSaver,
    @JvmField val settings: ConversionSettings,
    private val documentReader: unnamed.DocumentTreeReader
) : ConverterSettingsViewModel( configuration) {

    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var files: List<TaskFile>
    /**
     * True if the user is premium.
     */
    @JvmField
    val state = premiumDB.isPremium

    val selectedFiles = MutableStateFlow<List<TaskFile>>(emptyList())
    val elapsedMillis = MutableStateFlow(0L)
    val totalSize = MutableStateFlow(0L)
    val outputName = MutableStateFlow("")
    val outputNameFlow = outputName.asStateFlow()
    val outputDirectory = MutableStateFlow("")
    val outputDirectoryFlow = outputDirectory.asStateFlow()
    val convertedFiles = MutableStateFlow<List<TaskFile>>(emptyList())
    val convertedFilesFlow = convertedFiles.asStateFlow()
    val failedFiles = MutableStateFlow(emptyList<TaskFile>())
    val failedFilesFlow = failedFiles.asStateFlow()
    val doneFiles = MutableStateFlow<List<DoneFile>>(emptyList())
    val doneFilesFlow = doneFiles.asStateFlow()

    /**
     * Both handlers discard exceptions, so a failed conversion or directory load ends silently
     * instead of crashing.
     */
    val convertTask = CoroutineExceptionHandler { _, _ -> }
    val saveTask = CoroutineExceptionHandler { _, _ -> }
    val pendingRequests = ArrayList<TaskFile>()
    /**
     * Events emitted with no subscriber are dropped. With a slow subscriber, up to six are
     * buffered before emit suspends.
     */
    @JvmField
    val conversionEvents = MutableSharedFlow<List<TaskList>>(extraBufferCapacity = 6)
    val conversionEventsFlow = conversionEvents.asSharedFlow()

    /** The picked images of the batch, in pick order. */
    @JvmField
    val picks = MutableStateFlow<List<PickList>>(emptyList())
    @JvmField
    val queueFlow = picks.asStateFlow()
    @JvmField
    val queueState = queueFlow

    /** The converted pairs (source, output) of the current run; completedTasks once published. */
    @JvmField
    val tasks = MutableStateFlow<List<TaskList>>(emptyList())
    @JvmField
    val completedTasks = MutableStateFlow<List<TaskList>>(emptyList())
    @JvmField
    val inputBytes = MutableStateFlow(0L)
    @JvmField
    val outputBytes = MutableStateFlow(0L)
    @JvmField
    val inputSizeText = MutableStateFlow("")
    @JvmField
    val outputSizeText = MutableStateFlow("")
    /** True while a run converts the picks. */
    @JvmField
    val converting = MutableStateFlow(false)
    @JvmField
    val conversionState = converting.asStateFlow()

    /** PDF output: one PDF for the whole batch (SinglePdfType) or one per image. */
    @JvmField
    val pdfTypeState = MutableStateFlow<PdfTypeState>(SinglePdfType)
    @JvmField
    val pdfOptionState = pdfTypeState.asStateFlow()
    @JvmField
    val pdfState = formatProperty.map { it == ImageFormat.PDF }

    @JvmField
    val stopHandler = CoroutineExceptionHandler { _, e -> FileUtils2.reportThrowable(e) }
    /** The preference key of the number of images converted at once. */
    @JvmField
    val settingKey = "parallel_tasks"

    fun setPicks(list: List<PickList>) {
        picks.value = list
        observeResults()
    }

    fun removePick(pick: PickList) {
        picks.value = picks.value - pick
        observeResults()
    }

    fun setOutputFormat(format: ImageFormat) = setFormat(format)

    fun setMode(type: PdfTypeState) {
        pdfTypeState.value = type
    }

    fun isSinglePdf() = pdfTypeState.value == SinglePdfType

    fun isMultiplePdf() = pdfTypeState.value == MultiplePdfType

    /** Options changed: the outputs of an earlier run no longer match them. */
    fun observeResults() {
        completedTasks.value = emptyList()
        doneFiles.value = emptyList()
    }

    fun refresh() = observeResults()

    fun beginConversion() {
        converting.value = true
    }

    fun endConversion() {
        converting.value = false
    }

    suspend fun notifyDone() = emitStartEvent()

    suspend fun emitStartEvent() = conversionEvents.emit(completedTasks.value)

    /**
     * Premium users wait 100 ms before each delayed event, others 1200 ms.
     */
    private fun getDelayMillis() = if (premiumDB.isPremium.value) 100L else 1200L

    suspend fun emitResetAfterDelay() {
        delay(getDelayMillis())
        conversionEvents.emit(emptyList())
    }

    /**
     * Converts picks with the chosen options, parallel at a time, into the cache; each output is
     * added to tasks and its size to outputBytes (the source's to inputBytes). A pick that fails
     * to decode is left out.
     */
    suspend fun processPicks(list: List<PickList>, parallel: Int) = coroutineScope {
        val outDir = File(context.cacheDir, "batch").apply { mkdirs() }
        for (chunk in list.chunked(maxOf(1, parallel))) {
            chunk.map { pick -> async { convertPick(pick, outDir) } }.awaitAll().filterNotNull().forEach { task ->
                tasks.value = tasks.value + task
                inputBytes.value += File(task.sourceFile.path).length()
                outputBytes.value += File(task.compressFile.path).length()
            }
        }
    }

    private fun convertPick(pick: PickList, outDir: File): TaskList? {
        val bitmap = BitmapFactory.decodeFile(pick.sourceFile.path) ?: return null
        val format = getCompressFormat()
        val bytes = encode(bitmap, format)
        val name = pick.tempName.ifEmpty { File(pick.sourceFile.path).nameWithoutExtension }
        val out = File(outDir, name + getExtension())
        out.writeBytes(bytes)
        val output = TaskFile(out.absolutePath, out.length().toString(), pick.sourceFile.resolution, out.toURI().toString())
        return TaskList(pick.sourceFile, output, pick.fileName, pick.pickedUri, pick.tempName)
    }

    /**
     * Percentage compress encodes at the chosen quality; file-size compress lowers the quality in
     * steps of 5 until the output fits the chosen size in KB (or quality 5 is reached).
     */
    private fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat): ByteArray {
        val compress = compressState.value
        var quality = when {
            compress is OnCompress && compress.compressState == FileSizeCompress -> 100
            compress is OnCompress -> qualityState.value
            compress == NoCompress -> 100
            else -> qualityState.value
        }
        while (true) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)
            val fits = stream.size() <= widthState.value * 1024L
            if (!(compress is OnCompress && compress.compressState == FileSizeCompress) || fits || quality <= 5) {
                return stream.toByteArray()
            }
            quality -= 5
        }
    }

    fun finishProcessing() {
        tasks.value = tasks.value.distinctBy { it.tempName to it.sourceFile.path }
    }

    fun startConversion() {
        viewModelScope.launch(Dispatchers.IO + convertTask + SupervisorJob()) { runConversion(this@MultipleViewModel) }
    }

    /** The batch result's outputs; the result screen refreshes it on entry. */
    @JvmField
    val preferenceStore = DoneFilesStore(this)
    @JvmField
    val fileListState = preferenceStore.state
    /** One-off events of the batch (cleared, reset). */
    @JvmField
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 6)

    /** Converts the queue with the chosen options (the result screen's progress shows meanwhile). */
    suspend fun runTask() = coroutineScope { runConversion(this@MultipleViewModel) }

    /** Save all: the outputs are named after the chosen name, numbered from 1 when there are several. */
    fun buildOutputName(index: Int): String {
        val name = getFileName().ifEmpty { File(fileListState.value[index].path).nameWithoutExtension }
        return if (fileListState.value.size > 1) "${name}_${index + 1}" else name
    }

    fun isSaveToDownloads() = isPdf()

    fun shouldCopyAttributes() = exifState.value

    fun getOutputOptions() = getFormatType()

    /** The result screen's progress shows while the outputs are saved. */
    fun prepareOutput() {
        eventFlow.value = unnamed.LoadingState
    }

    /** After the premium-dependent delay the result screen shows saved_successfully. */
    suspend fun emitDelayedReady() {
        delay(getDelayMillis())
        eventFlow.value = unnamed.SavedState
    }

    /**
     * Export: every output is written into the picked folder (a document tree), named as save all
     * names them; the result screen shows export_successfully after the premium-dependent delay.
     */
    fun importUri(uri: android.net.Uri) {
        viewModelScope.launch(Dispatchers.IO + saveTask + SupervisorJob()) {
            eventFlow.value = unnamed.LoadingState
            val outputs = fileListState.value
            val extension = if (isPdf()) "pdf" else getFormatType().extension
            val names = ArrayList(outputs.indices.map { buildOutputName(it) + "." + extension })
            val written = documentReader.writeConvertedFiles(uri, ArrayList(outputs.map { android.net.Uri.fromFile(File(it.path)) }), names, extension)
            delay(getDelayMillis())
            eventFlow.value = if (written) unnamed.ExportedState else unnamed.IdleState
        }
    }

    /** The picker's name for the queue. */
    @JvmField
    val pendingFiles = picks

    /** Photos taken with the camera while picking for the batch. */
    val cameraResult = MutableSharedFlow<android.net.Uri?>(extraBufferCapacity = 1)

    /** A new pick starts a new batch: the outputs of the earlier run are let go of. */
    suspend fun loadFiles() = observeResults()

    /**
     * Images added from the edit screen: each is copied into the cache with its name, size and
     * resolution and appended to [into] (the edited batch).
     */
    fun addPicked(uris: List<android.net.Uri>, into: MutableStateFlow<List<PickList>>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (uri in uris) {
                val file = fileStore.saveUriAsImage(uri) ?: continue
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, bounds)
                val source = TaskFile(file.path, file.length().toString(),
                    com.dravodex.imgconverter.helper.model.Resolution(bounds.outWidth, bounds.outHeight), uri.toString())
                into.value = into.value + PickList(source, file.name, uri.toString(), file.name)
            }
        }
    }

    /** Converts one pick with the chosen options and adds its output to tasks. */
    suspend fun convertPickList(pickList: PickList) {
        val task = convertPick(pickList, File(context.cacheDir, "batch").apply { mkdirs() }) ?: return
        tasks.value = tasks.value + task
        inputBytes.value += File(task.sourceFile.path).length()
        outputBytes.value += File(task.compressFile.path).length()
    }

    /** The batch result screen's states (loading, saved, exported, share). */
    @JvmField
    val eventFlow2: kotlinx.coroutines.flow.StateFlow<unnamed.StateEvent> = eventFlow

    /** The folder the outputs are saved into, shown on the result screen. */
    @JvmField
    val folderFlow: kotlinx.coroutines.flow.StateFlow<String> = outputDirectoryFlow

    /** The listed outputs of the batch. */
    @JvmField
    val fileListFlow: kotlinx.coroutines.flow.StateFlow<List<DoneFile>> = fileListState

    /** Whether the batch is still being converted or saved (the result screen's progress). */
    @JvmField
    val combinedState: kotlinx.coroutines.flow.StateFlow<Boolean> = conversionState

    /** Holds the chosen output format for the result list. */
    @JvmField
    val formatHolder = FormatHolder(formatProperty)

    class FormatHolder(@JvmField val format: kotlinx.coroutines.flow.StateFlow<ImageFormat>)

    /**
     * After the resize dialog: the picks differ in size, so the chosen mode and percentage stay in
     * the settings as the dialog set them; the outputs of an earlier run no longer match them.
     */
    fun applySettings() = observeResults()
}
