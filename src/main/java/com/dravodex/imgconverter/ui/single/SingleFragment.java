/*
 * Hosts one screen as a Hilt-injected fragment: it inflates fragment_single, checks that every
 * required child view is present, and gathers the sections into a NativeAdViews binding held in
 * the binding field. onAttach first wraps the context and injects glideUtil and baseUtil from the
 * generated component, and onGetLayoutInflater makes inflation use that wrapped context.
 * onViewCreated then starts one coroutine per ConvertViewModel flow to render state into the
 * sections, and sets listeners that send user actions to the same view model or to this fragment.
 * The binding exists only between onCreateView and onDestroyView, and both onViewCreated passes
 * need it to be non-null.
 */
package com.dravodex.imgconverter.ui.single;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;

import unnamed.ResizeBinding;
import unnamed.BindingGroup;
import unnamed.DocumentFileWrapper;
import unnamed.BatchTaskCoroutine;
import unnamed.ImageResultCallback;
import unnamed.FileNameWatcher;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentComponentImpl;
import unnamed.GlideUtil;
import unnamed.SeekBarListener;
import unnamed.MenuHolder;
import unnamed.CompressTagBinding;
import unnamed.ConvertFormatBinding;
import unnamed.ItemClickListener;
import unnamed.SingleClickListener;
import unnamed.ConvertViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewClickListener;
import unnamed.PngBinding;
import unnamed.ProviderFunction;
import unnamed.FileUtils2;
import unnamed.ClickHandler;
import unnamed.ButtonClickListener;
import unnamed.ItemClickListener2;
import unnamed.ImageActions;
import unnamed.PdfPassBinding;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppLog;
import unnamed.FooterBinding;
import unnamed.ChoiceClickListener;
import unnamed.NativeAdViews;
import unnamed.ConversionCoroutine;
import unnamed.BatchEditCoroutine;
import unnamed.ItemViews;

/**
 * Implements Hilt's GeneratedComponentManager by hand, so injection depends on onAttach calling
 * injectOnce before any injected field is read.
 */
