/*
 * Shows a full-width dialog listing the saved storage entries from SavedStorageManager, with
 * clear-all and cancel buttons; back press and outside touches do not dismiss it. onAttach injects
 * stringUtil and exportDatabase, and onCreate then calls startLoading on the manager, which relies
 * on onAttach running before onCreate. onViewCreated gives the RecyclerView a StorageAdapter that
 * calls back into this dialog and starts a view-lifecycle coroutine that collects the saved-list
 * flow with this dialog. Selecting an entry starts a SavedStorageTask on the IO dispatcher instead
 * of closing the dialog.
 */
package com.dravodex.imgconverter.ui.dialog.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.SavedStorageList;

import unnamed.ApplicationComponent;
import unnamed.BaseActions;
import unnamed.ClickAction;
import unnamed.SavedStorageTask;
import unnamed.DialogClickListener;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.ImageSaveContinuation;
import unnamed.ExportSettingsBinding;
import unnamed.OnSavedListSelectedListener;
import unnamed.StorageAdapter;
import unnamed.SavedStorageManager;

public final class ExportSettingsDialog extends androidx.fragment.app.DialogFragment implements OnSavedListSelectedListener, dagger.hilt.internal.GeneratedComponentManager {
    public ExportSettingsBinding binding;
    public android.content.ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock;
    public boolean injected;

    public BaseActions stringUtil;
    /**
     * Error messages name this field "exportDB"; it is read in onCreate, onViewCreated and
     * onSavedListSelected.
     */
    public SavedStorageManager exportDatabase;

    /**
     * Replaced on each onViewCreated and not cleared in onDestroyView, so it holds the adapter of
     * the latest view.
     */
    public StorageAdapter adapter;

    public ExportSettingsDialog(){
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view is destroyed; a new binding is made by the next
        // onCreateView.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);

        // The wrapped context lets views inflated here reach the fragment's Hilt component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));

    }


    @Override
    public final void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            // Each step checks getDialog again, since it can return null.
            this.getDialog().setCancelable(false);
        }
        if (this.getDialog() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
        }
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                // Full width (MATCH_PARENT, -1) and content height (WRAP_CONTENT, -2).
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, final android.os.Bundle savedInstanceState) {
        // Passing this routes entry selections to onSavedListSelected.
        adapter = new StorageAdapter(this);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        requireActivity();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireActivity()));
        SavedStorageManager exportDatabase = this.exportDatabase;
        if (exportDatabase == null) {
            // Thrown when inject has not assigned the field; the throw null after it never runs.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        kotlinx.coroutines.flow.MutableStateFlow savedLists = exportDatabase.savedLists;
        kotlinx.coroutines.flow.StateFlow savedListFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(savedLists);
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        // The collector gets this dialog instead of a binding, and it runs in the view lifecycle
        // scope, so it stops when the view is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(owner, savedListFlow, null, this, 6));
        ((AppCompatButton) binding.btnClearAll).setOnClickListener(new ClickAction(4, this));

        ((AppCompatButton) binding.btnCancel).setOnClickListener(new DialogClickListener(3, this));
    }


    public final void injectIfNecessary() {
        if (this.componentManager == null) {
            this.componentManager  = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Makes inject safe to call from both onAttach overloads; the providers are read once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ApplicationComponent appComponent = ((FragmentComponentImpl) generatedComponent()).singletonComponent;
        this.stringUtil =  (BaseActions) appComponent.baseActionsProvider.get();
        this.exportDatabase =  (SavedStorageManager) appComponent.savedStorageManagerProvider.get();
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with the volatile field making the new manager
        // visible to other threads.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which creates the component on its first call.
        return this.generatedComponent.generatedComponent();
    }


    // Listener Implementation
    @Override
    public final void onSavedListSelected(SavedStorageList listItem) {
        SavedStorageManager repository = exportDatabase;
        if (repository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        // Uses the IO dispatcher plus FileUtils2.logger as CoroutineExceptionHandler, so an
        // exception the task throws goes to that handler instead of crashing the app.
        kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.CoroutineExceptionHandler logger = FileUtils2.logger;
        // A fresh scope is built on each selection and is not tied to the dialog, so the task
        // keeps running after the dialog closes.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(logger)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SavedStorageTask(repository, listItem));
    }


    // Base Methods
    public boolean disableGetContext = false;
    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is true; otherwise it returns the
        // Hilt wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity
        // than the one being attached.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is filled during onAttach, which runs before onCreate, so it is set here
        // unless injection failed.
        SavedStorageManager exportDatabase = this.exportDatabase;
        if (exportDatabase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        // Runs once per fragment creation, not per view, so a recreated view collects from data
        // that may already be loading or loaded.
        exportDatabase.startLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final android.os.Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_export_settings, container, false);
        // Tracks the id being looked up, so the exception names the first missing view.
        int missingId = R.id.btn_cancel;
        AppCompatButton btnCancel = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_clear_all;
            AppCompatButton btnClearAll = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_clear_all);
            if (btnClearAll != null) {
                missingId = R.id.end_five_percentage;
                Guideline endFivePercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.end_five_percentage);
                if (endFivePercentage != null) {
                    missingId = R.id.export_empty;
                    AppCompatImageView exportEmpty = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.export_empty);
                    if (exportEmpty != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = R.id.start_five_percentage;
                            Guideline startFivePercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.start_five_percentage);
                            if (startFivePercentage != null) {
                                missingId = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                                if (title != null) {
                                    // Assumes the layout root is a ScrollView.
                                    ScrollView root = (ScrollView) inflate;
                                    // Guidelines and the title are only checked for existence; the
                                    // binding keeps the root and four views.
                                    this.binding = new ExportSettingsBinding(root, btnCancel, btnClearAll, exportEmpty, recyclerView);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_clear_all is absent, missingId was set to R.id.btn_clear_all just
        // before its lookup, so that resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
