/*
 * Shows a dialog that can't be cancelled, with a checkbox and two action buttons, driven by an
 * injected DuplicateRepository. Fragment callbacks run in a fixed order here: onAttach wraps the
 * host context and injects db from the singleton component, and onCreate starts a coroutine on the
 * IO dispatcher. Then onCreateView checks the required views and stores the binding, and
 * onViewCreated collects db.state on the view lifecycle and wires the buttons. db has to be
 * injected before onCreate and onViewCreated read it, and attach always comes before them.
 */
package com.dravodex.imgconverter.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravodex.imgconverter.R;

import unnamed.BaseActions;
import unnamed.ClickHandler;
import kotlinx.coroutines.BuildersKt;
import unnamed.CustomDimensionBinding;
import unnamed.DialogClickListener;
import unnamed.DuplicateRepository;
import unnamed.FragmentComponentImpl;
import unnamed.FileUtils2;
import unnamed.ImageSaveContinuation;
import unnamed.MultiTaskCoroutine;
import unnamed.PremiumSuccessBinding;
import unnamed.ApplicationComponent;

public final class PreventDuplicateDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public android.content.ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Filled by inject during onAttach; onViewCreated reads its state flow.
     */
    public DuplicateRepository db;
    /**
     * Holds the root, the action layout and the checkbox. It is valid only between onCreateView
     * and onDestroyView.
     */
    public CustomDimensionBinding binding;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the views it points to are destroyed here.
        this.binding = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final var onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see Hilt's wrapped context for this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        final var dialog = this.getDialog();
        if (dialog != null) {
            // With this and the next block, neither the back key nor an outside tap closes the
            // dialog.
            dialog.setCancelable(false);
        }
        final var dialog2 = this.getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        final var dialog3 = this.getDialog();
        if (dialog3 != null) {
            final var window = dialog3.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width window as tall as
                // its content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        final var dialogPrevEntBinding = this.binding;

        // The state comes straight from the injected repository, not from a view model.
        final var checkState = this.db.state;
        final var lifecycleOwner = this.getViewLifecycleOwner();
        // Collected in the view lifecycle scope, so it stops when the view is destroyed, before
        // the binding is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(lifecycleOwner, checkState, null, dialogPrevEntBinding, 27));
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;

        // action.second gets a ClickHandler built with this dialog and the binding that holds the
        // checkbox. action.first gets the plain click listener.
        final var action = (PremiumSuccessBinding) dialogPrevEntBinding.action;
        ((AppCompatButton) action.second).setOnClickListener(new ClickHandler(8, this, dialogPrevEntBinding));
        ((AppCompatButton) action.first).setOnClickListener(new DialogClickListener(11, this));
    }

    public void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it and the flag read with it.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the lookups, so a second call returns at once. db comes from
            // the singleton component's provider.
            this.injected = true;
            final var singletonComponent = ((FragmentComponentImpl) this.generatedComponent()).singletonComponent;
            this.db = (DuplicateRepository) singletonComponent.duplicateRepositoryProvider.get();
            final BaseActions baseActions = (BaseActions) singletonComponent.baseActionsProvider.get();
        }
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
        // With no host context, null is returned unless the fix-disabled flag was set; in that
        // case the wrapper cached earlier is returned.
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
        // Fails if a wrapper cached for a different activity exists, meaning the same instance was
        // attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        // super.onAttach(context) can already have run the Activity overload, so this can be the
        // second pass. The null check and the injected flag make it a no-op.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_prevent_duplicate_layout, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.action;
        View viewById, viewById2;

        // missingId is updated before each lookup so the exception names the first view that is
        // missing. For example, if everything up to temp_msg is found but title is not, the
        // message names title. Only action and checkbox are kept in the binding.
        if ((viewById = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.action)) != null) {
            final var actionBinding = PremiumSuccessBinding.bind(viewById);
            missingId = R.id.checkbox;

            if ((viewById2 = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.checkbox)) != null) {
                missingId = R.id.end_five_percentage;

                if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.end_five_percentage) != null) {
                    missingId = R.id.start_five_percentage;

                    if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.start_five_percentage) != null) {
                        missingId = R.id.temp_msg;

                        if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.temp_msg) != null) {
                            missingId = R.id.title;

                            if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title) != null) {

                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // element must be one.
                                this.binding = new CustomDimensionBinding(9, (ConstraintLayout) root, actionBinding, (AppCompatCheckBox) viewById2);
                                return (View) root;

                            }
                        }

                    }
                }
            }
        }

        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dispatchers.IO runs the coroutine off the main thread.
        final var context = kotlinx.coroutines.Dispatchers.getIO();
        final var errorLogger = FileUtils2.logger;
        // The scope is built here from the IO dispatcher plus FileUtils2.logger, so the coroutine
        // is not part of the fragment's lifecycleScope and is not cancelled with it. It starts in
        // onCreate, before any view or binding exists.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(errorLogger)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiTaskCoroutine(this, null, 10));
    }
}
