/*
 * Re-encodes one image chosen through the launching intent, optionally wraps it in a PDF with the
 * entered password, shows the result with its size, and can pass the output on to DoneActivity.
 * onCreate builds the view bindings by hand, prepares the source path and starts a first run, then
 * attaches listeners that only change fields or visibility. Each run goes through
 * startCompressedTask: on the IO dispatcher it writes to fresh temp paths by quality level or by
 * target size, adds the PDF, and then updates the preview on Main. Slider and mode choices are
 * stored in fields and read only when the next run starts. A new run cancels the previous job, and
 * a mutex keeps runs from overlapping.
 */
package com.dravodex.imgconverter.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.h0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.ConverterBaseActivity
import c.f_2
import com.dravodex.imgconverter.R
import databinding.ActivityConverterBinding
import databinding.LayoutProgressBinding
import databinding.TagFooterBinding
import databinding.TagHeaderBinding
import databinding.TagMiddleBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import processing.ConverterViewModel
import processing.ImageDecoder
import settings.ConverterSettings
import utils.ErrorLogger
import utils.FileChooser
import utils.FileHelper
import utils.ResultSaver

class SingleConverterActivity : ConverterBaseActivity() {

    private lateinit var binding: ActivityConverterBinding
    private lateinit var pickFileLauncher: ActivityResultLauncher<*>
    private lateinit var dbAlertPrefs: SharedPreferences

    /**
     * These helpers are created with this activity at construction, before onCreate has run.
     */
    private val resultSaver = ResultSaver(this)
    private val tempPathProvider = FileHelper(this)

    private val fileChooser = FileChooser(this)

    private var outputName = ""
    /**
     * Set once in onCreate from the launching intent and read by every run.
     */
    private var sourcePath = ""
    /**
     * Replaced with a new temp path at the start of each run; the preview, the size text and
     * DoneActivity all read the latest value.
     */
    private var destinationPath = ""
    /**
     * Replaced only by a run that has the PDF choice selected, so after a non-PDF run it can still
     * hold the path from an earlier PDF run.
     */
    private var pdfPath = ""
    private val viewModel = ConverterViewModel(this)
    /**
     * Holds the most recent run so that a new request can cancel it.
     */
    private var compressJob: Job? = null
    /**
     * Cancellation only asks a run to stop, so a cancelled run may still be inside its IO block;
     * the lock keeps two runs from rewriting destinationPath and pdfPath at the same time.
     */
    private val compressMutex = Mutex()

    /**
     * Level from compressSeekBar; 0 copies the source unchanged, and the default 40 becomes JPEG
     * quality 61.
     */
    private var compressLevel = 40
    /**
     * Target size in KB from specific_seekbar, used only when compressMode is false.
     */
    private var specificSize = 400
    /**
     * true picks the quality-level branch of a run and false the target-size branch;
     * radioGroupCompress switches it.
     */
    private var compressMode = true

    companion object {
        private const val MAX_WIDTH_UNUSED = 0
    }

    /**
     * Called only at the end of a run that has openDone set, so the paths it passes are the
     * outputs of that finished run. The header choices are copied into the shared
     * ConverterSettings object before DoneActivity starts.
     */
    private fun launchDoneActivity() {
        with(binding.tagHeader) {
            ConverterSettings.format = groupFormat.getCheckedId()
            ConverterSettings.formatEnabled = true
            ConverterSettings.secondFormat = isSecondFormatSelected()
            ConverterSettings.compressEnabled = true
            // Written as 2 whichever compress mode is selected.
            ConverterSettings.compressType = 2
            ConverterSettings.fileName = getTrimmedFileName()
        }

        val intent = Intent(applicationContext, DoneActivity::class.java).apply {
            putExtra("intent_single_compressed", destinationPath)
            putExtra("intent_single_pdf", pdfPath)
        }

        // The spinner is hidden before leaving, so it is not still showing when the user returns
        // to this screen.
        binding.layoutProgress.progress.visibility = View.GONE
        startActivity(intent)
    }

