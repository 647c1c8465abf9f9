/*
 * Presents several sources for picking images (documents, system photo picker, camera, an
 * alternative photo entry point and an in-app image picker), turns each returned Uri into a
 * PickList entry and appends it to the pickedItems state flow, then calls observePickedItems. Hilt
 * setup runs in onAttach, where the context wrapper is built and the lateinit dependencies are
 * filled, and it must finish before onCreate reads configuration and taskUtil. onCreateView builds
 * the PickerBinding, onViewCreated reads it with a non-null assertion, and onDestroyView clears
 * it, so the binding is only valid between those calls. The navigation arguments decide the flow:
 * setup mode loads settings and files and then waits for the settings before calling
 * repeatLoadIntent, while non-setup multiple mode feeds camera results from the shared view model
 * into addUri.
 */
package com.dravodex.imgconverter.ui.pick

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import com.dravodex.imgconverter.imagePicker.ui.imagepicker.ImagePickerActivity
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest
import unnamed.ContentWriter
import unnamed.ConversionSettings
import unnamed.ConvertViewModel
import unnamed.DispatchingFunction
import unnamed.DocumentFileWrapper
import unnamed.DuplicateRepository
import unnamed.FastDatabase
import unnamed.FileUtils
import unnamed.getDocumentName
import unnamed.getMediaName
import unnamed.FragmentComponentImpl
import unnamed.ImageActions
import unnamed.ImagePickerConfig
import unnamed.ImagePickerLauncher
import unnamed.ImagePickerResultCallback
import unnamed.MediaFileStore
import unnamed.SettingsStore
import unnamed.PickerArgs
import unnamed.PickerBinding
import unnamed.PickerClickListener
import unnamed.PickerResultCallback
import unnamed.PickerState
import unnamed.PremiumViewModel
import unnamed.PremiumDB
import unnamed.SettingsViewModel
import unnamed.StateHandler
import unnamed.FileUtils2 as Utils
import unnamed.observePickedItems
import unnamed.repeatLoadIntent

/**
 * The fragment acts as its own Hilt component owner: generatedComponent creates a
 * FragmentComponentManager on first use, and injectIfNecessary reads its dependencies from the
 * returned component.
 */
