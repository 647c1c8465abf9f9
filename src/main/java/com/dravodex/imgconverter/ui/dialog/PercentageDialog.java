/*
 * Shows a dialog that can't be cancelled, with a text input and two action buttons, working on the
 * quality flow of one of three activity-scoped view models picked from navigation arguments. It is
 * a Hilt-injected fragment. onAttach wraps the host context and injects baseActions from the
 * singleton component, and onGetLayoutInflater makes its views inflate with that wrapped context.
 * onCreateView checks the required views and stores the binding. onViewCreated selects a view
 * model by the fromShared and fromConversion flags, and bindDialogState collects that model's
 * quality flow on the view lifecycle and wires the buttons and a text watcher.
 */
package com.dravodex.imgconverter.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dravodex.imgconverter.R;

import unnamed.ConfigurationViewModel;
import unnamed.DialogApplyClickListener;
import unnamed.BaseActions;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.ConvertViewModel;
import unnamed.ConverterSettingsViewModel;
import unnamed.DialogClickListener;
import unnamed.FragmentComponentImpl;
import unnamed.ImageSaveContinuation;
import unnamed.InputTextWatcher;
import unnamed.PercentageDialogArgs;
import unnamed.ApplicationComponent;
import unnamed.ActivityViewModelSupplier;
import unnamed.PremiumSuccessBinding;
import unnamed.ArgsSupplier;

