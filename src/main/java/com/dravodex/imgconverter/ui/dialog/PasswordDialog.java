/*
 * Shows a dialog that can't be cancelled, with a text field and two action buttons, backed by one
 * of three activity-scoped view models chosen from its navigation arguments. onCreateView inflates
 * the layout, checks that the required views exist and stores the binding. onViewCreated picks a
 * view model from the fromShared and fromConversion flags and passes it to bindDialogState.
 * bindDialogState starts a coroutine on the view lifecycle with the view model's folder flow and
 * wires the buttons. The binding exists only between onCreateView and onDestroyView, so
 * bindDialogState has to run inside that window.
 */
package com.dravodex.imgconverter.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dravodex.imgconverter.R;

import unnamed.ConfigurationViewModel;
import unnamed.DialogApplyClickListener;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.ConvertViewModel;
import unnamed.ConverterSettingsViewModel;
import unnamed.DialogClickListener;
import unnamed.DialogPasswordLayoutBinding;
import unnamed.ImageSaveContinuation;
import unnamed.PasswordDialogArgs;
import unnamed.PremiumSuccessBinding;
import unnamed.ActivityViewModelSupplier;
import unnamed.ArgsSupplier;

public final class PasswordDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    public DialogPasswordLayoutBinding binding;
    /**
     * Each ViewModelLazy resolves its view model only on the first getValue, so onViewCreated
     * creates only the one it selects. convertViewModel is built for MultipleViewModel and
     * imageViewModel for ConvertViewModel.
     */
    public final androidx.lifecycle.ViewModelLazy convertViewModel;
    public final androidx.lifecycle.ViewModelLazy imageViewModel;
    public final androidx.lifecycle.ViewModelLazy settingsViewModel;
    public final androidx.navigation.NavArgsLazy sharedViewModel;

    /**
     * Despite the names, settingsViewModel holds the ConfigurationViewModel and sharedViewModel holds the
     * dialog arguments. Each LazyViewModel takes the factory before the extras, which is the
     * reverse of the order they are built in.
     */
    public PasswordDialog() {
        final var conversionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
        final var conversionStore = new ActivityViewModelSupplier(this, 0);
        final var conversionExtras = new ActivityViewModelSupplier(this, 1);
        final var conversionFactory = new ActivityViewModelSupplier(this, 2);
        this.convertViewModel = new androidx.lifecycle.ViewModelLazy(conversionClass, conversionStore, conversionFactory, conversionExtras);
        final var convertClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class);
        final var convertStore = new ActivityViewModelSupplier(this, 3);
        final var convertExtras = new ActivityViewModelSupplier(this, 4);
        final var convertFactory = new ActivityViewModelSupplier(this, 5);
        this.imageViewModel = new androidx.lifecycle.ViewModelLazy(convertClass, convertStore, convertFactory, convertExtras);
        final var sharedClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfigurationViewModel.class);
        final var sharedStore = new ActivityViewModelSupplier(this, 6);
        final var sharedExtras = new ActivityViewModelSupplier(this, 7);
        final var sharedFactory = new ActivityViewModelSupplier(this, 8);
        this.settingsViewModel = new androidx.lifecycle.ViewModelLazy(sharedClass, sharedStore, sharedFactory, sharedExtras);
        this.sharedViewModel = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PasswordDialogArgs.class), new ArgsSupplier(5, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is destroyed at this point, so dropping the binding stops the
        // fragment holding destroyed views until the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        final var dialog = this.getDialog();
        if(dialog != null) {
            // The back key no longer dismisses the dialog, and the next block does the same for
            // taps outside it, so closing has to come from code.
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
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width
                // and is as tall as its content.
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
                // 4 is SOFT_INPUT_STATE_VISIBLE, which asks for the soft keyboard to be shown when
                // the window gets focus, so the text field can be typed into at once.
                window.setSoftInputMode(4);
            }
        }
        final var args = this.sharedViewModel;
        // fromShared is checked first and wins. With both flags true the ConfigurationViewModel is
        // used, and with both false the code falls through to ConvertViewModel.
        if(((PasswordDialogArgs) args.getValue()).fromShared) {
            this.bindDialogState((ConfigurationViewModel) this.settingsViewModel.getValue());
            return;
        }
        if(((PasswordDialogArgs) args.getValue()).fromConversion) {
            this.bindDialogState((MultipleViewModel) this.convertViewModel.getValue());
            return;
        }
        this.bindDialogState((ConvertViewModel) this.imageViewModel.getValue());
    }

    public void bindDialogState(final ConverterSettingsViewModel confirmViewModel) {
        // The binding is read once into a local. Calling this before onCreateView or after
        // onDestroyView leaves it null and the action lookup below throws.
        final var dialogPasswordLayoutBinding = this.binding;
        // take(…, 1) ends the flow after its first value, so the coroutine receives the folder
        // value once per view instead of following later changes.
        final var folderSource = kotlinx.coroutines.flow.FlowKt.take(confirmViewModel.folderProperty, 1);
        final var lifecycleOwner = this.getViewLifecycleOwner();
        // Launched in the view lifecycle's scope, so it is cancelled when the view is destroyed
        // and never runs on after the binding it was given.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(lifecycleOwner, folderSource, null, dialogPasswordLayoutBinding, 21));
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The included action layout holds two buttons. The first gets the plain click listener
        // with this dialog, and the second gets the apply listener, which carries the view model
        // and the binding.
        final var action = (PremiumSuccessBinding) dialogPasswordLayoutBinding.action;
        ((AppCompatButton) action.first).setOnClickListener(new DialogClickListener(8, this));
        ((AppCompatButton) action.second).setOnClickListener(new DialogApplyClickListener(confirmViewModel, dialogPasswordLayoutBinding, this));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        final View inflate = layoutInflater.inflate(R.layout.dialog_password_layout, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.action;
        final View viewById;
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent. For example, if action and end_five_percentage exist but pdf_pass_edit_text does
        // not, the message names pdf_pass_edit_text. Only action and the edit text are kept in the
        // binding; the other ids are checked for presence only.
        if ((viewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.action)) != null) {
            final var bind = PremiumSuccessBinding.bind(viewById);
            missingId = R.id.end_five_percentage;
            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.end_five_percentage) != null) {
                missingId = R.id.pdf_pass_edit_text;
                final View viewById2;
                if ((viewById2 = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pdf_pass_edit_text)) != null) {
                    missingId = R.id.start_five_percentage;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.start_five_percentage) != null) {
                        missingId = R.id.temp_name;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_name) != null) {
                            missingId = R.id.temp_original_txt;
                            if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_original_txt) != null) {
                                // The root is cast to ScrollView, so the layout's top-level
                                // element must be one.
                                this.binding = new DialogPasswordLayoutBinding((ScrollView) inflate, bind, (AppCompatEditText) viewById2, 9);
                                return (View)inflate;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into a
        // readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