class PickerFragment : androidx.fragment.app.Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    var cameraUri: Uri? = null

    /**
     * Built once by initContextWrapper and returned by getContext in place of the raw host
     * context; onAttach(Activity) checks that it still wraps the activity being attached.
     */
    var contextWrapper: android.content.ContextWrapper? = null

    /**
     * Volatile so the unlocked first null check in generatedComponent sees a manager published by
     * another thread inside the lock.
     */
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.FragmentComponentManager? = null

    /**
     * Non-null only from onCreateView until onDestroyView; onViewCreated asserts it with !!, so
     * that order must hold.
     */
    var _binding: PickerBinding? = null

    /**
     * Set from the Hilt get-context flag; when false, getContext returns null whenever the
     * fragment has no base context.
     */
    var hasAppContext = false

    val componentLock = Any()

    /**
     * Both onAttach overloads call injectIfNecessary, and this flag makes the field assignments
     * happen only on the first call.
     */
    var injected = false

    /**
     * This and the following lateinit fields are assigned only in injectIfNecessary, so reading
     * any of them before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var baseUtil: ImageActions

    lateinit var getPaths: MediaFileStore

    lateinit var taskUtil: ConversionSettings

    lateinit var scoped: ContentWriter

    lateinit var storageHelper: FastDatabase

    lateinit var premiumDB: PremiumDB

    lateinit var preventDuplicateDB: DuplicateRepository

    lateinit var configuration: SettingsStore

    /**
     * Holds the picked entries for this screen; addUri reads it for the duplicate check and for
     * name uniqueness, and replaces it with a new list so collectors see each addition.
     */
    @JvmField
    val pickedItems = MutableStateFlow<List<PickList>>(emptyList())

    /**
     * Activity-scoped view models are shared with the other screens of the same activity; the
     * camera result flow arrives through MultipleViewModel.
     */
    val imageViewModel: ConvertViewModel by activityViewModels()
    val cameraViewModel: MultipleViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the launched flag used in onViewCreated lives as long as this fragment's
     * view model store.
     */
    val premiumViewModel: PremiumViewModel by viewModels()
    val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * The isSetup, isMultiple and openPicker flags from these arguments drive the branches in
     * onCreate and onViewCreated.
     */
    val pickerArgs: PickerArgs by navArgs()

    /**
     * Result launchers are registered in field initializers because AndroidX requires registration
     * before the fragment is created; the three callbacks differ only in the integer passed with
     * this fragment.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), PickerResultCallback(this, 0))

    val filesLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), PickerResultCallback(this, 1))

    @JvmField
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PickerResultCallback(this, 2))

    /**
     * Pairs a lazy context supplier with a StartActivityForResult launcher; launchImagePicker uses
     * both to start ImagePickerActivity.
     */
    val imagePickerLauncher = ImagePickerLauncher(
        19,
        { requireContext() },
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultCallback(12, DispatchingFunction(14, this)))
    )

    // Coroutine context element for the picking jobs
    val scope = StateHandler(this)

    /** View models of this fragment are built by the Hilt view-model component, as the activity's are. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The fragment can outlive its view, so dropping the binding here stops it from holding the
     * destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Cloning the inflater with the Hilt context wrapper makes views inflated for this fragment
     * receive the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        val wrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this)
        return original.cloneInContext(wrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = _binding!!

        // The progress overlay follows premiumViewModel.loading, and collecting in the view
        // lifecycle scope stops the updates when the view is destroyed.
        val loadingFlow = premiumViewModel.loading.asStateFlow()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            loadingFlow.collect { loading ->
                (binding.layoutProgress.layout as View).visibility = if (loading) View.VISIBLE else View.GONE
            }
        }

        if (pickerArgs.isSetup) {
            val viewModel = settingsViewModel

            viewModel.isMultiple = pickerArgs.isMultiple

            // Settings are loaded on Utils.dispatcher only when not loaded yet, so returning to
            // this screen does not reload them.
            if (!viewModel.settings.loaded.value) {
                viewModel.viewModelScope.launch(Utils.dispatcher) {
                    viewModel.loadSettings()
                }
            }

            settingsViewModel.refresh()

            // Multiple mode loads files into the MultipleViewModel and single mode into the
            // ConvertViewModel; both are activity-scoped, so the loaded files outlive this
            // fragment.
            if (pickerArgs.isMultiple) {
                val multipleViewModel = cameraViewModel
                multipleViewModel.viewModelScope.launch {
                    multipleViewModel.loadFiles()
                }
            } else {
                val singleViewModel = imageViewModel
                singleViewModel.viewModelScope.launch {
                    singleViewModel.loadFiles()
                }
            }

            // first { it } suspends until the loaded flag becomes true, so repeatLoadIntent always
            // runs after the settings are available, however long loadSettings takes.
            viewLifecycleOwner.lifecycleScope.launch(Utils.dispatcher) {
                settingsViewModel.settings.loaded.first { it }
                repeatLoadIntent()
            }
        } else if (pickerArgs.isMultiple) {
            // Each camera Uri from the shared view model is passed to onUriPicked, which ignores
            // null values.
            val cameraResultFlow = cameraViewModel.cameraResult
            val lifecycleOwner = viewLifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                cameraResultFlow.collect { uri ->
                    onUriPicked(this@PickerFragment, uri)
                }
            }
        }

        // Each of the five pick areas gets a PickerClickListener carrying this fragment and a
        // distinct integer from 0 to 4.
        binding.actionClose.setOnClickListener(PickerClickListener(this, 0))

        binding.filesPicker.setOnClickListener(PickerClickListener(this, 1))

        binding.galleryPicker.setOnClickListener(PickerClickListener(this, 2))

        binding.cameraPicker.setOnClickListener(PickerClickListener(this, 3))

        binding.photosPicker.setOnClickListener(PickerClickListener(this, 4))

        // Open the picker automatically only once
        if (!pickerArgs.openPicker || premiumViewModel.launched.getAndSet(true)) {
            // getAndSet(true) flips the flag on the first pass, so a later view recreation with
            // openPicker still true returns here instead of reopening the picker.
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Utils.dispatcher) {
            launchImagePicker()
        }
    }

    /**
     * Resolves the Uri to a file path, gathers its name, size, type, resolution and hash, and
     * appends one PickList entry; a Uri with no resolvable path adds nothing.
     */
    suspend fun addUri(uri: Uri) {
        val path = getPaths.resolveUriPath(uri)
        if (path != null) {
            val resolution = taskUtil.getResolution(path)

            // Fallback name built from a random number between 1 and 20; it is kept when no
            // display name is found or the lookup throws.
            var fileName = FileUtils.randomName((1..20).random())
            try {
                var name: String?
                if (uri.toString().startsWith("content://media/picker/")) {
                    name = scoped.getMediaName(Utils.toMediaUri(uri))
                    if (name == null) {
                        name = scoped.getDocumentName(Utils.toMediaUri(uri))
                    }
                } else {
                    name = scoped.getDocumentName(uri)
                    if (name == null) {
                        name = scoped.getMediaName(uri)
                    }
                }
                // An empty display name is treated like a missing one, so the random fallback
                // stays.
                if (!name.isNullOrEmpty()) {
                    fileName = name
                }
            } catch (e: Exception) {
                Utils.logException(e)
            }

            val size = FileUtils.getFileSizeText(path)
            val fileType = taskUtil.getFileType(path)
            // The id depends only on FileUtils.timeStamp, so two files added within the same
            // timestamp value get the same id.
            val id = "IMG_" + FileUtils.timeStamp()

            // The hash stays "null" when the file can't be read
            var hash = "null"
            try {
                val digest = MessageDigest.getInstance("MD5").digest(File(path).readBytes())
                // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest
                // gives a 32-character string.
                hash = digest.joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
            }

            // Skip a file that was already picked with the same hash, size and resolution
            val checkDuplicates = preventDuplicateDB.state.value
            // Single mode skips this check and always appends the file.
            if (checkDuplicates && pickerArgs.isMultiple) {
                if (pickedItems.value.any {
                        it.hashName == hash &&
                                it.sourceFile.size == size &&
                                it.sourceFile.resolution == resolution
                    }
                ) {
                    return
                }
            }

            // update applies the lambda atomically and may run it again if the list changes
            // concurrently, so the unique name is worked out from the list the lambda receives.
            pickedItems.update { list ->
                val taskFile = TaskFile(path, size, resolution, fileType)
                var uniqueName: String
                try {
                    // Example: if "photo" and "photo(1)" are taken, the loop tries "photo", then
                    // "photo(1)", then settles on "photo(2)"; the counter goes no higher than 200.
                    if (list.isNotEmpty()) {
                        val names = list.map { it.fileName }.toSet()
                        // Append a counter until the name is unique
                        uniqueName = fileName
                        var i = 1
                        do {
                            if (!names.contains(uniqueName)) {
                                break
                            }
                            uniqueName = "$fileName($i)"
                        } while (++i <= 200)
                    } else {
                        uniqueName = fileName
                    }
                } catch (e: Exception) {
                    Utils.logException(e)
                    uniqueName = fileName
                }
                // Returning a new list rather than mutating the old one makes the StateFlow see a
                // changed value and emit it.
                list + PickList(taskFile, uniqueName, uri.toString(), id, hash)
            }
        }
    }

    /**
     * Adds the Uris one after another in a single coroutine and calls observePickedItems once at
     * the end; an empty list launches nothing.
     */
    fun addFiles(filteredUris: List<Uri>, isFile: Boolean) {
        if (filteredUris.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(scope) {
                filteredUris.forEach { addUri(it) }
                observePickedItems()
            }
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The wrapper is built once, and the get-context flag is read at that moment.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasAppContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The flag is set before the lookups, so a repeated call does nothing even if an earlier one
     * failed partway; the casts throw if a provider returns another type.
     */
    fun injectIfNecessary() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            baseUtil = component.activityComponent.provideBaseUtil()
            val singletonComponent = component.singletonComponent
            getPaths = singletonComponent.mediaFileStoreProvider.get() as MediaFileStore
            taskUtil = singletonComponent.conversionSettingsProvider.get() as ConversionSettings
            scoped = singletonComponent.contentWriterProvider.get() as ContentWriter
            storageHelper = singletonComponent.fastDatabaseProvider.get() as FastDatabase
            premiumDB = singletonComponent.premiumDBProvider.get()
            preventDuplicateDB = singletonComponent.duplicateRepositoryProvider.get() as DuplicateRepository
            configuration = singletonComponent.configurationProvider.get() as SettingsStore
        }
    }

    /**
     * Non-premium users may pick at most 10 images and premium users are unlimited; the config is
     * stored in PickerState and also passed as the "ImagePickerConfig" extra on the intent.
     */
    fun launchImagePicker() {
        val limit = if (premiumDB.isPremium.value) Int.MAX_VALUE else 10
        val config = ImagePickerConfig(limit, 523743, pickerArgs.isMultiple)
        PickerState.config = config
        val launcher = imagePickerLauncher
        val context = launcher.contextProvider()
        val intent = Intent(context, ImagePickerActivity::class.java)
        intent.putExtra("ImagePickerConfig", config)
        launcher.resultLauncher.launch(intent, null)
    }

    /**
     * Returns the Hilt wrapper rather than the raw host context, building it on first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasAppContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * The check throws IllegalStateException if a wrapper built for another activity already
     * exists, which happens when the fragment instance is reattached to a different activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        check(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) === activity) {
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        }
        initContextWrapper()
        injectIfNecessary()
    }

    /**
     * Both overloads build the wrapper and inject, so the dependencies are set whichever overload
     * the framework calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectIfNecessary()
    }

    /**
     * Relies on injection done in onAttach; in setup mode without an automatic picker, startTask
     * runs in a new CoroutineScope that is not tied to this fragment's lifecycle, so it keeps
     * running after the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pickerArgs.isSetup) {
            configuration.initialize()

            if (!pickerArgs.openPicker) {
                val util = taskUtil
                CoroutineScope(Utils.dispatcher + Utils.logger).launch {
                    util.startTask()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view =
            inflater.inflate(
                R.layout.fragment_picker,
                container,
                false
            )

        // Every listed view is looked up, but only six are kept in the binding; the rest are used
        // only to check that the layout has them.
        val actionClose = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.action_close)
        val appPickerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.app_picker_text)
        val bottomScreen = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottom_screen)
        val cameraPicker = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.camera_picker)
        val choosePhotoCons = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.choose_photo_cons)
        val deviceIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.device_icon)
        val deviceText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.device_text)
        val filesPicker = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.files_picker)
        val galleryPicker = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.gallery_picker)
        val layoutProgress = ViewBindings.findChildViewById<View>(view, R.id.layout_progress)
        val photosPicker = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.photos_picker)
        val tempCameraIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.temp_camera_icon)
        val tempCameraText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.temp_camera_text)
        val tempGalleryIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.temp_gallery_icon)
        val tempPhotoImg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.temp_photo_img)
        val tempPhotoText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.temp_photo_text)
        val twentyPercentage = ViewBindings.findChildViewById<Guideline>(view, R.id.twenty_percentage)

        if (actionClose == null ||
            appPickerText == null ||
            bottomScreen == null ||
            cameraPicker == null ||
            choosePhotoCons == null ||
            deviceIcon == null ||
            deviceText == null ||
            filesPicker == null ||
            galleryPicker == null ||
            layoutProgress == null ||
            photosPicker == null ||
            tempCameraIcon == null ||
            tempCameraText == null ||
            tempGalleryIcon == null ||
            tempPhotoImg == null ||
            tempPhotoText == null ||
            twentyPercentage == null
        ) {
            // Report the first missing view in layout order
            val missingId = when {
                actionClose == null -> R.id.action_close
                appPickerText == null -> R.id.app_picker_text
                bottomScreen == null -> R.id.bottom_screen
                cameraPicker == null -> R.id.camera_picker
                choosePhotoCons == null -> R.id.choose_photo_cons
                deviceIcon == null -> R.id.device_icon
                deviceText == null -> R.id.device_text
                filesPicker == null -> R.id.files_picker
                galleryPicker == null -> R.id.gallery_picker
                layoutProgress == null -> R.id.layout_progress
                photosPicker == null -> R.id.photos_picker
                tempCameraIcon == null -> R.id.temp_camera_icon
                tempCameraText == null -> R.id.temp_camera_text
                tempGalleryIcon == null -> R.id.temp_gallery_icon
                tempPhotoImg == null -> R.id.temp_photo_img
                tempPhotoText == null -> R.id.temp_photo_text
                else -> R.id.twenty_percentage
            }
            // Any missing view stops view creation with the resource name of the first one found
            // missing.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // The progress include is wrapped by DocumentFileWrapper.bind, whose layout view
        // onViewCreated shows and hides.
        val progressBinding = DocumentFileWrapper.bind(layoutProgress)

        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout

        val binding = PickerBinding()
        binding.actionClose = actionClose
        binding.cameraPicker = cameraPicker
        binding.filesPicker = filesPicker
        binding.galleryPicker = galleryPicker
        binding.layoutProgress = progressBinding
        binding.photosPicker = photosPicker
        _binding = binding

        return root
    }

    companion object {
        @JvmStatic
        fun onUriPicked(fragment: PickerFragment, uri: Uri?) {
            if (uri != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch(fragment.scope) {
                    fragment.addUri(uri)
                    fragment.observePickedItems()
                }
            }
        }
    }
}
