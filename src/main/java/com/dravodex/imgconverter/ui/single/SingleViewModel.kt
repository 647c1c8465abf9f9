/*
 * Keeps the state for converting one picked image. The picked source, the produced output and an
 * optional derived PDF are each held in their own StateFlow, and one-shot UI events go out through
 * a SharedFlow. onPickChosen stores the source and may sync the resolution. setPickedFile records
 * the output path and derives a PDF when one is selected. startConvert loads the source with Glide
 * at the current resolution, and processBitmap saves it by the combined state before emitting a
 * delayed Idle event. saveToDirectory copies the output and emits Reset; most failures surface as
 * LoadError events.
 */
package com.dravodex.imgconverter.ui.single

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import bitmap.decodeSampledBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.dravodex.imgconverter.helper.model.PdfFile
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import common.FileUtils
import common.Logger
import database.AppConfiguration
import database.PremiumDatabase
import database.RateUsDatabase
import decode.DecodeOptions
import errors.ConverterException
import events.SingleEvent
import format.CombinedState
import format.FileFormat
import prefs.SharedRepository
import resize.Preset
import resize.PresetResize
import saf.SafStorage
import task.FileSavingUtil
import task.GetPathsUseCase
import task.TaskUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SingleViewModel(
    private val context: Context,
    private val getPaths: GetPathsUseCase,
    val taskUtil: TaskUtil,
    val fileSavingUtil: FileSavingUtil,
    val safStorage: SafStorage,
    val shared: SharedRepository,
    val premiumDB: PremiumDatabase,
    val rateUsDB: RateUsDatabase,
    configuration: AppConfiguration
) : BaseViewModel(configuration) {

    /**
     * Both lateinit values must be assigned before being read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedTask: TaskFile
    lateinit var selectedName: String

    // Combines the premium and rate-us states
    val combinedState = combine(premiumDB.isUserPremium, rateUsDB.rateUsState) { isPremium, rateUs ->
        isPremium to rateUs
    }

    /**
     * Only replaced on a new pick, so a repeated pick keeps the earlier URI.
     */
    private var pickedUri: String = ""

    /**
     * Starts as Logger.emptyTaskFile until onPickChosen supplies a real source.
     */
    private val _sourceFile = MutableStateFlow<TaskFile>(Logger.emptyTaskFile)
    val sourceFileFlow = _sourceFile.asStateFlow()

    private val _outputFile = MutableStateFlow<TaskFile>(Logger.emptyTaskFile)
    val outputFileFlow = _outputFile.asStateFlow()

    private val _pdfFile = MutableStateFlow<PdfFile>(Logger.emptyPdfFile)
    val pdfFileFlow = _pdfFile.asStateFlow()

    /**
     * Any uncaught exception in a launched convert or save coroutine is discarded and turned into
     * a LoadError event.
     */
    private val convertExceptionHandler = CoroutineExceptionHandler { _, _ -> showLoadError() }
    private val saveExceptionHandler = CoroutineExceptionHandler { _, _ -> showLoadError() }

    /**
     * With replay 0, an event emitted while nobody collects is lost, not queued for a later
     * collector.
     */
    private val _events = MutableSharedFlow<SingleEvent>(replay = 0)
    val eventFlow = _events.asSharedFlow()

    /**
     * Premium users wait 100 ms before each delayed event, others 1200 ms.
     */
    private fun getDelayMillis() = if (premiumDB.isUserPremium.value) 100L else 1200L

    fun getOutputFile() = _outputFile.value
    fun getSourceFile() = _sourceFile.value

    fun startConvert() {
        // Runs on IO because the Glide FutureTarget.get() call blocks the thread.
        viewModelScope.launch(Dispatchers.IO + convertExceptionHandler) {
            decodeWithGlide(resolution.value)
        }
    }

    fun saveToDirectory(uriDirectory: Uri) {
        viewModelScope.launch(Dispatchers.IO + saveExceptionHandler) {
            // Reset is emitted only after saveTo returns; if it throws, the handler emits
            // LoadError instead.
            fileSavingUtil.saveTo(getOutputFile(), uriDirectory)
            emitDelayedReset()
        }
    }

    /**
     * When isNewPick is false, the stored URI and file name stay, but the source file is still
     * replaced.
     */
    fun onPickChosen(pick: PickList, isNewPick: Boolean) {
        if (isNewPick) {
            pickedUri = pick.pickedUri
            updateFileName(pick.fileName)
        }
        _sourceFile.value = pick.sourceFile

        // Under the FIXED preset the chosen resolution is kept; otherwise a 4000x3000 source sets
        // the resolution to 4000x3000.
        if (resizeMode.value != PresetResize(Preset.FIXED)) {
            updateResolution(getSourceFile().resolution)
        }
    }

    suspend fun sendPickedUri(pickedUri: Uri) {
        delay(getDelayMillis())
        _events.emit(SingleEvent.PickedUri(pickedUri))
    }

    /**
     * The previous output file is deleted first. The output must be updated before handlePdf,
     * which reads getOutputFile().
     */
    suspend fun setPickedFile(pickedFilePath: String) {
        FileUtils.delete(getOutputFile().path, true)
        val resolution = taskUtil.resolution(pickedFilePath)
        val name = FileUtils.nameOf(pickedFilePath)
        val label = taskUtil.label(pickedFilePath)
        _outputFile.update {
            TaskFile(
                pickedFilePath,
                name,
                resolution,
                label
            )
        }
        handlePdf()
        refreshOutput()
    }

    private fun showLoadError() {
        // Fire-and-forget on viewModelScope, so callers on any thread continue without waiting for
        // the emit.
        viewModelScope.launch {
            emitLoadError()
        }
    }

    private suspend fun emitLoadError() {
        _events.emit(SingleEvent.LoadError)
    }

    private suspend fun decodeWithGlide(resolution: Resolution) {
        // Held outside runCatching so the finally block can release the Glide request even when
        // get() fails.
        var target: FutureTarget<Bitmap>? = null
        // Any load failure, including a blocked get() throwing, collapses to null and becomes a
        // LoadError.
        val bitmap: Bitmap? = runCatching {
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(getSourceFile().path)
                // Load at the requested resolution
                .override(resolution.width, resolution.height)
                .submit()
                .also { target = it }
                .get()
        }.getOrNull()

        try {
            if (bitmap != null) {
                processBitmap(bitmap)
            } else {
                showLoadError()
            }
        } finally {
            // Cleared only after processBitmap finishes, so the bitmap stays valid while it is
            // being saved.
            target?.let { Glide.with(context.applicationContext).clear(it) }
        }
    }

    private suspend fun decodeFileBitmap(options: DecodeOptions) {
        // Same null-to-LoadError handling as the Glide path, but decodes from the file at the
        // current resolution with the given options.
        val bitmap: Bitmap? = runCatching {
            val value = resolution.value
            decodeSampledBitmap(
                File(getSourceFile().path),
                value.width,
                value.height,
                options
            )
        }.getOrNull()

        if (bitmap != null) {
            processBitmap(bitmap)
        } else {
            showLoadError()
        }
    }

    private suspend fun processBitmap(bitmap: Bitmap) {
        // Loaded with Free or Premium, and Idle, all save the bitmap; any other state skips saving
        // and emits no event.
        when (val current = state.value) {
            is CombinedState.Loaded -> {
                when (current.state) {
                    is CombinedState.Free -> {
                        withContext(Dispatchers.IO) {
                            saveBitmapFree(bitmap)
                        }
                    }
                    is CombinedState.Premium -> {
                        withContext(Dispatchers.IO) {
                            saveBitmapPremium(bitmap)
                        }
                    }
                    else -> {}
                }
            }
            is CombinedState.Idle -> {
                withContext(Dispatchers.IO) {
                    saveBitmapIdle(bitmap)
                }
            }
            else -> {

            }
        }
    }

    private suspend fun emitDelayedEvent() {
        delay(getDelayMillis())
        _events.emit(SingleEvent.Idle)
    }

    private suspend fun emitDelayedReset() {
        delay(getDelayMillis())
        _events.emit(SingleEvent.Reset)
    }

    private suspend fun handlePdf() {
        // Nothing to derive when no PDF output is selected.
        if (!isPdfSelected()) {
            return
        }
        try {
            // A null result is turned into an exception so it takes the same catch path as other
            // failures.
            val pdfFileToPdfPath = getPaths(
                getSourceFile().path,
                getOutputFile().path,
                pdfPassword.value,
            ) ?: throw ConverterException("single handlePdf is still null " + getSourceFile().path)

            // Delete the old and set the new one
            FileUtils.delete(_pdfFile.value.path, true)
            val label = taskUtil.label(pdfFileToPdfPath)
            val name = FileUtils.nameOf(pdfFileToPdfPath)
            _pdfFile.update { PdfFile(pdfFileToPdfPath, label) }
            // The output keeps its path but takes the PDF's file name.
            _outputFile.update { getOutputFile().copy(name = name) }
        } catch (exception: Exception) {
            Logger.log(exception)
            // On any failure, the JPG unsupported notice is shown first and then a LoadError.
            showUnsupported(FileFormat.JPG)
            showLoadError()
        }
    }

    /**
     * The premium, free and idle savers currently do the same work: save the output and then emit
     * a delayed Idle event.
     */
    private suspend fun saveBitmapPremium(bitmap: Bitmap) {
        fileSavingUtil.save(getOutputFile(), bitmap)
        emitDelayedEvent()
    }

    private suspend fun saveBitmapFree(bitmap: Bitmap) {
        fileSavingUtil.save(getOutputFile(), bitmap)
        emitDelayedEvent()
    }

    private suspend fun saveBitmapIdle(bitmap: Bitmap) {
        fileSavingUtil.save(getOutputFile(), bitmap)
        emitDelayedEvent()
    }
}
