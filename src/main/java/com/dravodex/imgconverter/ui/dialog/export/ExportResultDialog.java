/*
 * Shows a dialog that lists saved storage entries and lets the user pick one as the export
 * destination; the dialog is full width and cannot be dismissed by back press or outside touch.
 * Hilt injection runs in onAttach through injectIfNecessary and then inject, which fill stringUtil
 * and sharedRepository from the application component. onCreateView binds the layout, and
 * onViewCreated then needs both injected fields: it wires the RecyclerView and starts two
 * coroutines that feed the repository's saved lists and the view model's source flow into the
 * binding and adapter. Picking a row sends a folder event and a folder URI to the shared
 * ImageListViewModel, then navigates up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.SavedStorageList;

import unnamed.ActionClickListener;
import unnamed.ActivityViewModelSupplier;
import unnamed.ApplicationComponent;
import unnamed.SavedStorageManager;
import unnamed.ArgsSupplier;
import unnamed.BaseActions;
import unnamed.BindingFlowCollector;
import unnamed.DialogClickListener;
import unnamed.ExportResultArgs;
import unnamed.ExportResultBinding;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.ImageListViewModel;
import unnamed.ListSelectionAdapter;
import unnamed.SelectFolderEvent;
import unnamed.OnSavedListSelectedListener;

/**
 * Implementing OnSavedListSelectedListener lets the adapter built in onViewCreated call back into
 * onSavedListSelected; GeneratedComponentManager is how Hilt reaches this fragment's component.
 */
