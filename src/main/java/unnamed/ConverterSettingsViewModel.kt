/*
 * Keeps a conversion's options as mutable state flows, each one published read-only through
 * asStateFlow: setters write the mutable flow and screens collect the read-only one. Several
 * properties and setters are second names for the same flow, so a write through either name is
 * seen under both. The getters derive the bitmap format, suffix and file name from the format,
 * transparency and name flows, while resizedResolution and currentSettings read many flows at
 * once. eventFlow carries progress states, and the helpers that emit into it take a coroutine
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import com.dravodex.imgconverter.helper.model.Settings
import com.dravodex.imgconverter.helper.model.Resolution

/**
 * dataStore is used here only by prepare; the flows below start from fixed defaults, not from
 * values in the store.
 */
abstract class ConverterSettingsViewModel(
    val dataStore: SettingsStore,
) : ViewModel() {
    /**
     * Also exposed as resolutionEvents and read by resizedResolution as the wanted pixel size.
     */
    @JvmField
    val resolutionState = kotlinx.coroutines.flow.MutableStateFlow(FileUtils2.RESOLUTION_1024)
    val resolutionProperty = resolutionState.asStateFlow()

    /**
     * Starts as a percentage compress; compressState and compressEnabled both expose this one
     * flow.
     */
    val compressionState = kotlinx.coroutines.flow.MutableStateFlow<CompressState>(OnCompress(PercentageCompress))
    @JvmField
    val compressState = compressionState.asStateFlow()

    @JvmField
    val formatState = kotlinx.coroutines.flow.MutableStateFlow(ImageFormat.JPG)
    val formatProperty = formatState.asStateFlow()

    @JvmField
    val fileNameState = kotlinx.coroutines.flow.MutableStateFlow("")
    val fileNameProperty = fileNameState.asStateFlow()

    val folderState = kotlinx.coroutines.flow.MutableStateFlow("")
    @JvmField
    val folderProperty = folderState.asStateFlow()

    val optimizeState = kotlinx.coroutines.flow.MutableStateFlow(false)
    val optimizeProperty = optimizeState.asStateFlow()

    /**
     * Holds both the width and the file-size target: setWidth and setFileSize write it, and
     * widthProperty and compressFileSize read it.
     */
    val widthState = kotlinx.coroutines.flow.MutableStateFlow(500)
    @JvmField
    val widthProperty = widthState.asStateFlow()

    /**
     * Holds the compression quality: setQuality and setPercentage write it, and qualityProperty
     * and compressPercentage read it. It is separate from the resize percentage flow.
     */
    val qualityState = kotlinx.coroutines.flow.MutableStateFlow(50)
    @JvmField
    val qualityProperty = qualityState.asStateFlow()

    val compressionLevelState = kotlinx.coroutines.flow.MutableStateFlow(50)
    val compressionLevelProperty = compressionLevelState.asStateFlow()

    val autoRotateState = kotlinx.coroutines.flow.MutableStateFlow(true)
    val autoRotateProperty = autoRotateState.asStateFlow()

    /**
     * PNG output needs this flag to be true as well as the PNG format; setPng and setTransparency
     * write it.
     */
    val transparencyState = kotlinx.coroutines.flow.MutableStateFlow(false)
    @JvmField
    val pngState = transparencyState.asStateFlow()

    val exifKeepState = kotlinx.coroutines.flow.MutableStateFlow(false)
    @JvmField
    val exifState = exifKeepState.asStateFlow()

    val resizeOptionState = kotlinx.coroutines.flow.MutableStateFlow<ResizerState>(AutoResize)
    @JvmField
    val resizeState = resizeOptionState.asStateFlow()

    /**
     * Has no read-only view; currentSettings reads the mutable flow directly.
     */
    @JvmField
    val passwordState = kotlinx.coroutines.flow.MutableStateFlow("")

    /**
     * Starts idle; emitCoroutine, emitAction and emitWithDelay move it between the loading, idle
     * and completed states.
     */
    val eventFlow = kotlinx.coroutines.flow.MutableStateFlow<StateEvent>(IdleState)
    @JvmField
    val progressState = eventFlow.asStateFlow()

    /**
     * Emits LoadingState into eventFlow, passing block as the continuation for that emit.
     */
    fun emitCoroutine(block: SuspendBlock): Unit {
        eventFlow.emit(LoadingState, block)
        return Unit
    }

    /**
     * Emits IdleState with the caller's continuation; emitWithDelay calls it as its last step.
     */
    fun emitAction(continuation: BaseResumable): Unit {
        eventFlow.emit(IdleState, continuation)
        return Unit
    }

    /** Shows the completed state for one second, then returns to the idle state. */
    fun emitWithDelay(continuation: BaseResumable): Any? {
        var frame: DelayedEmitFrame? = null
        if (continuation is DelayedEmitFrame) {
            val label = continuation.label
            // A set sign bit marks a frame that is being resumed.
            if ((label and Int.MIN_VALUE) != 0) {
                // Clearing the bit gives back the real label, so Int.MIN_VALUE + 2 becomes 2, and
                // the caller's frame is reused.
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            // A fresh call gets its own frame, which holds this view model and the caller's
            // continuation; its label starts at 0.
            frame = DelayedEmitFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val unit: Any = Unit
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Label 3 means the final emit has already run, so only its failure is checked; any other
        // label outside 0 to 2 is never set by this method.
        if (label != 0 && label != 1 && label != 2) {
            if (label == 3) {
                Results.throwOnFailure(result)
                return unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Results.throwOnFailure(result)
        // The label is set before the emit, so a resume carries on with the delay instead of
        // emitting again.
        if (label == 0) {
            frame.label = 1
            eventFlow.emit(CompletedState, frame)
            if (unit === suspended) {
                return suspended
            }
        }
        // Labels 0 and 1 go on to the delay; label 2 means the delay has already finished.
        if (label != 2) {
            frame.label = 2
            if (Delays.delay(1000L, frame) === suspended) {
                return suspended
            }
        }
        // A resume after this final emit lands in the label 3 branch above.
        frame.label = 3
        emitAction(frame)
        if (unit !== suspended) {
            return unit
        }
        return suspended
    }

    /**
     * WEBP uses the lossy format on API 30 and up; PNG is chosen only with
     * transparency on, and every other format falls back to JPEG.
     */
    fun getCompressFormat(): Bitmap.CompressFormat =
        if (getFormatType().extension == "webp") {
            // API 30 split WEBP into separate lossy and lossless constants; older versions have
            // only the plain WEBP constant.
            if (Build.VERSION.SDK_INT >= 30) {
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                Bitmap.CompressFormat.WEBP
            }
        } else if (getFormatType().extension == "png" && transparencyState.value as Boolean) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }

    /**
     * Follows the same choice as getCompressFormat, so the suffix matches the bitmap format; for
     * example, PNG with transparency off gives .jpeg.
     */
    fun getExtension() =
        if (getFormatType().extension == "webp") {
            ".webp"
        } else if (getFormatType().extension == "png" && transparencyState.value as Boolean) {
            ".png"
        } else {
            ".jpeg"
        }

    fun getFormatType() = formatState.value as ImageFormat

    /**
     * Trims surrounding whitespace, so "  cat " reads as "cat".
     */
    fun getFileName() = (fileNameState.value as String).trim().toString()

    /**
     * Uses the format's own extension, not getExtension, so PNG with transparency off gives
     * "cat.png" here while getExtension gives ".jpeg".
     */
    fun getFullFileName() = "${getFileName()}.${getFormatType().extension}"

    fun isOptimize() = optimizeState.value as Boolean

    /**
     * True only when the chosen format's extension is exactly "pdf".
     */
    fun isPdf() = getFormatType().extension == "pdf"

    fun setResolution(resolution: Resolution) {
        resolutionState.value = resolution
    }

    fun setFormat(format: ImageFormat) {
        formatState.value = format
    }

    fun setFileName(name: String) {
        // Compares the trimmed stored name with the untrimmed argument; a stored "cat " and an
        // argument "cat" skip the write, so the trailing space stays.
        if (getFileName() == name) return
        fileNameState.value = name
    }

    fun setCompression(compression: CompressState) {
        compressionState.value = compression
    }

    fun setWidth(width: Int) {
        widthState.value = width
    }

    fun setOptimize(optimize: Boolean) {
        optimizeState.value = optimize
    }

    fun setQuality(quality: Int) {
        qualityState.value = quality
    }

    fun setTransparency(transparency: Boolean) {
        transparencyState.value = transparency
    }

    fun setAutoRotate(autoRotate: Boolean) {
        autoRotateState.value = autoRotate
    }

    fun setCompressionLevel(level: Int) {
        compressionLevelState.value = level
    }

    fun setExif(keepExif: Boolean) {
        exifKeepState.value = keepExif
    }

    fun setResize(resize: ResizerState) {
        resizeOptionState.value = resize
    }

    fun setPassword(password: String) {
        passwordState.value = password
    }

    /** The resize percentage of a custom percentage resize. */
    @JvmField
    val percentage = kotlinx.coroutines.flow.MutableStateFlow(50)
    @JvmField
    val percentageState = percentage.asStateFlow()

    /** Which side a custom pixel size fits. */
    val fitOptionState = kotlinx.coroutines.flow.MutableStateFlow<DimensionListener>(FitToBoth)
    @JvmField
    val fitState = fitOptionState.asStateFlow()

    /** The chosen resolution, read once by the resize dialog. */
    @JvmField
    val resolutionEvents: kotlinx.coroutines.flow.SharedFlow<Resolution> = resolutionState.asStateFlow()

    val preserveState = kotlinx.coroutines.flow.MutableStateFlow(true)

    val pdfTypeSetting = kotlinx.coroutines.flow.MutableStateFlow<PdfTypeState>(SinglePdfType)

    val nameOptionState = kotlinx.coroutines.flow.MutableStateFlow<NameState>(AutoGeneratedName)
    @JvmField
    val nameMode = nameOptionState.asStateFlow()
    /**
     * Reads the same flow that setFileName and setCustomName write.
     */
    @JvmField
    val customName = fileNameState.asStateFlow()

    /** The states the default configuration screen shows (ConfigurationFragment's names). */
    @JvmField
    val compressEnabled = compressState
    @JvmField
    val compressPercentage = qualityProperty
    @JvmField
    val compressFileSize = widthProperty
    @JvmField
    val convertFormat = formatProperty
    @JvmField
    val screenState = pngState
    @JvmField
    val optionsState = exifState
    /**
     * Exposes the PDF type that setPdfTypeState writes.
     */
    @JvmField
    val savingState = pdfTypeSetting.asStateFlow()

    fun getCompressState() = compressState

    fun getQualityProperty() = qualityProperty

    fun getWidthProperty() = widthProperty

    fun getPngState() = pngState

    fun getExifState() = exifState

    fun getResizeState() = resizeState

    /** Waits until the store holds the stored default configuration. */
    suspend fun prepare() {
        // Once the store is loaded, prepare returns at once without touching it.
        if (!dataStore.loaded.value) {
            dataStore.initialize()
            // Suspends until the store's loaded flow emits true; if it never does, prepare never
            // returns.
            dataStore.loaded.first { it }
        }
    }

    fun setCompress(compress: CompressState) = setCompression(compress)

    /**
     * Writes the quality flow, not the resize percentage that setResize(Int) writes.
     */
    fun setPercentage(percentage: Int) = setQuality(percentage)

    /** The target size of a file-size compress, in KB. */
    fun setFileSize(size: Int) = setWidth(size)

    /**
     * Sets the percentage that resizedResolution applies for a percentage-type custom resize.
     */
    fun setResize(resize: Int) {
        percentage.value = resize
    }

    /**
     * Both this and setResizeMode delegate to the ResizerState overload of setResize.
     */
    fun setResizerState(resize: ResizerState) = setResize(resize)

    fun setResizeMode(resize: ResizerState) = setResize(resize)

    fun setPixelState(fit: DimensionListener) {
        fitOptionState.value = fit
    }

    fun setFitMode(fit: DimensionListener) = setPixelState(fit)

    fun setConvert(format: ImageFormat) = setFormat(format)

    /** MultipleViewModel writes its own batch PDF type as well. */
    open fun setPdfTypeState(type: PdfTypeState) {
        pdfTypeSetting.value = type
    }

    open fun setNameState(state: NameState) {
        nameOptionState.value = state
    }

    fun setNameMode(state: NameState) = setNameState(state)

    fun setCustomName(name: String) = setFileName(name)

    fun setPreserver(preserve: Boolean) {
        preserveState.value = preserve
    }

    fun setPreserveAspectRatio(preserve: Boolean) = setPreserver(preserve)

    fun setPng(png: Boolean) = setTransparency(png)

    /**
     * The size the chosen resize gives an image of [source]: a percentage scales it, a preset keeps
     * it; a pixel resize keeps the size the dialog set, working out the other side from the source's
     * ratio when it fits one side, or fitting inside both when the ratio is kept.
     */
    fun resizedResolution(source: Resolution): Resolution {
        // The fit checks come before the preserve check, so FitToWidth or FitToHeight wins even
        // when preserveState is true.
        val resize = resizeState.value
        val wanted = resolutionState.value
        return if (resize !is CustomResize) {
            source
        } else if (resize.type == PercentageType) {
            // Multiplies before the integer division: a 2000x1000 source at 50 gives 1000x500, and
            // 3x3 at 50 gives 1x1.
            Resolution(source.width * percentage.value / 100, source.height * percentage.value / 100)
        } else if (fitState.value == FitToWidth) {
            // A wanted width of 800 on a 2000x1000 source gives 800x400; the source width must be
            // nonzero.
            Resolution(wanted.width, wanted.width * source.height / source.width)
        } else if (fitState.value == FitToHeight) {
            // A wanted height of 600 on a 2000x1000 source gives 1200x600; the source height must
            // be nonzero.
            Resolution(wanted.height * source.width / source.height, wanted.height)
        } else if (preserveState.value) {
            // The smaller scale keeps both sides within the wanted size: 800x800 wanted on a
            // 2000x1000 source gives scale 0.4 and 800x400.
            val scale = minOf(wanted.width.toDouble() / source.width, wanted.height.toDouble() / source.height)
            Resolution((source.width * scale).toInt(), (source.height * scale).toInt())
        } else {
            // With neither a fit side nor a kept ratio, the dialog's size is used as it is, even
            // if that changes the ratio.
            wanted
        }
    }

    /** The current options as the stored configuration's Settings (the inverse of SettingsCoroutine mode 1). */
    fun currentSettings() = Settings(
        compressionState.value, qualityState.value, widthState.value, percentage.value,
        resizeOptionState.value, fitOptionState.value, resolutionState.value, formatState.value,
        transparencyState.value, pdfTypeSetting.value, passwordState.value, nameOptionState.value,
        fileNameState.value, exifKeepState.value, preserveState.value
    )
}
