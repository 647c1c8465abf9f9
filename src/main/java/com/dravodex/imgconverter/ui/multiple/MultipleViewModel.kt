package com.dravodex.imgconverter.ui.multiple

import base.BaseViewModel
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.done.DoneFile
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import common.CoroutineHelper
import common.see
import data.AppConfiguration
import data.FastDatabase
import data.PremiumDatabase
import data.RateUsDatabase
import event.ConversionEventBase
import event.ResetEvent
import event.ShowAdEvent
import event.StartConversionEvent
import event.UpdateFilesEvent
import imaging.BitmapResizer
import java.io.File
import repository.SharedRepository
import resize.ResizeOptions
import state.ConversionDoneState
import state.ConversionPendingState
import state.ConversionSuccessState
import storage.SafStorage
import utils.FileSavingUtil
import utils.GetPathsUseCase
import utils.TaskUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultipleViewModel(
    private val context: Context,
    private val getPaths: GetPathsUseCase,
    private val taskUtil: TaskUtil,
    private val fastDB: FastDatabase,
    private val fileSavingUtil: FileSavingUtil,
    private val sharedRepository: SharedRepository,
    private val safStorage: SafStorage,
    private val premiumDB: PremiumDatabase,
    private val rateUsDB: RateUsDatabase,
    configuration: AppConfiguration
) : BaseViewModel( configuration) {

    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var files: List<TaskFile>
    /**
     * True if the user is premium or has rated the app.
     */
    val state = combine(premiumDB.isPremium, rateUsDB.isRated) { isPremium, isRated ->
        isPremium || isRated
    }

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
    val conversionEvents = MutableSharedFlow<ConversionEventBase>(extraBufferCapacity = 6)
    val conversionEventsFlow = conversionEvents.asSharedFlow()

    /**
     * Pending names are numbered only when more than one file is done: name "out" with three done
     * files gives "out(1).<ext>" for index 0, while a single done file gives "out.<ext>". Done
     * state falls back to a timestamped name when index has no DoneFile.
     */
    fun getFileName(index: Int): String =
        when (conversionState.value) {
            is ConversionSuccessState -> see.YMDHMS(if (hasPdf()) "PDF_COM_" else "IMG_COM_", index)
            .plus(".").plus(getOutputFormat().extension)

            is ConversionPendingState -> getOutputNameValue()
            .plus(if (doneFiles.value.size == 1) "" else "(" + (index + 1) + ")")
            .plus(".").plus(getOutputFormat().extension)

            is ConversionDoneState -> (doneFiles.value.getOrNull(index)?.name
                ?: see.YMDHMS(if (hasPdf()) "PDF_COM_" else "IMG_COM_"))
            .plus(".").plus(getOutputFormat().extension)
        }

    suspend fun refreshFiles() {
        withContext(Dispatchers.IO + SupervisorJob() + CoroutineHelper.handler) {
            loadFiles()
        }
    }

    suspend fun emitStartEvent() = conversionEvents.emit(StartConversionEvent)

    suspend fun emitResetAfterDelay() {
        delay(getDelayMillis())
        conversionEvents.emit(ResetEvent)
    }

    suspend fun emitShowAdAfterDelay() {
        delay(getDelayMillis())
        conversionEvents.emit(ShowAdEvent)
    }

    suspend fun emitUpdateFiles(list: ArrayList<TaskFile>) {
        delay(getDelayMillis())
        conversionEvents.emit(UpdateFilesEvent(list))
    }

    fun loadFromDirectory(uriDirectory: Uri) {
        viewModelScope.launch(Dispatchers.IO + saveTask + SupervisorJob()) {
            loadDirectory(uriDirectory)
        }
    }

    suspend fun decodeBitmap(path: String, resolution: Resolution): Bitmap {
        return withContext(Dispatchers.IO + CoroutineHelper.handler) {
            decodeBitmapFromPath(path, resolution)
        }
    }

    /**
     * Any Glide failure, including one from the blocking get(), falls back to a decode at the
     * file's own resolution rather than res.
     */
    suspend fun loadThumbnailWithGlide(res: Resolution, file: TaskFile): Bitmap? {
        return runCatching {
            val bitmap = Glide.with(context.applicationContext)
                .asBitmap()
                .load(file.path)
            bitmap.override(res.width, res.height)
                .submit().get()
        }.getOrNull() ?: decodeBitmap(file.path, file.resolution)
    }

    /**
     * The target size comes from the shared resolution, not the file, but the fallback decode uses
     * the file's resolution.
     */
    suspend fun decodeBitmapWithResizer(opt: ResizeOptions, file: TaskFile): Bitmap? {
        return runCatching {
            val value = resolution.value
            BitmapResizer.resize(
                File(file.path),
                value.width,
                value.height,
                opt
            )
        }.getOrNull() ?: decodeBitmap(file.path, file.resolution)
    }

    /**
     * Premium users wait 100 ms before each delayed event, others 1200 ms.
     */
    private fun getDelayMillis() = if (premiumDB.isPremium.value) 100L else 1200L

    fun launchMonitoring() {
        viewModelScope.launch { monitor() }
    }

    suspend fun processFileAt(list: List<TaskFile>, index: Int) {
        withContext(Dispatchers.IO.limitedParallelism(index) + SupervisorJob() + CoroutineHelper.handler) {
            processFile(list, index)
        }
    }

    fun startConversion() {
        viewModelScope.launch(Dispatchers.IO + convertTask + SupervisorJob()) { runConversion() }
    }
}