public final class SingleFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Injected from the singleton component in injectOnce and null until then.
     */
    public GlideUtil glideUtil;
    /**
     * Set by injectOnce from the activity component; read it through getBaseUtil, which throws
     * while it is still null.
     */
    public ImageActions baseUtil;
    /**
     * Assigned at the end of onCreateView only after every lookup succeeds, and set back to null
     * in onDestroyView, so it is non-null only while the view exists.
     */
    public NativeAdViews binding;
    /**
     * Built lazily by initContextOnce and then reused; getContext returns it in place of the raw
     * host context.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published inside the synchronized block in generatedComponent is
     * seen fully built by threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Holds Hilt's FragmentGetContextFix flag; when false, getContext returns null once the
     * fragment has no host context.
     */
    public boolean contextInjected = false;
    /**
     * Guards injectOnce so that a second onAttach does not inject the fields again.
     */
    public boolean injected = false;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment reaches the STARTED state.
     */
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher;
    /**
     * Lazy holder, so ConvertViewModel is created or looked up only on the first getValue call in
     * onViewCreated.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;

    /**
     * Sets up the lazy view model and the result launcher during construction, before any
     * lifecycle callback runs.
     */
    public SingleFragment() {
        // The three producers differ only in their index (0, 1, 2), and the order in which they
        // are passed below gives each its role.
        ProviderFunction storeProducer = new ProviderFunction(this, 0);
        ProviderFunction providerfunction = new ProviderFunction(this, 1);
        ProviderFunction providerfunction1 = new ProviderFunction(this, 2);

        // ViewModelLazy takes the store producer, then the factory producer, then the extras
        // producer, so index 0 supplies the store, index 2 the factory and index 1 the creation
        // extras.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ConvertViewModel.class), storeProducer, providerfunction1, providerfunction
        );

        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Results of activities started through this launcher are delivered to
        // ImageResultCallback, which holds a reference to this fragment.
        this.pickImageLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract, new ImageResultCallback(20, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The legacy Activity overload does the same setup as the Context overload, plus a check
        // that the fragment is not reattached to a different activity.
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already exists only if the fragment was attached before; the check then
        // requires that the wrapper's activity is the one now attaching, so a fragment kept across
        // an activity recreation fails here.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // The context must be wrapped before injection, because both steps rely on the fragment's
        // Hilt component.
        this.initContextOnce();
        this.injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Each overload calls initContextOnce and injectOnce, but both methods return early after
        // their first run, so it does not matter which overload runs or whether both do.
        super.onAttach(context);
        this.initContextOnce();
        this.injectOnce();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass on the inflater throws NullPointerException for a null inflater, so
        // this line acts as a non-null check.
        inflater.getClass();
        // Inflates with attachToRoot false; the fragment manager adds the returned view to the
        // container later.
        View inflatedView = inflater.inflate(R.layout.fragment_single, container, false);

        // Find and bind progress view
        View progressView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.layout_progress);
        // Each lookup below follows the same rule: if a required view is absent, the missing
        // resource name is passed to AppLog.fail and null is returned, and binding keeps its
        // previous value.
        if (progressView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.layout_progress)));
            return null;
        }
        // The progress section is bound as a whole by DocumentFileWrapper.bind, unlike the footer
        // and toolbar below, whose children are looked up one by one here.
        DocumentFileWrapper progressBinding = DocumentFileWrapper.bind(progressView);

        // Scroll view is only checked for presence
        ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.scrollView);
        if (scrollView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.scrollView)));
            return null;
        }

        // Find Fragment layout Tag
        View compressView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_compress);
        if (compressView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_compress)));
            return null;
        }
        CompressTagBinding compressBinding = CompressTagBinding.bindViews(compressView);
        // Find Fragment layout Tag
        View convertFormatView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_convert_format);
        if (convertFormatView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_convert_format)));
            return null;
        }
        ConvertFormatBinding convertFormatBinding = ConvertFormatBinding.bind(convertFormatView);
        // Find Fragment layout Tag
        View exifView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_exif);
        if (exifView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_exif)));
            return null;
        }
        BindingGroup exifBinding = BindingGroup.bind(exifView);
        // Find Fragment layout Tag
        View footerView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_footer);
        if (footerView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_footer)));
            return null;
        }
        // Footer children are searched inside footerView rather than the whole layout, so a view
        // with the same id in another section cannot satisfy the lookup.
        ConstraintLayout changeButton = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.change_photo_action);
        if (changeButton == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.change_photo_action)));
            return null;
        }
        ConstraintLayout cropButton = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.crop_action);
        if (cropButton == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.crop_action)));
            return null;
        }
        AppCompatImageButton doneButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.done_Img);
        if (doneButton == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.done_Img)));
            return null;
        }
        // The guidelines and the temp image and text views are only checked for presence; only the
        // three action views are kept in FooterBinding.
        Guideline guidelineLeftCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.guidelineLeftCenter);
        if (guidelineLeftCenter == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.guidelineLeftCenter)));
            return null;
        }
        Guideline guidelineVerticalCenter = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.guidelineVerticalCenter);
        if (guidelineVerticalCenter == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.guidelineVerticalCenter)));
            return null;
        }
        AppCompatImageView addImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.temp_add_img);
        if (addImg == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.temp_add_img)));
            return null;
        }
        AppCompatTextView addText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.temp_add_text);
        if (addText == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.temp_add_text)));
            return null;
        }
        AppCompatImageView cropImg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.temp_crop_img);
        if (cropImg == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.temp_crop_img)));
            return null;
        }
        AppCompatTextView cropText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(footerView, R.id.temp_crop_text);
        if (cropText == null) {
            AppLog.fail("Missing required view with ID: ".concat(footerView.getResources().getResourceName(R.id.temp_crop_text)));
            return null;
        }
        ConstraintLayout footerRoot = (ConstraintLayout) footerView;
        // Later code reads these views back as doneImg, changePhotoAction and cropAction; the
        // leading 4 is the constructor's first argument and carries no view.
        FooterBinding footerBinding = new FooterBinding(
                4,
                changeButton,
                cropButton,
                doneButton
        );
        // Find Fragment layout Tag
        View holderView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_holder);
        if (holderView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_holder)));
            return null;
        }
        MenuHolder holderBinding = MenuHolder.bind(holderView);
        // Find Fragment layout Tag
        View pdfPassView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_pdf_pass);
        if (pdfPassView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_pdf_pass)));
            return null;
        }
        PdfPassBinding pdfPassBinding = PdfPassBinding.bind(pdfPassView);
        // Find Fragment layout Tag
        View pngView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_png);
        if (pngView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_png)));
            return null;
        }
        PngBinding pngBinding = PngBinding.bind(pngView);
        // Find Fragment layout Tag
        View resizeView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_resize);
        if (resizeView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_resize)));
            return null;
        }
        ResizeBinding resizeBinding = ResizeBinding.bind(resizeView);
        // Find Fragment layout Tag
        View toolBarView = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.tag_toolbar);
        if (toolBarView == null) {
            AppLog.fail("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.tag_toolbar)));
            return null;
        }
        // Toolbar children are looked up inside toolBarView in the same way as the footer
        // children.
        AppCompatImageButton exitButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(toolBarView, R.id.action_exit);
        if (exitButton == null) {
            AppLog.fail("Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(R.id.action_exit)));
            return null;
        }
        AppCompatImageButton deleteFileTextBtn = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(toolBarView, R.id.clear_file_name_img);
        if (deleteFileTextBtn == null) {
            AppLog.fail("Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(R.id.clear_file_name_img)));
            return null;
        }
        // Both percentage guidelines are only checked for presence and are not stored in
        // toolbarBinding.
        Guideline eightyPercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(toolBarView, R.id.eighty_percentage);
        if (eightyPercentage == null) {
            AppLog.fail("Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(R.id.eighty_percentage)));
            return null;
        }
        AppCompatEditText fileNameEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(toolBarView, R.id.file_name_edit_text);
        if (fileNameEditText == null) {
            AppLog.fail("Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(R.id.file_name_edit_text)));
            return null;
        }
        ConstraintLayout toolBarRoot = (ConstraintLayout) toolBarView;
        Guideline twentyPercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(toolBarView, R.id.twenty_percentage);
        if (twentyPercentage == null) {
            AppLog.fail("Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(R.id.twenty_percentage)));
            return null;
        }
        // The order sets the slots that onViewCreated reads: first is the exit button, second the
        // clear-file-name button and third the file-name edit text.
        BindingGroup toolbarBinding = new BindingGroup(
                4,
                exitButton,
                deleteFileTextBtn,
                fileNameEditText
        );

        ConstraintLayout layout = (ConstraintLayout) inflatedView;
        // Gathers every section binding into one holder, so onViewCreated and the collectors can
        // reach all sections through one object.
        NativeAdViews views = new NativeAdViews();
        views.layoutProgress = progressBinding;
        views.tagCompress = compressBinding;
        views.tagConvertFormat = convertFormatBinding;
        views.tagExif = exifBinding;
        views.tagFooter = footerBinding;
        views.tagHolder = holderBinding;
        views.tagPdfPass = pdfPassBinding;
        views.tagPng = pngBinding;
        views.tagResize = resizeBinding;
        views.tagToolbar = toolbarBinding;
        // Assigned only here, after all lookups have passed, so a failed lookup never leaves a
        // partly filled binding.
        this.binding = views;

        // The constraint layout is the root view for the whole fragment
        // so we can safely return it
        layout.getClass();
        return layout;
    }

    // Observe view model state and render it into the views
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException early if the view is null, in the same way as the inflater
        // check.
        view.getClass();
        androidx.lifecycle.ViewModelLazy lazyViewModel = this.viewModel;
        // The first getValue creates or retrieves the ConvertViewModel through the producers set
        // up in the constructor.
        ConvertViewModel viewModel = (ConvertViewModel) lazyViewModel.getValue();
        NativeAdViews nativeAdViews = this.binding;
        // Fails at once if binding is null, before any collector receives a reference to it.
        nativeAdViews.getClass();
        // Each collector runs in the view lifecycle owner's scope, so it is cancelled when the
        // view is destroyed rather than when the fragment is, and so never touches a binding from
        // a destroyed view.
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper = viewModel.imageState;
        // Collects imageState, passing the view model, this fragment and the views; the trailing
        // int is the argument that each collector class is built with, and it differs between
        // collectors of the same class.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchEditCoroutine(lifecycleOwnerWrapper, flowWrapper, null, viewModel, this, nativeAdViews, 3));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper1 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper1 = viewModel.resultState;
        // resultState and messageEvents below both go to ConversionCoroutine, told apart by 22 and
        // 23; note that the fragment and the views are passed in swapped order.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(lifecycleOwnerWrapper1, flowWrapper1, null, this, nativeAdViews, 22));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper2 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper2 = viewModel.progressState;
        // Five plain state flows (progress, file name, compress, format, png, exif and resize) use
        // BatchTaskCoroutine, each with its own int from 0 to 6 and only the views as target.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper2, flowWrapper2, null, nativeAdViews, 1));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper3 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.SharedFlow eventFlowWrapper = viewModel.messageEvents;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(lifecycleOwnerWrapper3, eventFlowWrapper, null, nativeAdViews, this, 23));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper4 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper3 = viewModel.fileNameState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper4, flowWrapper3, null, nativeAdViews, 2));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper5 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper4 = viewModel.compressState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper5, flowWrapper4, null, nativeAdViews, 3));
        // The quality and width properties are collected into the compress section itself, with 1
        // and 2 telling the two collectors apart; both run in the same owner's scope as the
        // compressState collector.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.CompressSettingsCollector(lifecycleOwnerWrapper5, viewModel.getQualityProperty(), null, (CompressTagBinding) nativeAdViews.tagCompress, 1));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.CompressSettingsCollector(lifecycleOwnerWrapper5, viewModel.getWidthProperty(), null, (CompressTagBinding) nativeAdViews.tagCompress, 2));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper6 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper5 = viewModel.formatState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper6), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper6, flowWrapper5, null, nativeAdViews, 4));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper7 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper6 = viewModel.pngState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper7), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper7, flowWrapper6, null, nativeAdViews, 5));
        androidx.lifecycle.LifecycleOwner lifecycleOwnerWrapper8 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow flowWrapper7 = viewModel.exifState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerWrapper8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(lifecycleOwnerWrapper8, flowWrapper7, null, nativeAdViews, 6));
        androidx.lifecycle.LifecycleOwner flowWrapper8 = this.getViewLifecycleOwner();
        kotlinx.coroutines.flow.StateFlow lifecycleHelper = viewModel.resizeState;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(flowWrapper8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchTaskCoroutine(flowWrapper8, lifecycleHelper, null, nativeAdViews, 0));

        // Wire user interactions to the view model
        ConvertViewModel viewModel2 = (ConvertViewModel) lazyViewModel.getValue();
        NativeAdViews nativeAdViews2 = this.binding;
        nativeAdViews2.getClass();
        FooterBinding footerBinding = (FooterBinding) nativeAdViews2.tagFooter;
        BindingGroup toolbarBinding = (BindingGroup) nativeAdViews2.tagToolbar;

        FileUtils2 fileUtil = FileUtils2.INSTANCE;
        ((AppCompatImageButton) toolbarBinding.first).setOnClickListener(new SingleClickListener(this, 3));
        ((AppCompatEditText) toolbarBinding.third).addTextChangedListener(new FileNameWatcher(this));
        ((AppCompatImageButton) toolbarBinding.second).setOnClickListener(new ClickHandler(12, this, toolbarBinding));

        // The menu holder's first and second item images share ViewClickListener and differ by the
        // ints 2 and 3.
        MenuHolder menuHolder = (MenuHolder) nativeAdViews2.tagHolder;
        ((AppCompatImageView) ((ItemViews) menuHolder.firstItem).imageView).setOnClickListener(new ViewClickListener(this, viewModel2, 2));
        ((AppCompatImageView) ((ItemViews) menuHolder.secondItem).imageView).setOnClickListener(new ViewClickListener(this, viewModel2, 3));


        CompressTagBinding compressBinding = (CompressTagBinding) nativeAdViews2.tagCompress;
        AppCompatSeekBar qualitySeekBar = (AppCompatSeekBar) compressBinding.qualitySeekBar;
        AppCompatSeekBar widthSeekBar = (AppCompatSeekBar) compressBinding.widthSeekBar;
        // setMin exists only from API 26 on; on older devices both bars keep their default minimum
        // of 0, so the view model can receive a quality or width of 0 there.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            qualitySeekBar.setMin(1);
            widthSeekBar.setMin(10);
        }
        // With the bounds above, quality ranges from 1 to 100 and width from 10 to 3072 on API 26
        // and later; for example, the width bar's left end reports 10, not 0.
        qualitySeekBar.setMax(100);
        widthSeekBar.setMax(3072);

        ((AppCompatImageButton) compressBinding.actionButton).setOnClickListener(new ChoiceClickListener(viewModel2, compressBinding));
        ((ConstraintLayout) compressBinding.container).setOnClickListener(new ButtonClickListener(compressBinding, 2));
        ((AppCompatTextView) compressBinding.firstValueText).setOnClickListener(new SingleClickListener(this, 4));
        ((AppCompatTextView) compressBinding.secondValueText).setOnClickListener(new SingleClickListener(this, 5));
        ((RadioButton) compressBinding.firstRadioButton).setOnClickListener(new ChoiceClickListener( viewModel2, 3));
        ((RadioButton) compressBinding.secondRadioButton).setOnClickListener(new ChoiceClickListener( viewModel2, 4));
        // Seek bar changes go straight to the view model, with 0 marking quality and 1 marking
        // width.
        qualitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(viewModel2, 0));
        widthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(viewModel2, 1));


        ((ConstraintLayout) ((ResizeBinding) nativeAdViews2.tagResize).container).setOnClickListener(new SingleClickListener(this, 0));


        // Each of the seven format radio buttons sends its own int from 5 to 11 to the view model
        // through ChoiceClickListener, so these ints must stay distinct from 3 and 4, which the
        // compress radio buttons use.
        ConvertFormatBinding formatBinding  = (ConvertFormatBinding) nativeAdViews2.tagConvertFormat;
        ((RadioButton) formatBinding.firstOption).setOnClickListener(new ChoiceClickListener(viewModel2, 5));
        ((RadioButton) formatBinding.secondOption).setOnClickListener(new ChoiceClickListener(viewModel2, 6));
        ((RadioButton) formatBinding.thirdOption).setOnClickListener(new ChoiceClickListener(viewModel2, 7));
        ((RadioButton) formatBinding.fourthOption).setOnClickListener(new ChoiceClickListener(viewModel2, 8));
        ((RadioButton) formatBinding.fifthOption).setOnClickListener(new ChoiceClickListener(viewModel2, 9));
        ((RadioButton) formatBinding.sixthOption).setOnClickListener(new ChoiceClickListener(viewModel2, 10));
        ((RadioButton) formatBinding.seventhOption).setOnClickListener(new ChoiceClickListener(viewModel2, 11));


        // The PNG checkbox reports to the view model, while the container click is handled inside
        // pngBinding and the action button is handled by this fragment.
        PngBinding pngBinding = (PngBinding) nativeAdViews2.tagPng;
        ((AppCompatCheckBox) pngBinding.checkBox).setOnClickListener(new ClickHandler(13, viewModel2, pngBinding));
        ((ConstraintLayout) pngBinding.container).setOnClickListener(new ItemClickListener2(pngBinding, 2));
        ((AppCompatImageButton) pngBinding.actionButton).setOnClickListener(new SingleClickListener(this, 6));

        PdfPassBinding pdfPassBinding = (PdfPassBinding) nativeAdViews2.tagPdfPass;
        ((ConstraintLayout) pdfPassBinding.container).setOnClickListener(new SingleClickListener(this, 1));


        // The exif section uses the same pattern as the PNG one: second is the checkbox, third the
        // container and first the action button.
        BindingGroup exifBinding = (BindingGroup) nativeAdViews2.tagExif;
        ((AppCompatCheckBox) exifBinding.second).setOnClickListener(new ClickHandler(14, viewModel2, exifBinding));
        ((ConstraintLayout) exifBinding.third).setOnClickListener(new ItemClickListener(13, exifBinding));
        ((AppCompatImageButton) exifBinding.first).setOnClickListener(new SingleClickListener(this, 7));

        ((AppCompatImageButton) footerBinding.doneImg).setOnClickListener(new ViewClickListener(viewModel2, this));

        ((ConstraintLayout) footerBinding.changePhotoAction).setOnClickListener(new SingleClickListener(this, 2));
        ((ConstraintLayout) footerBinding.cropAction).setOnClickListener(new ViewClickListener(this, viewModel2, 1));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when it is called
     * before injectOnce has run.
     */
    public final ImageActions getBaseUtil() {
        ImageActions baseUtil = this.baseUtil;
        if (baseUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseUtil");
            throw null;
        } else {
            return baseUtil;
        }
    }

    /**
     * Runs its body only while no wrapper exists, so later calls keep the first wrapper even if
     * the host context changes.
     */
    public final void initContextOnce() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Reads the flag from the raw host context, since getContext in this class is
            // overridden to return the wrapper.
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the component is fetched, so a call made again during injection does
     * not inject a second time.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The cast to FragmentComponentImpl requires the Hilt component built for this
            // fragment to have that type.
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();

            // glideUtil comes from a singleton-scoped provider and baseUtil from the activity
            // component, so both can outlive this fragment.
            this.glideUtil = (GlideUtil) component.singletonComponent.glideUtilProvider.get();
            this.baseUtil = component.activityComponent.provideBaseUtil();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field drops all view references, so nothing in the fragment keeps the
        // destroyed view hierarchy reachable.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper means views inflated through it see the
        // fragment's component context instead of the bare activity.
        android.content.ContextWrapper contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this);
        baseLayoutInflater = baseLayoutInflater.cloneInContext(contextWrapper);
        return baseLayoutInflater;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; in every other
        // case it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextOnce();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read avoids taking the lock once the manager
        // exists, and the second read inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;

            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager creates the component on its first call and returns the same component on
        // later calls.
        return this.componentManager.generatedComponent();
    }
}
