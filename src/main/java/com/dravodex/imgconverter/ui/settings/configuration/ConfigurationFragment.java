/*
 * Shows a settings screen whose sections are compression, format conversion, PNG, EXIF, PDF type
 * and password, rename and resize, with exit and save buttons. Attaching the fragment builds a
 * Dagger Hilt component context and injects two dependencies once. onCreateView inflates the
 * layout, fails with a logged error if any required child is missing, and otherwise fills the view
 * model from the stored Settings. onViewCreated then wires click and seek-bar listeners that write
 * into the same view model, and starts lifecycle-bound coroutines that push view model state back
 * into the bound views. The shared binding field exists only between onCreateView and
 * onDestroyView.
 */
package com.dravodex.imgconverter.ui.settings.configuration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.Settings;

import unnamed.ResizeBinding;
import unnamed.BindingGroup;
import unnamed.BitmapTaskLauncher;
import unnamed.FeatureFlags;
import unnamed.PdfTypeBinding;
import unnamed.CompressSettingsCollector;
import unnamed.FragmentComponentImpl;
import unnamed.CompressTagBinding;
import unnamed.ConvertFormatBinding;
import unnamed.SeekBarListener2;
import kotlin.jvm.internal.Reflection;
import unnamed.ConfigurationClickListener;
import unnamed.PngBinding;
import unnamed.FileUtils2;
import unnamed.ValueClickListener;
import unnamed.RenameTagBinding;
import unnamed.ClickHandler;
import androidx.lifecycle.ViewModelLazy;
import unnamed.ButtonClickListener;
import unnamed.ImageActions;
import unnamed.ClickListener;
import unnamed.PdfPassBinding;
import unnamed.LazyFactoryLambda;
import unnamed.ConfigurationBinding;
import dagger.hilt.internal.Preconditions;
import unnamed.ConverterSettingsViewModel;
import unnamed.AppLog;
import unnamed.ImageSaveContinuation;
import unnamed.ViewUtils;
import unnamed.BaseActions;
import unnamed.ConfigurationViewModel;
import unnamed.ConfigurationClickListener2;
import unnamed.AccessibilityUtils;
import unnamed.ItemClickListener;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;