public final class ExportResultDialog extends androidx.fragment.app.DialogFragment implements OnSavedListSelectedListener, dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Non-null only between onCreateView and onDestroyView, so code running outside that window
     * must not touch it.
     */
    public ExportResultBinding binding;
    /**
     * Hilt wrapper around the host context, created once by injectIfNecessary and returned by
     * getContext.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock;
    /**
     * Set by inject so the providers are read once even though both onAttach overloads call it.
     */
    public boolean injected;

    public BaseActions stringUtil;
    public SavedStorageManager sharedRepository;

    /**
     * Resolved on the first getValue call; onViewCreated and onSavedListSelected both read it, so
     * they act on one instance.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel = new androidx.lifecycle.ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageListViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2), new ActivityViewModelSupplier(this, 1));
    /**
     * Despite its name this holds the navigation arguments as ExportResultArgs; only isPdf is
     * read.
     */
    public final androidx.navigation.NavArgsLazy settingsViewModel = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExportResultArgs.class), new ArgsSupplier(1, this));

    public ExportResultDialog(){
        super();
        this.componentLock = new Object();
        this.injected = false;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep destroyed views alive; a later
        // onCreateView makes a new binding.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);

        // Views inflated with this clone get the Hilt wrapper context, so they can reach the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog can return null, so each step checks it again before use.
        if (this.getDialog() != null) {
            this.getDialog().setCancelable(false);
        }
        if (this.getDialog() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
        }
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the window spans the full width and
                // is as tall as its content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, final android.os.Bundle savedInstanceState) {
        ImageListViewModel viewModel = (ImageListViewModel) this.viewModel.getValue();
        // Passing this makes row taps arrive in onSavedListSelected.
        ListSelectionAdapter dialogAdapterAdapter = new ListSelectionAdapter(this);
        requireContext();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recyclerView).setAdapter(dialogAdapterAdapter);
        SavedStorageManager sharedRepository = this.sharedRepository;
        // sharedRepository is only assigned in inject; if injection did not run, this throws an
        // UninitializedPropertyAccessException naming it, and the throw null after it never runs.
        if (sharedRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedRepository");
            throw null;
        }
        kotlinx.coroutines.flow.MutableStateFlow savedLists = sharedRepository.savedLists;
        kotlinx.coroutines.flow.StateFlow savedListFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(savedLists);
        androidx.lifecycle.LifecycleOwner savedListOwner = getViewLifecycleOwner();
        // Runs in the view lifecycle scope, so collection is cancelled when the view is destroyed;
        // the binding and adapter passed here are the ones of the current view.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(savedListOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindingFlowCollector(savedListOwner, savedListFlow, null, binding, dialogAdapterAdapter, 0));
        kotlinx.coroutines.flow.StateFlow selectionState = viewModel.getSourceFlow();
        androidx.lifecycle.LifecycleOwner selectionOwner = getViewLifecycleOwner();
        // A second collector on the same binding and adapter, fed by the view model's flow; the
        // two collectors run independently, with no fixed order between their updates.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(selectionOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BindingFlowCollector(selectionOwner, selectionState, null, binding, dialogAdapterAdapter, 1));
        ((ConstraintLayout) binding.actionDefaultPath).setOnClickListener(new ActionClickListener(3, viewModel, this));
        ((AppCompatButton) binding.btnCancel).setOnClickListener(new DialogClickListener(2, this));

        String path;
        // Chooses the subtitle: isPdf true formats R.string.path_pdf with "Unknown" as its
        // argument, otherwise R.string.path_image gets the same argument.
        if (((ExportResultArgs) settingsViewModel.getValue()).isPdf) {
            if (stringUtil == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stringUtil");
                throw null;
            }
            path = stringUtil.getString(R.string.path_pdf, "Unknown");
        } else {
            if (stringUtil == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stringUtil");
                throw null;
            }
            path = stringUtil.getString(R.string.path_image, "Unknown");
        }
        ((AppCompatTextView) binding.pathSubtitle).setText(path);
    }

    public final void injectIfNecessary() {
        // Only the first call builds the wrapper; later calls do nothing, so disableGetContext
        // keeps the value read at that first call.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Repeat calls return at once, so each field is assigned one time per fragment instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast to FragmentComponentImpl to reach its singletonComponent, which
        // supplies both providers.
        ApplicationComponent appComponent = ((FragmentComponentImpl) generatedComponent()).singletonComponent;
        this.stringUtil =  (BaseActions) appComponent.baseActionsProvider.get();
        this.sharedRepository =  (SavedStorageManager) appComponent.savedStorageManagerProvider.get();
    }

    public final void navigateBackSafely() {
        try {
            // findNavController throws IllegalStateException when the fragment is not inside a
            // navigation host; the error is passed to FileUtils2.reportError and the dialog stays
            // open.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each building one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }


    // Listener Implementation
    @Override
    public final void onSavedListSelected(SavedStorageList listItem) {
        // The folder event is sent before openFolder is called with the URI, and only then does
        // the dialog navigate up.
        androidx.lifecycle.ViewModelLazy lazyViewModel = this.viewModel;
        ((ImageListViewModel) lazyViewModel.getValue()).handleEvent(new SelectFolderEvent(listItem.getFolderPath()));
        ImageListViewModel viewModel = (ImageListViewModel) lazyViewModel.getValue();
        String uri = listItem.getUriPath();
        viewModel.openFolder(uri);
        navigateBackSafely();
    }


    // Base Methods
    public boolean disableGetContext = false;
    @Override
    public final Context getContext() {
        // While detached this returns null unless disableGetContext is true, in which case it
        // falls through to injectIfNecessary and the wrapper.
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
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // meaning this fragment instance was re-attached elsewhere.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final android.os.Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_export_result, container, false);
        // Holds the id being looked up at each step, so the exception names the first view that is
        // absent.
        int missingId = R.id.action_default_path;
        ConstraintLayout actionDefaultPath = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.action_default_path);
        if (actionDefaultPath != null) {
            missingId = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
            if (btnCancel != null) {
                missingId = R.id.end_five_percentage;
                Guideline endFivePercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.end_five_percentage);
                if (endFivePercentage != null) {
                    missingId = R.id.export_empty;
                    AppCompatImageView exportEmpty = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.export_empty);
                    if (exportEmpty != null) {
                        missingId = R.id.path_subtitle;
                        AppCompatTextView pathSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.path_subtitle);
                        if (pathSubtitle != null) {
                            missingId = R.id.path_title;
                            AppCompatTextView pathTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.path_title);
                            if (pathTitle != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.select_check;
                                    AppCompatImageView selectCheck = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.select_check);
                                    if (selectCheck != null) {
                                        missingId = R.id.start_five_percentage;
                                        Guideline startFivePercentage = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.start_five_percentage);
                                        if (startFivePercentage != null) {
                                            missingId = R.id.title_export;
                                            AppCompatTextView titleExport = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title_export);
                                            if (titleExport != null) {
                                                missingId = R.id.title_save;
                                                AppCompatTextView titleSave = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title_save);
                                                if (titleSave != null) {
                                                    // The cast assumes the layout root is a ScrollView.
                                                    ScrollView root = (ScrollView) inflate;
                                                    // Guidelines and titles are looked up only to check
                                                    // they exist; the binding keeps the root and six
                                                    // views.
                                                    this.binding = new ExportResultBinding(root, actionDefaultPath, btnCancel, exportEmpty, pathSubtitle, recyclerView, selectCheck);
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
        // Reached when any lookup returns null; for example, if btn_cancel is absent, missingId
        // was set to R.id.btn_cancel just before that lookup, so the message gives its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