    /**
     * saveResult opens the PDF preview and openDone moves on to DoneActivity. Both happen on Main,
     * and only after the output file and its size are ready.
     */
    private fun startCompressedTask(saveResult: Boolean, openDone: Boolean) {
        try {
            val progress = binding.layoutProgress.progress
            showProgress(progress)
            progress.visibility = View.VISIBLE
            val isPdf = isSecondFormatSelected()

            // Only the newest request should finish, so any earlier run is asked to stop.
            compressJob?.cancel()
            compressJob = lifecycleScope.launch {
                compressMutex.withLock {
                withContext(Dispatchers.IO) {
                    h0_2.c(destinationPath)
                    // The field is replaced before anything is written, so from here on it always
                    // names this run's output.
                    destinationPath = tempPathProvider.createTempPath("DEST_").absolutePath
                    if (isPdf) {
                        h0_2.c(pdfPath)
                        pdfPath = tempPathProvider.createTempPath("PDF_", ".pdf").absolutePath
                    }

                    // compressMode is read here while the run executes, not when the run was
                    // requested.
                    if (compressMode) {
                        if (compressLevel == 0) {
                            File(sourcePath).copyTo(File(destinationPath))
                        } else {
                            // A higher level gives a lower quality: level 1 gives 101 - 1 = 100,
                            // level 40 gives 61, and level 100 gives 1.
                            val qualityValue = 101 - compressLevel
                            try {
                                // The output is encoded as JPEG whichever format is checked.
                                FileOutputStream(destinationPath).use { outputStream ->
                                    ImageDecoder.decodeFile(File(sourcePath))
                                        ?.compress(Bitmap.CompressFormat.JPEG, qualityValue, outputStream)
                                }
                            } catch (error: Exception) {
                                // A failed encode is logged and the run stops before the size and
                                // preview steps.
                                ErrorLogger.logError(error)
                                withContext(Dispatchers.Main) {
                                    binding.layoutProgress.progress.visibility = View.GONE
                                }
                                // This leaves only the IO block. The lock is then released, and
                                // the size, preview and navigation steps are skipped.
                                return@withContext
                            }
                        }
                    } else {
                        // Target sizes outside 10..1024 fall back to 10
                        val sizeKb = if (specificSize in 10..1024) specificSize else 10
                        // Example: a slider value of 5 becomes 10 KB, while 400 stays 400.
                        val result = viewModel.compressToSize(sourcePath, sizeKb)
                        // If compressToSize gives nothing usable, the failure is logged and the
                        // run stops.
                        if (result != null && ErrorLogger.isValidFile(result)) {
                            // The result is copied so that destinationPath names this run's file,
                            // as in the other branch.
                            File(result).copyTo(File(destinationPath))
                        } else {
                            ErrorLogger.logError(IllegalStateException("No output for target size"))
                            withContext(Dispatchers.Main) {
                                binding.layoutProgress.progress.visibility = View.GONE
                            }
                            return@withContext
                        }
                    }

                    if (isPdf) {
                        // The password is trimmed of characters up to ' ', the same rule
                        // getTrimmedFileName uses for the name.
                        val password = binding.tagHeader.getPassword.text.toString().trim { it <= ' ' }
                        // The PDF is built from the image just written to destinationPath.
                        resultSaver.createPdf(destinationPath, pdfPath, password)
                    }

                    // The size shown and stored is the PDF's when one was made, otherwise the
                    // image's.
                    val displayPath = if (isPdf) pdfPath else destinationPath
                    val fileSize = ErrorLogger.getFileSize(displayPath)
                    // finalName receives the formatted size text, not a file name.
                    ConverterSettings.finalName = fileSize

                    // View updates must run on Main. The preview loads the image file even in PDF
                    // mode.
                    withContext(Dispatchers.Main) {
                        loadImage(
                            applicationContext,
                            binding.tagMiddle.holder,
                            destinationPath
                        )
                        // Example: with fileSize "120 KB" the label reads the After string, a
                        // space, then "120 KB".
                        val compressionText = resources.getString(R.string.After) + " " + fileSize
                        binding.tagMiddle.compressedSize.text = compressionText
                        binding.layoutProgress.progress.visibility = View.GONE

                        if (saveResult) {
                            // The preview is fed from pdfPath, which is only refreshed when the
                            // PDF choice was selected for this run.
                            resultSaver.showPreview(
                                true,
                                resultSaver.loadPdf(pdfPath)
                            )
                        }
                        if (openDone) {
                            launchDoneActivity()
                        }
                    }
                }
                }
            }
        } catch (error: Exception) {
            ErrorLogger.logError(error)
        }
    }

    // Finds a required child view or fails with the view's resource name
    private fun <T : View> requireChild(parent: View, id: Int): T {
        // findChildViewById searches the parent's subtree. A null result becomes a
        // NullPointerException whose message gives the full resource name of the missing id.
        return ViewBindings.findChildViewById(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )
    }

