/*
 * Lets the user choose how images are resized (original size, auto, or a custom percentage or
 * pixel size with a fit mode) and writes that choice into one of three settings view models,
 * picked from the navigation arguments. Hilt injection runs at attach through a wrapped context
 * and a lazily created component. onCreateView then binds every required view, and onViewCreated
 * passes the chosen view model to bindListeners and observeViewModels, which collect first values
 * (and, in the default case, ongoing resolution updates) on the view lifecycle. updateResizeMode
 * and updateFitMode keep the resizeMode and fitMode fields in step with the radio buttons and
 * layouts. On Apply, handleSubmit validates the fields for the stored mode, writes them to the
 * view model and calls applyAndDismiss, which navigates up.
 */
package com.dravodex.imgconverter.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.Resolution;

import unnamed.ConfigurationViewModel;
import unnamed.AutoResize;
import unnamed.BaseActions;
import unnamed.ClickHandler;
import unnamed.ConversionCoroutine;
import unnamed.ConversionSettings;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.ConvertViewModel;
import unnamed.ConverterSettingsViewModel;
import unnamed.CustomResize;
import unnamed.CustomType;
import unnamed.ArgsSupplier;
import unnamed.DialogOptions;
import unnamed.ActivityViewModelSupplier;
import unnamed.DimensionListener;
import unnamed.ImageActions;
import unnamed.ApplicationComponent;
import unnamed.FragmentComponentImpl;
import unnamed.ImageConvertLambda;
import unnamed.NumericChecks;
import unnamed.ObserveFlowCoroutine;
import unnamed.PercentageType;
import unnamed.PixelType;
import unnamed.PremiumSuccessBinding;
import unnamed.ResizeClickListener;
import unnamed.ResizeLayoutBinding;
import unnamed.ResizerState;
import unnamed.OriginalResize;
import unnamed.FitToBoth;
import unnamed.FitToWidth;
import unnamed.FitToHeight;
import unnamed.FileUtils2;
import unnamed.ResizeSeekBarListener;
import unnamed.ResizeTextWatcher;
import unnamed.SimpleClickListener;
import unnamed.SingleFieldWatcher;