public final class PercentageDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Hilt wrapper around the host context. It is created once by initializeComponentContext and
     * returned by getContext.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Non-null only between onCreateView and onDestroyView; bindDialogState reads it.
     */
    public unnamed.DialogPercentageLayoutBinding binding;
    public BaseActions baseActions;
    /**
     * Copied from Hilt's flag when the wrapper is created. It decides what getContext returns once
     * the host context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Lets inject run its body once, even though attaching can call it more than once.
     */
    public boolean injected = false;
    public final androidx.lifecycle.ViewModelLazy imageViewModel;
    public final androidx.lifecycle.ViewModelLazy settingsViewModel;
    public final androidx.lifecycle.ViewModelLazy sharedViewModel;
    /**
     * percentageViewModel holds the dialog arguments. sharedViewModel holds ConfigurationViewModel and
     * settingsViewModel holds ConversionViewModel.
     */
    public final androidx.navigation.NavArgsLazy percentageViewModel;

    public PercentageDialog() {
        final var convertClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class);
        final var convertStore = new ActivityViewModelSupplier(this, 0);
        final var convertExtras = new ActivityViewModelSupplier(this, 1);
        final var convertFactory = new ActivityViewModelSupplier(this, 2);
        this.imageViewModel = new androidx.lifecycle.ViewModelLazy(convertClass, convertStore, convertFactory, convertExtras);
        final var conversionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
        final var conversionStore = new ActivityViewModelSupplier(this, 3);
        final var conversionExtras = new ActivityViewModelSupplier(this, 4);
        final var conversionFactory = new ActivityViewModelSupplier(this, 5);
        // settingsViewModel is built for MultipleViewModel, the model onViewCreated uses when
        // fromConversion is set and fromShared is not.
        this.settingsViewModel = new androidx.lifecycle.ViewModelLazy(conversionClass, conversionStore, conversionFactory, conversionExtras);
        final var sharedClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigurationViewModel.class);
        final var sharedStore = new ActivityViewModelSupplier(this, 6);
        final var sharedExtras = new ActivityViewModelSupplier(this, 7);
        final var sharedFactory = new ActivityViewModelSupplier(this, 8);
        this.sharedViewModel = new androidx.lifecycle.ViewModelLazy(sharedClass, sharedStore, sharedFactory, sharedExtras);
        // Arguments are read lazily from the navigation bundle on the first getValue in
        // onViewCreated.
        this.percentageViewModel = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PercentageDialogArgs.class), new ArgsSupplier(6, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view hierarchy is destroyed here while the fragment itself may live
        // on.
        this.binding = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final var onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the Hilt wrapper context makes the views inflated for this
        // dialog see the fragment's component context instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        final var dialog = this.getDialog();
        if(dialog != null) {
            // The back key and, through the next block, outside taps no longer close the dialog,
            // so dismissal has to come from code.
            dialog.setCancelable(false);
        }
        final var dialog2 = this.getDialog();
        if(dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        final var dialog3 = this.getDialog();
        if(dialog3 != null) {
            final var window = dialog3.getWindow();
            if(window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the window spans the full width and
                // wraps its content vertically.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        final var dialog = this.getDialog();
        if(dialog != null) {
            final var window = dialog.getWindow();
            if(window != null) {
                // 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard is requested for the input field
                // as soon as the dialog has focus.
                window.setSoftInputMode(4);
            }
        }
        final var args = this.percentageViewModel;
        // fromShared takes precedence over fromConversion. If both are false, the ConvertViewModel
        // from imageViewModel is used.
        if(((PercentageDialogArgs) args.getValue()).fromShared) {
            this.bindDialogState((ConfigurationViewModel) this.sharedViewModel.getValue());
            return;
        }
        if(((PercentageDialogArgs) args.getValue()).fromConversion) {
            this.bindDialogState((MultipleViewModel) this.settingsViewModel.getValue());
            return;
        }
        this.bindDialogState((ConvertViewModel) this.imageViewModel.getValue());
    }

    public void initializeComponentContext() {
        // Runs only while no wrapper exists, so later attach calls reuse the first wrapper.
        // onAttach(Activity) checks that such reuse is for the same activity.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // baseActions comes from the singleton component's provider, reached through this
            // fragment's generated component, which generatedComponent creates on first use.
            this.baseActions = (BaseActions) ((FragmentComponentImpl) this.generatedComponent()).singletonComponent.baseActionsProvider.get();
        }
    }

    public void bindDialogState(final ConverterSettingsViewModel compressSettingsViewModel) {
        final var dialogPercentageLayoutBinding = this.binding;
        // The flow is passed without take, so the coroutine keeps receiving quality values until
        // the view lifecycle ends.
        final var qualityProperty = compressSettingsViewModel.qualityProperty;
        final var lifecycleOwner = this.getViewLifecycleOwner();
        // Runs in the view lifecycle scope, so it is cancelled in step with the binding being
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(lifecycleOwner, qualityProperty, null, dialogPercentageLayoutBinding, 22));
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // binding.first is the included action layout. Its second button gets the apply listener
        // with the binding and view model, its first button the plain listener, and the edit text
        // in binding.second gets a watcher that is called on every edit.
        final var action = (PremiumSuccessBinding) dialogPercentageLayoutBinding.first;
        ((AppCompatButton) action.second).setOnClickListener(new DialogApplyClickListener(dialogPercentageLayoutBinding, compressSettingsViewModel, this, 2));
        ((AppCompatButton) action.first).setOnClickListener(new DialogClickListener(9, this));
        ((AppCompatEditText) dialogPercentageLayoutBinding.second).addTextChangedListener(new InputTextWatcher(0, dialogPercentageLayoutBinding));
    }

    @Override
    public Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix-disabled flag was set during
        // initialization; in that case the wrapper cached from an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final var contextWrapper = this.componentContext;
        // super.onAttach runs first. The check then fails if a wrapper made for another activity
        // is still cached, which happens when one fragment instance is attached to a second
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        // Fragment's onAttach(Context) calls onAttach(Activity) when hosted by an activity, so
        // initialization and injection can run twice here. The null check and the injected flag
        // make the second pass do nothing.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the root itself.
        final View inflate = layoutInflater.inflate(R.layout.dialog_percentage_layout, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.action;
        final View viewById;
        // missingId is set before each lookup so the exception names the first view that is
        // absent. For example, if every earlier id is found but txt_input is not, the message
        // names txt_input. Only action and txt_input are kept in the binding.
        if ((viewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.action)) != null) {
            final var bind = PremiumSuccessBinding.bind(viewById);
            missingId = R.id.end_five_percentage;
            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.end_five_percentage) != null) {
                missingId = R.id.start_five_percentage;
                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.start_five_percentage) != null) {
                    missingId = R.id.temp_percentage_name;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_percentage_name) != null) {
                        missingId = R.id.text;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text) != null) {
                            missingId = R.id.txt_input;
                            final View viewById2;
                            if ((viewById2 = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.txt_input)) != null) {
                                // The root is cast to ScrollView, so the layout's top-level
                                // element must be one.
                                this.binding = new unnamed.DialogPercentageLayoutBinding((ScrollView) inflate, bind, (AppCompatEditText) viewById2);
                                return (View)inflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