public final class ConfigurationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists; onViewCreated dereferences it without a check.
     */
    public ConfigurationBinding binding;
    /**
     * Set together with settingsHelper in injectOnce during attach, from the singleton and
     * activity components respectively.
     */
    public BaseActions viewModelFactory;
    public ImageActions settingsHelper;
    /**
     * ViewModelLazy caches the instance after the first getValue, so every getValue in this class
     * returns the same ConfigurationViewModel.
     */
    public final ViewModelLazy viewModel;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * finished publishing inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce; it is set before injecting, so a later attach never replaces the injected
     * fields.
     */
    public boolean injected = false;
    /**
     * Built lazily by initComponentContext from the host context and then reused; once set it is
     * never rebuilt or cleared.
     */
    public ContextWrapper componentContext;
    /**
     * Recorded alongside componentContext; when true, getContext keeps returning the wrapper even
     * after the host context has become null.
     */
    public boolean contextFromParent = false;

    public ConfigurationFragment() {
        // The view model is not created yet. It is built on the first getValue, using the store,
        // factory and extras producers selected by index 0, 2 and 1.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ConfigurationViewModel.class);
        LazyFactoryLambda storeProducer = new LazyFactoryLambda(this, 0);
        LazyFactoryLambda extrasProducer = new LazyFactoryLambda(this, 1);
        LazyFactoryLambda factoryProducer = new LazyFactoryLambda(this, 2);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be released; the next onCreateView
        // creates a fresh binding.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The platform inflater is cloned with a component-aware context wrapper, so views this
        // fragment inflates receive that wrapper as their context.
        LayoutInflater inflate = super.onGetLayoutInflater(bundle);
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
    }

    /**
     * Only called by the Fragment framework when onCreateView returned a non-null view, which here
     * means binding was fully assigned. All listeners are attached before any collector starts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ConfigurationBinding binding = this.binding;
        final PdfTypeBinding binding2 = (PdfTypeBinding) binding.tagPdfType;
        // This call creates the view model on first use through the producers set up in the
        // constructor, if onCreateView has not already done so.
        final ConfigurationViewModel configurationViewModel = (ConfigurationViewModel) viewModel.getValue();
        ((AppCompatImageButton) binding.actionExit).setOnClickListener(new ConfigurationClickListener2(this, 0));
        final CompressTagBinding compressRoot = (CompressTagBinding) binding.tagCompress;
        AppCompatSeekBar resizeSeekBar = (AppCompatSeekBar) compressRoot.widthSeekBar;
        AppCompatSeekBar resizePercentageSeekBar = (AppCompatSeekBar) compressRoot.qualitySeekBar;
        // Only the styling helpers depend on the flag; the maximum values below are set in both
        // cases.
        if (FeatureFlags.enabled) {
            AccessibilityUtils.applyAccessibility(resizePercentageSeekBar);
            ViewUtils.applySeekBarStyle(resizeSeekBar);
        }
        // The quality bar ranges from 0 to 100 and the width bar from 0 to 3072, since the default
        // minimum of an AppCompatSeekBar is 0.
        resizePercentageSeekBar.setMax(100);
        resizeSeekBar.setMax(3072);
        FileUtils2 compressOnBack = FileUtils2.INSTANCE;
        ((ConstraintLayout) compressRoot.container).setOnClickListener(new ButtonClickListener(compressRoot, 0));
        ((AppCompatImageButton) compressRoot.actionButton).setOnClickListener(new ValueClickListener(compressRoot, configurationViewModel));
        ((RadioButton) compressRoot.firstRadioButton).setOnClickListener(new ValueClickListener(configurationViewModel, 3));
        ((RadioButton) compressRoot.secondRadioButton).setOnClickListener(new ValueClickListener(configurationViewModel, 4));
        // One listener class serves both bars, told apart by its first argument, 0 for the quality
        // bar and 1 for the width bar.
        resizePercentageSeekBar.setOnSeekBarChangeListener(new SeekBarListener2(0, configurationViewModel));
        resizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener2(1, configurationViewModel));
        ((AppCompatTextView) compressRoot.firstValueText).setOnClickListener(new ConfigurationClickListener2(this, 1));
        ((AppCompatTextView) compressRoot.secondValueText).setOnClickListener(new ConfigurationClickListener2(this, 2));
        ((ConstraintLayout) ((ResizeBinding) binding.tagResize).container).setOnClickListener(new ConfigurationClickListener(this, 0));
        ((ConstraintLayout) ((RenameTagBinding) binding.tagRename).root).setOnClickListener(new ConfigurationClickListener(this, 1));
        final ConvertFormatBinding convertFormatRoot = (ConvertFormatBinding) binding.tagConvertFormat;
        ((RadioButton) convertFormatRoot.firstOption).setOnClickListener(new ValueClickListener(configurationViewModel, 5));
        ((RadioButton) convertFormatRoot.secondOption).setOnClickListener(new ValueClickListener(configurationViewModel, 6));
        ((RadioButton) convertFormatRoot.thirdOption).setOnClickListener(new ValueClickListener(configurationViewModel, 7));
        ((RadioButton) convertFormatRoot.fourthOption).setOnClickListener(new ValueClickListener(configurationViewModel, 8));
        ((RadioButton) convertFormatRoot.fifthOption).setOnClickListener(new ValueClickListener(configurationViewModel, 9));
        ((RadioButton) convertFormatRoot.sixthOption).setOnClickListener(new ValueClickListener(configurationViewModel, 10));
        ((RadioButton) convertFormatRoot.seventhOption).setOnClickListener(new ValueClickListener(configurationViewModel, 11));
        // The PNG checkbox gets the view model and its own binding, while the row container's
        // listener gets only the binding.
        final PngBinding binding3 = (PngBinding) binding.tagPng;
        ((AppCompatCheckBox) binding3.checkBox).setOnClickListener(new ClickHandler(1, configurationViewModel, binding3));
        ((ConstraintLayout) binding3.container).setOnClickListener(new unnamed.ItemClickListener2(binding3, 0));
        ((AppCompatImageButton) binding3.actionButton).setOnClickListener(new ConfigurationClickListener(this, 3));
        ((ConstraintLayout) ((PdfPassBinding) binding.tagPdfPass).container).setOnClickListener(new ConfigurationClickListener(this, 2));
        ((RadioButton) binding2.singleRadio).setOnClickListener(new ValueClickListener(configurationViewModel, 0));
        ((RadioButton) binding2.multipleRadio).setOnClickListener(new ValueClickListener(configurationViewModel, 1));
        // The EXIF section follows the same pattern as the PNG one, with its checkbox, row and
        // action button wired to separate listeners.
        final BindingGroup binding4 = (BindingGroup) binding.tagExif;
        ((AppCompatCheckBox) binding4.second).setOnClickListener(new ClickHandler(2, configurationViewModel, binding4));
        ((ConstraintLayout) binding4.third).setOnClickListener(new ItemClickListener(0, binding4));
        ((AppCompatImageButton) binding4.first).setOnClickListener(new ConfigurationClickListener(this, 4));
        ((AppCompatButton) binding.actionSave).setOnClickListener(new ClickHandler(0, this, binding));

        // Collect the view model state into the views while the view lifecycle is active
        final ConfigurationBinding binding5 = this.binding;
        // Resolves to the same cached instance as configurationViewModel above, typed as
        // ConverterSettingsViewModel.
        final ConverterSettingsViewModel model = (ConfigurationViewModel) viewModel.getValue();
        final CompressTagBinding settingsHelperRef = (CompressTagBinding) binding5.tagCompress;
        // getViewLifecycleOwner throws if no view exists, which cannot happen here because
        // onViewCreated runs only with a view.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each collector gets the view lifecycle owner, one flow from the model and the bound
        // section it updates. The lifecycle scope of that owner is cancelled when the view is
        // destroyed, so collectors do not outlive the views they write to. The trailing integer
        // tells apart the flows handled by the same collector class, 0, 1 and 2 here for the three
        // compression flows.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressSettingsCollector(owner, model.compressEnabled, null, settingsHelperRef, 0));
        owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressSettingsCollector(owner, model.compressPercentage, null, settingsHelperRef, 1));
        owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressSettingsCollector(owner, model.compressFileSize, null, settingsHelperRef, 2));
        final ConvertFormatBinding convertFormatRef = (ConvertFormatBinding) binding5.tagConvertFormat;
        owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(owner, model.convertFormat, null, convertFormatRef, 2));
        final ConfigurationBinding configurationRef = binding5;
        owner = getViewLifecycleOwner();
        // The three screen-level flows go to one collector class that gets the whole binding
        // rather than a single section.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapTaskLauncher(owner, model.screenState, null, configurationRef, 0));
        owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapTaskLauncher(owner, model.optionsState, null, configurationRef, 1));
        owner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapTaskLauncher(owner, model.savingState, null, configurationRef, 2));
    }

    /**
     * Idempotent: after the first successful call the null check makes later calls return without
     * touching either field.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context super_getContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(super_getContext, this);
            // Evaluated against the same host context the wrapper was built from; getContext reads
            // this flag to decide whether to answer after detach.
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Must run after a host context exists, since generatedComponent builds the component from
     * this attached fragment.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            // The factory comes from a provider on the singleton component, while settingsHelper
            // below is taken from the activity component.
            this.viewModelFactory = (BaseActions) entryPoint.singletonComponent.baseActionsProvider.get();
            ImageActions component = entryPoint.activityComponent.imageActions();
            this.settingsHelper = component;
        }
    }

    /**
     * Uses double-checked locking on componentLock, so concurrent first callers create exactly one
     * FragmentComponentManager; later calls skip the lock entirely.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Worked cases: with no host and the flag false it returns null, as a detached fragment
        // normally would. With no host and the flag true, the wrapper must already exist because
        // the flag is only set where the wrapper is built, so initComponentContext does nothing
        // and the old wrapper is returned. With a host, the wrapper is built if needed and
        // returned.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // This overload calls super first, as the Context one does. It then builds
        // the component context and injects, just like the Context overload.
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // On a repeated attach the existing wrapper must resolve to the same activity; otherwise
        // checkState fails with the quoted message instead of reusing a wrapper tied to another
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // If the framework's onAttach(Context) forwards to onAttach(Activity) when a host activity
        // exists, the work runs there first; the two calls below then do nothing because both
        // helpers are guarded.
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    /**
     * Returns the inflated root on success, or null after logging when any required child view is
     * missing. Each nested branch records in id the view it is about to look up, so the failure
     * path names the first one not found.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        // attachToRoot is false because the Fragment framework adds the returned view to its
        // container itself.
        View rootFragmentView = inflater.inflate(R.layout.fragment_configuration, container, false);

        int id = R.id.action_exit;
        AppCompatImageButton actionExitButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootFragmentView, R.id.action_exit);

        if (actionExitButton != null) {
            id = R.id.action_save;
            AppCompatButton actionSaveButton = (AppCompatButton) ViewBindings.findChildViewById(rootFragmentView, R.id.action_save);

            if (actionSaveButton != null) {
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootFragmentView, R.id.progress);

                if (progressBar != null) {
                    id = R.id.save_action_btn;
                    ConstraintLayout saveActionBtnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootFragmentView, R.id.save_action_btn);

                    if (saveActionBtnLayout != null) {
                        id = R.id.scroll;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootFragmentView, R.id.scroll);

                        if (scrollView != null) {
                            id = R.id.tag_compress;
                            View tagCompressView = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_compress);

                            if (tagCompressView != null) {
                                // Each section view is wrapped in its own binding as soon as it is
                                // found, before the next lookup.
                                CompressTagBinding compressBinding = CompressTagBinding.bindViews(tagCompressView);

                                id = R.id.tag_convert_format;
                                View convertFormatRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_convert_format);

                                if (convertFormatRoot != null) {
                                    ConvertFormatBinding convertFormat = ConvertFormatBinding.bind(convertFormatRoot);

                                    id = R.id.tag_exif;
                                    View exifRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_exif);

                                    if (exifRoot != null) {
                                        BindingGroup exifBinding = BindingGroup.bind(exifRoot);

                                        id = R.id.tag_pdf_pass;
                                        View passwordRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_pdf_pass);

                                        if (passwordRoot != null) {
                                            PdfPassBinding passwordBinding = PdfPassBinding.bind(passwordRoot);

                                            id = R.id.tag_pdf_type;
                                            View pdfTypeRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_pdf_type);

                                            if (pdfTypeRoot != null) {
                                                PdfTypeBinding pdfTypeBinding = PdfTypeBinding.bind(pdfTypeRoot);

                                                id = R.id.tag_png;
                                                View pngTagRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_png);

                                                if (pngTagRoot != null) {
                                                    PngBinding pngBinding = PngBinding.bind(pngTagRoot);

                                                    id = R.id.tag_rename;
                                                    View renameRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_rename);

                                                    if (renameRoot != null) {
                                                        // This cast throws ClassCastException, not the
                                                        // logged error, if the tag_rename view is some other
                                                        // layout type.
                                                        ConstraintLayout renameRootLayout = (ConstraintLayout) renameRoot;
                                                        id = R.id.temp_img;
                                                        // These two lookups search inside the rename section
                                                        // rather than the root view, so both children must
                                                        // be descendants of tag_rename.
                                                        AppCompatImageView renameImage = (AppCompatImageView) ViewBindings.findChildViewById(renameRoot, R.id.temp_img);

                                                        if (renameImage != null) {
                                                            id = R.id.temp_txt;
                                                            AppCompatTextView renameText = (AppCompatTextView) ViewBindings.findChildViewById(renameRoot, R.id.temp_txt);

                                                            if (renameText != null) {
                                                                // A missing image or text view leaves no else
                                                                // branch, so the failure path reports temp_img or
                                                                // temp_txt, the id set just before the lookup.
                                                                RenameTagBinding renameBinding = new RenameTagBinding(12, renameRootLayout);

                                                                id = R.id.tag_resize;
                                                                View resizeRoot = ViewBindings.findChildViewById(rootFragmentView, R.id.tag_resize);

                                                                if (resizeRoot != null) {
                                                                    ResizeBinding resizeBinding = ResizeBinding.bind(resizeRoot);

                                                                    id = R.id.twenty_percentage;
                                                                    Guideline resizeGuideline = (Guideline) ViewBindings.findChildViewById(rootFragmentView, R.id.twenty_percentage);

                                                                    if (resizeGuideline != null) {
                                                                        // The root is assumed to be a ConstraintLayout; both
                                                                        // onViewCreated and the return value read it back
                                                                        // through binding.root.
                                                                        ConstraintLayout root = (ConstraintLayout) rootFragmentView;

                                                                        ConfigurationBinding b1 = new ConfigurationBinding(0);
                                                                        b1.root = root;
                                                                        b1.actionExit = actionExitButton;
                                                                        b1.actionSave = actionSaveButton;
                                                                        b1.progress = progressBar;
                                                                        b1.tagCompress = compressBinding;
                                                                        b1.tagConvertFormat = convertFormat;
                                                                        b1.tagExif = exifBinding;
                                                                        b1.tagPdfPass = passwordBinding;
                                                                        b1.tagPdfType = pdfTypeBinding;
                                                                        b1.tagPng = pngBinding;
                                                                        b1.tagRename = renameBinding;
                                                                        b1.tagResize = resizeBinding;
                                                                        // These three fields hold the same binding objects
                                                                        // as tagPng, tagExif and tagPdfType, so a change
                                                                        // made through either name is visible through the
                                                                        // other.
                                                                        b1.firstToggle = pngBinding;
                                                                        b1.secondToggle = exifBinding;
                                                                        b1.choiceGroup = pdfTypeBinding;

                                                                        // Assigned before the view model is touched, so the
                                                                        // binding already exists when onViewCreated runs.
                                                                        binding = b1;

                                                                        ConfigurationViewModel viewModel = (ConfigurationViewModel) this.viewModel.getValue();

                                                                        // Load the stored settings into the view model
                                                                        Settings currSettings = (Settings) viewModel.configuration.state.getValue();

                                                                        // Runs on every view creation, so whatever the view
                                                                        // model held before is overwritten with the values
                                                                        // from configuration.state, one setter per stored
                                                                        // field.
                                                                        viewModel.setCompress(currSettings.isCompress());
                                                                        viewModel.setPercentage(currSettings.getPercentage());
                                                                        viewModel.setFileSize(currSettings.getFileSize());
                                                                        viewModel.setResize(currSettings.getResize());
                                                                        viewModel.setResizerState(currSettings.getResizerState());
                                                                        viewModel.setPixelState(currSettings.getPixelState());
                                                                        viewModel.setResolution(currSettings.getResolution());
                                                                        viewModel.setConvert(currSettings.getConvert());
                                                                        viewModel.setPng(currSettings.getPng());
                                                                        viewModel.setPdfTypeState(currSettings.getPdfTypeState());

                                                                        String password = currSettings.getPassword();
                                                                        // The password goes into passwordState through its setter.
                                                                        viewModel.setPassword(password);

                                                                        viewModel.setNameState(currSettings.getNameState());
                                                                        viewModel.setFileName(currSettings.getFileName());
                                                                        viewModel.setExif(currSettings.getExif());
                                                                        viewModel.setPreserver(currSettings.getPreserver());

                                                                        // Reads the field just assigned, so the returned
                                                                        // root is the same view inflated above.
                                                                        ConfigurationBinding binding = this.binding;
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;

                                                                        return constraintLayout;
                                                                    } else {
                                                                        id = R.id.twenty_percentage;
                                                                    }
                                                                } else {
                                                                    id = R.id.tag_resize;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        id = R.id.tag_rename;
                                                    }
                                                } else {
                                                    id = R.id.tag_png;
                                                }
                                            } else {
                                                id = R.id.tag_pdf_type;
                                            }
                                        } else {
                                            id = R.id.tag_pdf_pass;
                                        }
                                    } else {
                                        id = R.id.tag_exif;
                                    }
                                } else {
                                    id = R.id.tag_convert_format;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the log message.
        String resName = rootFragmentView.getResources().getResourceName(id);
        AppLog.error("Missing required view with ID: ".concat(resName));

        // Returning null leaves binding unset for this view and means the framework does not call
        // onViewCreated.
        return null;
    }
}