public final class ResizeDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Hilt wrapper around the base context, created once by initContextWrapper; getContext returns
     * it in place of the base context.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; it stays null until the first call.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Assigned only in onCreateView and cleared in onDestroyView, so every method that reads it
     * (bindListeners, observeViewModels, handleSubmit, the update methods) must run while the view
     * exists, or it throws NullPointerException.
     */
    public ResizeLayoutBinding binding;
    public boolean pendingUpdate;
    public double savedHeightRatio;
    public double savedWidthRatio;
    /**
     * Injected in injectOnce from the singleton component; updateDimensionLabels throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ConversionSettings taskUtil;
    /**
     * Injected from the activity component and read through getBaseUtil, which throws if injection
     * has not run.
     */
    public ImageActions baseUtil;
    /**
     * Injected from the singleton component; read through getStringUtil for warning messages and
     * label strings.
     */
    public BaseActions stringUtil;
    /**
     * Holds the result of the Hilt flag check taken when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean contextReady = false;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce, so the two onAttach overloads, which both run during a single attach,
     * inject only once.
     */
    public boolean injected = false;
    /**
     * Lazy holders resolved on first getValue. onViewCreated resolves only the one its options
     * select, while observeViewModels and updateDimensionLabels read the ConvertViewModel holder
     * directly.
     */
    public final androidx.lifecycle.ViewModelLazy resizeViewModel$delegate;
    /**
     * Resolved in onViewCreated when fromConversion is set and fromPercentage is not;
     * applyAndDismiss calls applySettings on it in that same case.
     */
    public final androidx.lifecycle.ViewModelLazy pixelViewModel$delegate;
    /**
     * Resolved only when fromPercentage is set; applyAndDismiss makes no applySettings call on it.
     */
    public final androidx.lifecycle.ViewModelLazy percentageViewModel$delegate;
    /**
     * True while updateFitMode rewrites the edit texts and false once it finishes. It starts true,
     * so it stays true until the first updateFitMode completes, and it also stays true if a branch
     * there throws.
     */
    public boolean updatingFitMode;
    /**
     * Last value passed to updateFitMode. handleSubmit does not read it; it takes the fit from the
     * checked radio button instead.
     */
    public DimensionListener fitMode;
    /**
     * Last value passed to updateResizeMode; handleSubmit branches on this field, not on which
     * mode radio button is checked.
     */
    public ResizerState resizeMode;
    /**
     * Lazily supplies the navigation arguments; getOptions casts its value, and the fromPercentage
     * and fromConversion flags read from it choose the view model.
     */
    public final androidx.navigation.NavArgsLazy optionsHolder$delegate;

    /**
     * Each view model gets a lazy delegate built from three DialogSuppliers; the integer tags
     * select what each supplier returns. Until the state flows deliver, the dialog starts as
     * FitToBoth with OriginalResize.
     */
    public ResizeDialog() {
        // Tags 0 to 2 belong to the ConvertViewModel holder, 3 to 5 to MultipleViewModel and 6 to
        // 8 to ConfigurationViewModel; ConvertViewModel is the path used when neither option flag
        // is set.
        this.resizeViewModel$delegate = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
        this.pixelViewModel$delegate = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class), new ActivityViewModelSupplier(this, 3), new ActivityViewModelSupplier(this, 5), new ActivityViewModelSupplier(this, 4));
        this.percentageViewModel$delegate = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigurationViewModel.class), new ActivityViewModelSupplier(this, 6), new ActivityViewModelSupplier(this, 8), new ActivityViewModelSupplier(this, 7));
        this.updatingFitMode = true;
        this.fitMode = FitToBoth.INSTANCE;
        this.resizeMode = OriginalResize.INSTANCE;
        this.optionsHolder$delegate = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogOptions.class), new ArgsSupplier(9, this));
    }

    /**
     * Returns the injected ImageActions. When the field is null the intrinsic always throws
     * UninitializedPropertyAccessException, and the throw null after it only ends that path for
     * Java's definite-return rule.
     */
    public final ImageActions getBaseUtil() {
        ImageActions qm = this.baseUtil;
        if (qm != null) return qm;
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseUtil");
        throw null;
    }

    /**
     * Reads the navigation arguments through the lazy holder; methods in this class call it each
     * time instead of keeping the result.
     */
    public final DialogOptions getOptions() {
        return (DialogOptions) this.optionsHolder$delegate.getValue();
    }

    /**
     * Same null handling as getBaseUtil, for the helper that supplies strings and shows messages.
     */
    public final BaseActions getStringUtil() {
        BaseActions w = this.stringUtil;
        if (w != null) return w;
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stringUtil");
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            Object nullCheckLock = this.componentLock;
            synchronized (nullCheckLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the fragment component that injectOnce casts
        // and reads.
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null only before any attach, when the base context is null and contextReady is still
     * false. Otherwise it builds the wrapper on first use and returns it, even once super.getContext()
     * becomes null, provided contextReady was recorded true.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Only the first call builds the wrapper, so the wrapper stays bound to the base context
     * present at that time; later calls do nothing.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Pairs the base context with this fragment so the wrapper is tied to it.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextReady takes the flag result for this base context; getContext relies on it
            // once the base context is gone.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before any lookup, so a repeat call is a no-op even if a lookup below
     * throws.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The cast fixes the component type; any other generated component type fails here
            // with ClassCastException.
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ApplicationComponent singleton = component.singletonComponent;
            // taskUtil and stringUtil come from singleton-scope providers; baseUtil is the only
            // one fetched through the activity component.
            this.taskUtil = (ConversionSettings) singleton.conversionSettingsProvider.get();
            this.baseUtil = component.activityComponent.provideBaseUtil();
            this.stringUtil = (BaseActions) singleton.baseActionsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When there is a host activity, super.onAttach(context) calls the Activity overload
        // below. There contextWrapper is still null, so the check passes, the wrapper is built and
        // injection runs, and the two calls that follow here then do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // checkState throws IllegalStateException when a wrapper already exists and its activity
        // differs from the one being attached, that is, when this same instance is attached to
        // another activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so each of the three
        // steps checks it.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // With cancel turned off here and outside taps turned off below, neither back nor a
            // tap outside dismisses the dialog.
            dialog.setCancelable(false);
        }

        Dialog touchDialog = this.getDialog();
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }

        Dialog layoutDialog = this.getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window whose
                // height fits its content; this is reapplied on every start.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // fromPercentage is checked first, so with both flags true the ConfigurationViewModel is
        // used, and with both false the ConvertViewModel. Only the chosen holder is resolved, and
        // the same instance goes to both calls.
        if (getOptions().fromPercentage) {
            ConfigurationViewModel percentageViewModel = (ConfigurationViewModel) this.percentageViewModel$delegate.getValue();
            bindListeners(percentageViewModel);
            observeViewModels(percentageViewModel);
        } else if (getOptions().fromConversion) {
            MultipleViewModel pixelViewModel = (MultipleViewModel) this.pixelViewModel$delegate.getValue();
            bindListeners(pixelViewModel);
            observeViewModels(pixelViewModel);
        } else {
            ConvertViewModel resizeViewModel = (ConvertViewModel) this.resizeViewModel$delegate.getValue();
            bindListeners(resizeViewModel);
            observeViewModels(resizeViewModel);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater handed to onCreateView is cloned with a Hilt context wrapper for this
        // fragment, so the views inflated there get that wrapper as their context.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void bindListeners(ConverterSettingsViewModel settings) {
        // Reads the binding created in onCreateView, so this must run after it; onViewCreated is
        // the caller in this class.
        ResizeLayoutBinding binding = this.binding;
        PremiumSuccessBinding action = binding.action;
        AppCompatSeekBar resizeSeekBar = binding.resizeSeekbar;
        if (android.os.Build.VERSION.SDK_INT >= 26) {

            // setMin exists only from API 26. Below that the bar keeps the framework minimum of 0,
            // so progress 0 is possible on older devices.
            resizeSeekBar.setMin(1);
        }

        // The integer passed to each shared listener class picks its behaviour, and within each
        // class the values used here are all distinct. Only the preserve checkbox and the Apply
        // button get the view model itself; the others get the dialog, the binding or both.
        binding.checkboxPreserve.setOnClickListener(new ClickHandler(10, binding, settings));
        resizeSeekBar.setOnSeekBarChangeListener(new ResizeSeekBarListener(this, binding));
        binding.percentageEditText.addTextChangedListener(new SingleFieldWatcher(1, binding));
        // Width and height watchers share one class and are told apart by the last argument: 0 for
        // width and 1 for height.
        binding.adjustWidthEdit.addTextChangedListener(new ResizeTextWatcher(this, binding, 0));
        binding.adjustHeightEdit.addTextChangedListener(new ResizeTextWatcher(this, binding, 1));
        ((AppCompatButton) action.cancelButton).setOnClickListener(new ResizeClickListener(this, 2));
        ((AppCompatButton) action.confirmButton).setOnClickListener(new ClickHandler(11, this, settings));
        // The mode rows, the custom tabs and the three fit buttons all use ResizeClickListener
        // with this dialog, each with its own tag from 0 to 8; tag 2 went to cancel above.
        binding.radioOriginal.setOnClickListener(new ResizeClickListener(this, 3));
        binding.radioAuto.setOnClickListener(new ResizeClickListener(this, 4));
        binding.radioCustom.setOnClickListener(new ResizeClickListener(this, 5));
        binding.radioPercentage.setOnClickListener(new ResizeClickListener(this, 6));
        binding.radioPixels.setOnClickListener(new ResizeClickListener(this, 7));
        binding.fitExact.setOnClickListener(new ResizeClickListener(this, 8));
        binding.fitToWidth.setOnClickListener(new ResizeClickListener(this, 0));
        binding.fitToHeight.setOnClickListener(new ResizeClickListener(this, 1));
        binding.customTag.setOnClickListener(new ClickHandler(9, this, binding));
        binding.customDimension.setOnClickListener(new SimpleClickListener(12, binding));
    }

    /**
     * Starts four or five collectors in the view lifecycle scope, so all of them are cancelled
     * when the view is destroyed.
     */
    public final void observeViewModels(ConverterSettingsViewModel settings) {
        ResizeLayoutBinding binding = this.binding;
        kotlinx.coroutines.flow.StateFlow percentageState = settings.percentageState;
        // take(1) on a StateFlow completes with its current value at once, so this collector sees
        // one percentage value and ends; later changes are not observed here.
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.take(percentageState, 1);
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // ConversionCoroutine gets the one-value flow together with this dialog, the binding and
        // tag 14.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(lifecycleOwner, flow, null, this, binding, 14));
        kotlinx.coroutines.flow.StateFlow fitState = settings.fitState;
        kotlinx.coroutines.flow.Flow flow2 = kotlinx.coroutines.flow.FlowKt.take(fitState, 1);
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        // Fit state uses the same one-shot pattern; its coroutine receives this dialog with tag 0.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveFlowCoroutine(lifecycleOwner2, flow2, null, this, 0));
        kotlinx.coroutines.flow.StateFlow resizeState = settings.resizeState;
        kotlinx.coroutines.flow.Flow flow3 = kotlinx.coroutines.flow.FlowKt.take(resizeState, 1);
        androidx.lifecycle.LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        // The resize-state collector gets only the binding, not the dialog.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageConvertLambda(lifecycleOwner3, flow3, null, binding));
        kotlinx.coroutines.flow.SharedFlow resolutionEvents = settings.resolutionEvents;
        // resolutionEvents is a SharedFlow, so take(1) waits for its first emission (or a replayed
        // one) instead of completing at once, and then stops.
        kotlinx.coroutines.flow.Flow flow4 = kotlinx.coroutines.flow.FlowKt.take(resolutionEvents, 1);
        androidx.lifecycle.LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveFlowCoroutine(lifecycleOwner4, flow4, null, this, 1));
        // Runs only when neither flag is set, the case in which onViewCreated chose
        // ConvertViewModel, so the holder read below returns the same instance that was passed in
        // as settings.
        if (!getOptions().fromConversion && !getOptions().fromPercentage) {
            // The width and height labels are made visible only here; updateDimensionLabels fills
            // them in the same case.
            binding.resizeWidthText.setVisibility(View.VISIBLE);
            binding.resizeHeightText.setVisibility(View.VISIBLE);
            // This collector has no take(1), so it keeps receiving every resolution change until
            // the view lifecycle ends.
            kotlinx.coroutines.flow.StateFlow flow5 = ((ConvertViewModel) this.resizeViewModel$delegate.getValue()).resolutionState;
            androidx.lifecycle.LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageConvertLambda(lifecycleOwner5, flow5, null, this));
        }
    }

    /**
     * Uses the same flag precedence as onViewCreated. With fromPercentage set, no applySettings
     * call is made, so what handleSubmit wrote to that view model is all it gets; the other two
     * paths call applySettings on their view model before leaving.
     */
    public final void applyAndDismiss() {
        if (!getOptions().fromPercentage) {
            if (getOptions().fromConversion) {
                ((MultipleViewModel) this.pixelViewModel$delegate.getValue()).applySettings();
            } else {
                ((ConvertViewModel) this.resizeViewModel$delegate.getValue()).applySettings();
            }
        }
        // navigateUp leaves the dialog. Any exception, including findNavController failing when no
        // controller is found, goes to FileUtils2.reportError and is swallowed, and the dialog
        // stays open.
        try {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * Validates and commits according to the stored resizeMode. Original and auto commit at once;
     * the custom modes check their fields first and show a warning instead of closing when the
     * input fails.
     */
    public final void handleSubmit(ConverterSettingsViewModel settings) {
        ResizerState resizeMode = this.resizeMode;
        if (resizeMode instanceof OriginalResize) {
            settings.setResizeMode(OriginalResize.INSTANCE);
            this.applyAndDismiss();
        } else if (resizeMode instanceof AutoResize) {
            settings.setResizeMode(AutoResize.INSTANCE);
            this.applyAndDismiss();
        } else if (resizeMode instanceof CustomResize) {
            CustomType customResize = ((CustomResize) resizeMode).type;
            if (customResize instanceof PercentageType) {
                AppCompatEditText percentageEditText = this.binding.percentageEditText;
                Integer value;
                try {
                    // Starts at 0, below the accepted range, so text that does not parse is
                    // rejected. For example, ' 45 ' trims to 45 and passes, while '0', '150' and
                    // 'abc' all give null and the warning.
                    int percentage = 0;
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(percentageEditText.getText().toString()).toString());
                    if (parsed != null) {
                        percentage = parsed;
                    }
                    // Only 1..100 percent is accepted
                    if (1 <= percentage && percentage < 101) {
                        value = percentage;
                    } else {
                        value = null;
                    }
                } catch (Exception e) {
                    value = null;
                }
                if (value != null) {
                    // Resize mode and percentage are written before applyAndDismiss, so any
                    // applySettings call there sees them.
                    settings.setResizeMode(new CustomResize(PercentageType.INSTANCE));
                    settings.percentage.setValue(value);
                    this.applyAndDismiss();
                } else {
                    this.getStringUtil().showMessage(R.string.value_warning);
                }
            } else if (customResize instanceof PixelType) {
                PixelType pixelType = PixelType.INSTANCE;
                // Used in place of a null parse; 0 is below the accepted minimum of 10, so text
                // that does not parse fails.
                Integer fallback = 0;
                ResizeLayoutBinding binding = this.binding;
                // Text is trimmed before any check, so ' 800 ' counts as 800.
                String width = kotlin.text.StringsKt.trim(String.valueOf(binding.adjustWidthEdit.getText())).toString();
                String height = kotlin.text.StringsKt.trim(String.valueOf(binding.adjustHeightEdit.getText())).toString();
                RadioGroup fitGroup = binding.radioGroupFormatOne;
                // Position of the checked fit button: 0 exact, 1 width, 2 height
                int checkedIndex = fitGroup.indexOfChild(fitGroup.findViewById(fitGroup.getCheckedRadioButtonId()));
                if (checkedIndex == 0) {
                    // Both fields must pass isValidDimension before Integer.parseInt runs on them.
                    if (NumericChecks.isValidDimension(width) && NumericChecks.isValidDimension(height)) {
                        Resolution resolution = new Resolution(Integer.parseInt(width), Integer.parseInt(height));
                        settings.setResizeMode(new CustomResize(pixelType));
                        settings.setFitMode(FitToBoth.INSTANCE);
                        // Only this branch takes the checkbox value; the width and height branches
                        // force false, in line with updateFitMode hiding the checkbox outside
                        // FitToBoth.
                        settings.setPreserveAspectRatio(binding.checkboxPreserve.isChecked());
                        settings.setResolution(resolution);
                        this.applyAndDismiss();
                    } else {
                        this.getStringUtil().showMessage(R.string.use_valid_resolution);
                    }
                } else if (checkedIndex == 1) {
                    // IntRange(10, 50000) includes both ends. '10' and '50000' pass, while '9',
                    // '50001' and '-20' fail; a value too large for an int parses to null, falls
                    // back to 0 and fails.
                    boolean valid = false;
                    if (width != null && width.length() != 0) {
                        Integer parsedWidth;
                        try {
                            Integer parsed = kotlin.text.StringsKt.toIntOrNull(width);
                            parsedWidth = parsed != null ? parsed : fallback;
                        } catch (Exception e) {
                            parsedWidth = null;
                        }
                        if (parsedWidth != null) {
                            valid = new kotlin.ranges.IntRange(10, 50000).contains(parsedWidth);
                        }
                    }
                    if (valid) {
                        // Only the width comes from input. The height slot gets the fixed 1024,
                        // since updateFitMode clears and disables the height field in this mode.
                        Resolution resolution = new Resolution(Integer.parseInt(width), 1024);
                        settings.setResizeMode(new CustomResize(pixelType));
                        settings.setFitMode(FitToWidth.INSTANCE);
                        settings.setPreserveAspectRatio(false);
                        settings.setResolution(resolution);
                        this.applyAndDismiss();
                    } else {
                        this.getStringUtil().showMessage(R.string.use_valid_resolution);
                    }
                } else if (checkedIndex == 2) {
                    // Mirror of the width branch for height, with the same inclusive 10 to 50000
                    // range.
                    boolean valid = false;
                    if (height != null && height.length() != 0) {
                        Integer parsedHeight;
                        try {
                            Integer parsed = kotlin.text.StringsKt.toIntOrNull(height);
                            parsedHeight = parsed != null ? parsed : fallback;
                        } catch (Exception e) {
                            parsedHeight = null;
                        }
                        if (parsedHeight != null) {
                            valid = new kotlin.ranges.IntRange(10, 50000).contains(parsedHeight);
                        }
                    }
                    if (valid) {
                        // The width slot gets the fixed 1024 here, because the width field is
                        // cleared and disabled in FitToHeight.
                        Resolution resolution = new Resolution(1024, Integer.parseInt(height));
                        settings.setResizeMode(new CustomResize(pixelType));
                        settings.setPreserveAspectRatio(false);
                        settings.setFitMode(FitToHeight.INSTANCE);
                        settings.setResolution(resolution);
                        this.applyAndDismiss();
                    } else {
                        this.getStringUtil().showMessage(R.string.use_valid_resolution);
                    }
                }
            } else {
                // Any other CustomType or ResizerState subtype throws
                // NoWhenBranchMatchedException, so a new subtype needs a branch here and in
                // updateResizeMode.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /** The Apply button (ClickHandler kind 11): the checked submit. */
    public final void applySettings(ConverterSettingsViewModel settings) {
        handleSubmit(settings);
    }

    /**
     * The field is written before any view work, so handleSubmit sees the new mode even if a later
     * step throws.
     */
    public final void updateResizeMode(ResizerState resizeMode) {
        this.resizeMode = resizeMode;
        ResizeLayoutBinding binding = this.binding;
        AppCompatTextView pixelsTab = binding.radioPixels;
        AppCompatTextView percentageTab = binding.radioPercentage;
        View separator = binding.customLayout;
        View layoutPixel = binding.pixelsLayout;
        View layoutPercentage = binding.percentageLevelLayout;
        // Original and Auto hide the custom container and both sub-layouts.
        if (resizeMode instanceof OriginalResize) {
            binding.radioOriginal.setChecked(true);
            layoutPercentage.setVisibility(View.GONE);
            layoutPixel.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        } else if (resizeMode instanceof AutoResize) {
            binding.radioAuto.setChecked(true);
            layoutPercentage.setVisibility(View.GONE);
            layoutPixel.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        } else if (resizeMode instanceof CustomResize) {
            binding.radioCustom.setChecked(true);
            // Custom shows the container, then exactly one sub-layout with a 300 ms slide and fade
            // in.
            separator.setVisibility(View.VISIBLE);
            CustomType customResize = ((CustomResize) resizeMode).type;
            if (customResize instanceof PercentageType) {
                layoutPixel.setVisibility(View.GONE);
                layoutPercentage.setVisibility(View.VISIBLE);
                // Percentage slides in from 600 px to the left. Each call resets the offset and
                // alpha, so the animation replays even if the layout was already showing.
                layoutPercentage.setTranslationX(-600.0F);
                layoutPercentage.setAlpha(0.0F);
                layoutPercentage.animate().translationX(0.0F).alpha(1.0F).setDuration(300L).start();
                // The two text tabs are always set as an opposite pair through baseUtil, one
                // selected and the other not.
                this.getBaseUtil().setTabSelected(percentageTab, true);
                this.getBaseUtil().setTabSelected(pixelsTab, false);
            } else if (customResize instanceof PixelType) {
                layoutPercentage.setVisibility(View.GONE);
                layoutPixel.setVisibility(View.VISIBLE);
                // Pixels slides in from the right, the mirror of the percentage case.
                layoutPixel.setTranslationX(600.0F);
                layoutPixel.setAlpha(0.0F);
                layoutPixel.animate().translationX(0.0F).alpha(1.0F).setDuration(300L).start();
                this.getBaseUtil().setTabSelected(pixelsTab, true);
                this.getBaseUtil().setTabSelected(percentageTab, false);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Stores the fit mode and fills the dimension fields. resolution may be null, in which case
     * the enabled fields get empty text.
     */
    public final void updateFitMode(DimensionListener fitMode, Resolution resolution) {
        this.fitMode = fitMode;
        // Set true for the rewrites below and reset at the end; if a branch throws, it stays true.
        this.updatingFitMode = true;
        ResizeLayoutBinding binding = this.binding;
        View preserveView = binding.checkboxPreserve;
        AppCompatImageView aspectRatioHolder = binding.resizeHolder;
        AppCompatEditText widthEditText = binding.adjustWidthEdit;
        AppCompatEditText heightEditText = binding.adjustHeightEdit;
        if (fitMode instanceof FitToBoth) {
            aspectRatioHolder.setImageResource(R.drawable.ic_fit_extact);
            heightEditText.setEnabled(true);
            widthEditText.setEnabled(true);
            heightEditText.setHint("");
            widthEditText.setHint("");
            // For example, Resolution(1920, 1080) with FitToBoth fills '1920' and '1080', while a
            // null resolution leaves both fields blank.
            widthEditText.setText(String.valueOf(resolution != null ? (Object) Integer.valueOf(resolution.getWidth()) : ""));
            heightEditText.setText(String.valueOf(resolution != null ? (Object) Integer.valueOf(resolution.getHeight()) : ""));
            binding.fitExact.setChecked(true);
            preserveView.setVisibility(View.VISIBLE);
        } else if (fitMode instanceof FitToWidth) {
            aspectRatioHolder.setImageResource(R.drawable.ic_fit_width);
            widthEditText.setEnabled(true);
            widthEditText.setHint("");
            widthEditText.setText(String.valueOf(resolution != null ? (Object) Integer.valueOf(resolution.getWidth()) : ""));
            // The other field is cleared, disabled and unfocused, with the auto hint in place of a
            // number; the height branch below does the same for width, and handleSubmit uses 1024
            // for the missing side.
            heightEditText.setText("");
            heightEditText.setEnabled(false);
            heightEditText.clearFocus();
            heightEditText.setHint(this.getStringUtil().getString(R.string.auto, "Unknown"));
            binding.fitToWidth.setChecked(true);
            // The preserve checkbox is hidden in the single-side modes, whose handleSubmit
            // branches never read it.
            preserveView.setVisibility(View.GONE);
        } else if (fitMode instanceof FitToHeight) {
            aspectRatioHolder.setImageResource(R.drawable.ic_fit_height);
            heightEditText.setEnabled(true);
            heightEditText.setHint("");
            heightEditText.setText(String.valueOf(resolution != null ? (Object) Integer.valueOf(resolution.getHeight()) : ""));
            widthEditText.setText("");
            widthEditText.setEnabled(false);
            widthEditText.clearFocus();
            widthEditText.setHint(this.getStringUtil().getString(R.string.auto, "Unknown"));
            binding.fitToHeight.setChecked(true);
            preserveView.setVisibility(View.GONE);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        this.updatingFitMode = false;
    }

    /**
     * Does nothing unless both flags are false. In that case it scales the current task's
     * resolution by the seek bar progress and shows the result in the labels that
     * observeViewModels made visible.
     */
    public final void updateDimensionLabels(int progress) {
        if (!getOptions().fromConversion && !getOptions().fromPercentage) {
            ConversionSettings uv = this.taskUtil;
            // Throws UninitializedPropertyAccessException if injection has not run.
            if (uv == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("taskUtil");
                throw null;
            }

            Resolution resolution = ConversionSettings.scaleResolution(((ConvertViewModel) this.resizeViewModel$delegate.getValue()).getCurrentTask().getResolution(), progress);
            String widthLabel = this.getStringUtil().getString(R.string.width, "Unknown");
            int width = resolution.getWidth();
            // The label text is the localized word, a space and the number; a scaled width of 960
            // gives the width string followed by ' 960'.
            String userWidth = new StringBuilder(widthLabel).append(" ").append(width).toString();
            this.binding.resizeWidthText.setText(userWidth);
            String heightLabel = this.getStringUtil().getString(R.string.height, "Unknown");
            int height = resolution.getHeight();
            String userHeight = new StringBuilder(heightLabel).append(" ").append(height).toString();
            this.binding.resizeHeightText.setText(userHeight);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on; any later call that reads binding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the root returned below is what the fragment machinery attaches.
        View view = inflater.inflate(R.layout.dialog_resize_layout, container, false);
        // id always holds the id being looked up, so on failure the message names the first
        // missing view.
        int id = R.id.action;
        // Each lookup searches the whole inflated tree. Views whose result is discarded, such as
        // barriers, guidelines, groups and some text views, still must exist, or onCreateView
        // throws.
        View actionView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action);
        if (actionView != null) {
            // The action view is bound through its own binding class, which supplies the cancel
            // and confirm buttons used in bindListeners.
            PremiumSuccessBinding action = PremiumSuccessBinding.bind(actionView);
            id = R.id.adjust_height_edit;
            AppCompatEditText adjustHeightEdit = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adjust_height_edit);
            if (adjustHeightEdit != null) {
                id = R.id.adjust_width_edit;
                AppCompatEditText adjustWidthEdit = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adjust_width_edit);
                if (adjustWidthEdit != null) {
                    id = R.id.appCompatTextView2;
                    if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appCompatTextView2) != null) {
                        id = R.id.appCompatTextView3;
                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appCompatTextView3) != null) {
                            id = R.id.barrier;
                            if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier) != null) {
                                id = R.id.barrier_bottom;
                                if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier_bottom) != null) {
                                    id = R.id.barrier_percentage_bottom;
                                    if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier_percentage_bottom) != null) {
                                        id = R.id.barrier_percentage_top;
                                        if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barrier_percentage_top) != null) {
                                            id = R.id.checkbox_preserve;
                                            AppCompatCheckBox checkboxPreserve = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.checkbox_preserve);
                                            if (checkboxPreserve != null) {
                                                id = R.id.custom_dimension;
                                                AppCompatTextView customDimension = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.custom_dimension);
                                                if (customDimension != null) {
                                                    id = R.id.custom_group;
                                                    if ((Group) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.custom_group) != null) {
                                                        id = R.id.custom_layout;
                                                        ConstraintLayout customLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.custom_layout);
                                                        if (customLayout != null) {
                                                            id = R.id.custom_tag;
                                                            AppCompatImageButton customTag = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.custom_tag);
                                                            if (customTag != null) {
                                                                id = R.id.end_five_percentage;
                                                                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.end_five_percentage) != null) {
                                                                    id = R.id.fifty_percentage;
                                                                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fifty_percentage) != null) {
                                                                        id = R.id.fit_exact;
                                                                        AppCompatRadioButton fitExact = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fit_exact);
                                                                        if (fitExact != null) {
                                                                            id = R.id.fit_to_height;
                                                                            AppCompatRadioButton fitToHeight = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fit_to_height);
                                                                            if (fitToHeight != null) {
                                                                                id = R.id.fit_to_width;
                                                                                AppCompatRadioButton fitToWidth = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fit_to_width);
                                                                                if (fitToWidth != null) {
                                                                                    id = R.id.percentage_edit_text;
                                                                                    AppCompatEditText percentageEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.percentage_edit_text);
                                                                                    if (percentageEditText != null) {
                                                                                        id = R.id.percentage_level_layout;
                                                                                        ConstraintLayout percentageLevelLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.percentage_level_layout);
                                                                                        if (percentageLevelLayout != null) {
                                                                                            id = R.id.percentage_resize_name;
                                                                                            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.percentage_resize_name) != null) {
                                                                                                id = R.id.pixels_layout;
                                                                                                ConstraintLayout pixelsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pixels_layout);
                                                                                                if (pixelsLayout != null) {
                                                                                                id = R.id.radio_auto;
                                                                                                RadioButton radioAuto = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_auto);
                                                                                                if (radioAuto != null) {
                                                                                                id = R.id.radio_custom;
                                                                                                RadioButton radioCustom = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_custom);
                                                                                                if (radioCustom != null) {
                                                                                                id = R.id.radio_group_format_one;
                                                                                                RadioGroup radioGroupFormatOne = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_group_format_one);
                                                                                                if (radioGroupFormatOne != null) {
                                                                                                id = R.id.radio_original;
                                                                                                RadioButton radioOriginal = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_original);
                                                                                                if (radioOriginal != null) {
                                                                                                id = R.id.radio_percentage;
                                                                                                AppCompatTextView radioPercentage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_percentage);
                                                                                                if (radioPercentage != null) {
                                                                                                id = R.id.radio_pixels;
                                                                                                AppCompatTextView radioPixels = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.radio_pixels);
                                                                                                if (radioPixels != null) {
                                                                                                id = R.id.resize_group;
                                                                                                if ((RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resize_group) != null) {
                                                                                                id = R.id.resize_height_text;
                                                                                                AppCompatTextView resizeHeightText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resize_height_text);
                                                                                                if (resizeHeightText != null) {
                                                                                                id = R.id.resize_holder;
                                                                                                AppCompatImageView resizeHolder = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resize_holder);
                                                                                                if (resizeHolder != null) {
                                                                                                id = R.id.resize_seekbar;
                                                                                                AppCompatSeekBar resizeSeekbar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resize_seekbar);
                                                                                                if (resizeSeekbar != null) {
                                                                                                id = R.id.resize_width_text;
                                                                                                AppCompatTextView resizeWidthText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.resize_width_text);
                                                                                                if (resizeWidthText != null) {
                                                                                                id = R.id.start_five_percentage;
                                                                                                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.start_five_percentage) != null) {
                                                                                                id = R.id.temp_height;
                                                                                                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_height) != null) {
                                                                                                id = R.id.temp_width;
                                                                                                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.temp_width) != null) {
                                                                                                    // The layout root must be a ScrollView; any other
                                                                                                    // root type throws ClassCastException here.
                                                                                                    ScrollView root = (ScrollView) view;
                                                                                                    // The binding is stored only after every lookup
                                                                                                    // succeeds, so it is never partly filled.
                                                                                                    this.binding = new ResizeLayoutBinding(root,
                                                                                                            action,
                                                                                                            adjustHeightEdit,
                                                                                                            adjustWidthEdit,
                                                                                                            checkboxPreserve,
                                                                                                            customDimension,
                                                                                                            customLayout,
                                                                                                            customTag,
                                                                                                            fitExact,
                                                                                                            fitToHeight,
                                                                                                            fitToWidth,
                                                                                                            percentageEditText,
                                                                                                            percentageLevelLayout,
                                                                                                            pixelsLayout,
                                                                                                            radioAuto,
                                                                                                            radioCustom,
                                                                                                            radioGroupFormatOne,
                                                                                                            radioOriginal,
                                                                                                            radioPercentage,
                                                                                                            radioPixels,
                                                                                                            resizeHeightText,
                                                                                                            resizeHolder,
                                                                                                            resizeSeekbar,
                                                                                                            resizeWidthText);
                                                                                                    return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A required view was not found: report its resource name
        String msg = "Missing required view with ID: ";
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the missing view.
        String error = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(error));
    }
}