    /**
     * Apart from the footer action button, no listener set up here starts a run. The other
     * listeners only store values or change visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; setContentView attaches it further down.
        val view = layoutInflater.inflate(R.layout.activity_single_converter, null, false)

        val progressLayout = requireChild<ConstraintLayout>(view, R.id.layout_progress)
        // The same ConstraintLayout serves as both the root and the progress view of this binding.
        val layoutProgress = LayoutProgressBinding(progressLayout, progressLayout)
        // Lookups whose results are not kept only check that the id exists, so a missing view
        // fails here rather than later.
        requireChild<ScrollView>(view, R.id.scrollView)
        val tagFooter = TagFooterBinding.bind(requireChild<View>(view, R.id.tag_footer))

        val header = requireChild<View>(view, R.id.tag_header)
        val clearFileNameImg = requireChild<AppCompatImageView>(header, R.id.clearFileNameImg)
        requireChild<AppCompatImageView>(header, R.id.clearPasswordIcon)
        val clearPasswordImg = requireChild<AppCompatImageView>(header, R.id.clearPasswordImg)
        requireChild<RadioButton>(header, R.id.compress_level)
        val compressModeLayout = requireChild<LinearLayout>(header, R.id.compress_mode_layout)
        val compressProgressValueText = requireChild<TextView>(header, R.id.compress_progress_value_text)
        val compressSeekBar = requireChild<SeekBar>(header, R.id.compressSeekBar)
        requireChild<LinearLayout>(header, R.id.compress_temp_linea1)
        requireChild<LinearLayout>(header, R.id.convert_temp_linea1)
        val getPassword = requireChild<AppCompatEditText>(header, R.id.getPassword)
        val getTextEdit = requireChild<AppCompatEditText>(header, R.id.getTextEdit)
        val groupFormat = requireChild<RadioGroup>(header, R.id.group_format)
        requireChild<HorizontalScrollView>(header, R.id.horizontalScrollView)
        requireChild<AppCompatImageView>(header, R.id.imageView2)
        requireChild<AppCompatImageView>(header, R.id.imageView4)
        val pdfPasswordCons = requireChild<ConstraintLayout>(header, R.id.pdfPasswordCons)
        requireChild<RadioButton>(header, R.id.radio_bmp)
        requireChild<RadioButton>(header, R.id.radio_gif)
        val radioGroupCompress = requireChild<RadioGroup>(header, R.id.radio_group_compress)
        requireChild<RadioButton>(header, R.id.radio_jpeg)
        requireChild<RadioButton>(header, R.id.radio_jpg)
        requireChild<RadioButton>(header, R.id.radio_pdf)
        requireChild<RadioButton>(header, R.id.radio_png)
        requireChild<RadioButton>(header, R.id.radio_webp)
        val specificModeLayout = requireChild<LinearLayout>(header, R.id.specific_mode_layout)
        val specificSeekbar = requireChild<SeekBar>(header, R.id.specific_seekbar)
        requireChild<RadioButton>(header, R.id.specific_size)
        val specifiedProgressValueText = requireChild<TextView>(header, R.id.specified_progress_value_text)
        requireChild<ConstraintLayout>(header, R.id.temp_cons_compress)
        requireChild<ConstraintLayout>(header, R.id.temp_cons_convert)
        requireChild<ConstraintLayout>(header, R.id.temp_cons_name)
        requireChild<AppCompatTextView>(header, R.id.temp_convert_name)
        val tagHeader = TagHeaderBinding(
            clearFileNameImg,
            clearPasswordImg,
            compressModeLayout,
            compressProgressValueText,
            compressSeekBar,
            getPassword,
            getTextEdit,
            groupFormat,
            pdfPasswordCons,
            radioGroupCompress,
            specificModeLayout,
            specificSeekbar,
            specifiedProgressValueText
        )

        val middle = requireChild<View>(view, R.id.tag_middle)
        val compressedSize = requireChild<AppCompatTextView>(middle, R.id.compressedSize)
        val cropImage = requireChild<AppCompatImageView>(middle, R.id.cropImage)
        val fullScreen = requireChild<AppCompatImageView>(middle, R.id.fullScreen)
        val holder = requireChild<AppCompatImageView>(middle, R.id.holder)
        val originalSize = requireChild<AppCompatTextView>(middle, R.id.originalSize)
        val tagMiddle = TagMiddleBinding(compressedSize, cropImage, fullScreen, holder, originalSize)

        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = ActivityConverterBinding(root, layoutProgress, tagFooter, tagHeader, tagMiddle)

        setContentView(root)

        try {
            val progress = binding.layoutProgress.progress
            showProgress(progress)
            progress.visibility = View.VISIBLE
            // The source path is set inside the coroutine, and the first run only starts after
            // that. This first run opens neither the preview nor DoneActivity.
            lifecycleScope.launch {
                sourcePath = fileChooser.prepareSource(intent)
                startCompressedTask(saveResult = false, openDone = false)
            }
        } catch (error: Exception) {
            ErrorLogger.logError(error)
        }

        dbAlertPrefs = getSharedPreferences("db_alert", Context.MODE_PRIVATE)

        // The first format is checked before the format listener below is attached, so this does
        // not run that listener; index 0 is not the PDF choice.
        val firstRadioButton = binding.tagHeader.groupFormat.getChildAt(0)
        (firstRadioButton as RadioButton).isChecked = true

        // Tapping a value label selects its mode, and the radio group listener turns that into a
        // compressMode change.
        binding.tagHeader.compressProgressValueText.setOnClickListener {
            binding.tagHeader.radioGroupCompress.check(R.id.compress_level)
        }

        binding.tagHeader.specifiedProgressValueText.setOnClickListener {
            binding.tagHeader.radioGroupCompress.check(R.id.specific_size)
        }

        binding.tagHeader.compressSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the field changes here; the new level takes effect on the next run.
                compressLevel = progress
                binding.tagHeader.compressProgressValueText.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.tagHeader.specificSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                specificSize = progress
                binding.tagHeader.specifiedProgressValueText.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Writes the final slider position again, using the same values as onProgressChanged.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                specificSize = seekBar.progress
                binding.tagHeader.specifiedProgressValueText.text = seekBar.progress.toString()
            }
        })

        // Any id other than compress_level, including specific_size, selects target-size mode.
        binding.tagHeader.radioGroupCompress.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.compress_level) {
                binding.tagHeader.specificModeLayout.visibility = View.GONE
                binding.tagHeader.compressModeLayout.visibility = View.VISIBLE
                compressMode = true
            } else {
                binding.tagHeader.specificModeLayout.visibility = View.VISIBLE
                binding.tagHeader.compressModeLayout.visibility = View.GONE
                compressMode = false
            }
        }

        // Each text field is linked to its clear icon; the click listeners below also empty the
        // field.
        binding.tagHeader.getTextEdit.bindClearButton(binding.tagHeader.clearFileNameImg)
        binding.tagHeader.getPassword.bindClearButton(binding.tagHeader.clearPasswordImg)
        showProgress(binding.tagMiddle.compressedSize)
        showProgress(binding.tagMiddle.originalSize)
        showProgress(binding.tagMiddle.fullScreen)
        showProgress(binding.tagMiddle.cropImage)

        binding.tagHeader.clearFileNameImg.setOnClickListener {
            binding.tagHeader.getTextEdit.text?.clear()
        }

        binding.tagHeader.clearPasswordImg.setOnClickListener {
            binding.tagHeader.getPassword.text?.clear()
        }

        binding.tagMiddle.fullScreen.setOnClickListener {
            fileChooser.showFullScreen(binding.tagMiddle.holder)
        }

        // After the first run, this is the only control that starts a run, and that run goes on to
        // DoneActivity.
        binding.tagFooter.actionButton.setOnClickListener {
            startCompressedTask(saveResult = false, openDone = true)
        }

        binding.tagMiddle.cropImage.setOnClickListener {
            fileChooser.cropImage(binding.tagMiddle.holder)
        }

        // The PDF password area is shown only while the format at index 1 is checked.
        binding.tagHeader.groupFormat.setOnCheckedChangeListener { _, _ ->
            if (isSecondFormatSelected()) {
                binding.tagHeader.pdfPasswordCons.visibility = View.VISIBLE
            } else {
                binding.tagHeader.pdfPasswordCons.visibility = View.GONE
            }
        }

        // Non-null results are passed to fileChooser; a null result, such as from a cancelled
        // pick, is ignored.
        pickFileLauncher = registerForActivityResult(f_2()) { result ->
            if (result != null) {
                fileChooser.handleResult(result)
            }
        }
    }

    // Trims characters up to ' ' from both ends of the file name
    private fun getTrimmedFileName(): String {
        val sourceText = binding.tagHeader.getTextEdit.text.toString()
        var start = 0
        var end = sourceText.length - 1
        var hasNonWhitespace = false

        // First start moves forward past blank characters; once a non-blank one is found, end
        // moves backward until it also sits on a non-blank one.
        while (start <= end) {
            val checkFirst = if (hasNonWhitespace) end else start
            val isWhitespace = sourceText[checkFirst].code <= ' '.code
            if (!hasNonWhitespace) {
                if (!isWhitespace) {
                    hasNonWhitespace = true
                } else {
                    start++
                }
            } else if (!isWhitespace) {
                break
            } else {
                end--
            }
        }

        // Example: "  ab " moves start from 0 to 2, then end from 4 to 3, and the loop stops at
        // 'b', giving "ab". Empty or all-blank text ends with start past end and returns "".
        return sourceText.subSequence(start, end + 1).toString()
    }

    /**
     * The selection is matched by position, not by id: index 1 is the PDF choice both for the
     * password area and for making a PDF in a run.
     */
    private fun isSecondFormatSelected(): Boolean {
        return binding.tagHeader.groupFormat.getCheckedIndex() == 1
    }
}
