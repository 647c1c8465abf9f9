/*
 * Shows a non-cancelable dialog listing saved storage locations and sends the one the user picks,
 * as a URI, to one of two view models before navigating up. Hilt setup runs from onAttach:
 * initComponentContext wraps the host context, and injectIfNeeded fills sharedRepository.
 * onViewCreated relies on sharedRepository being set by then and collects its saved-list flow in
 * the view lifecycle scope. The view binding exists only between onCreateView and onDestroyView. A
 * ExportDoneArgs navigation flag chooses which view model receives the picked URI in
 * onStorageSelected.
 */
package com.dravodex.imgconverter.ui.dialog.export;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.SavedStorageList;

import java.util.List;

import unnamed.ActivityComponentImpl;
import unnamed.ArgsSupplier;
import unnamed.CancelClickListener;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import unnamed.ConvertViewModel;
import unnamed.DocumentTreeReader;
import unnamed.ExportDoneArgs;
import unnamed.ExportDoneBinding;
import unnamed.ApplicationComponent;
import unnamed.SavedStorageManager;
import unnamed.ExportOkayClickListener;
import unnamed.ActivityViewModelSupplier;
import unnamed.FragmentComponentImpl;
import unnamed.FileUtils2;
import unnamed.ImageSaveContinuation;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ShowItemsRunnable;
import unnamed.StorageAdapter;
import unnamed.StorageSelectionCallback;
import unnamed.StorageSelectionListener;

/**
 * Acts as the StorageSelectionListener for its own list adapter, and as the Hilt component owner
 * through generatedComponent.
 */
public final class ExportDoneDialog extends androidx.fragment.app.DialogFragment implements StorageSelectionListener, dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ExportDoneBinding binding;
    public SavedStorageManager sharedRepository;
    /**
     * When true, getContext keeps returning the cached wrapper even after super.getContext() is
     * null.
     */
    public boolean hasCachedContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Lazy holders: each view model instance is created on its first getValue call, not in the
     * constructor.
     */
    public final androidx.lifecycle.ViewModelLazy sharedViewModel;
    public final androidx.lifecycle.ViewModelLazy exportViewModel;
    public final androidx.navigation.NavArgsLazy navArgs;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    /**
     * Builds the lazy view model and argument holders and registers the result launcher, all
     * before the fragment is attached.
     */
    public ExportDoneDialog() {
        kotlin.reflect.KClass conversionType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class);
        ActivityViewModelSupplier storeProducer = new ActivityViewModelSupplier(this, 0);
        ActivityViewModelSupplier extrasProducer = new ActivityViewModelSupplier(this, 1);
        ActivityViewModelSupplier factoryProducer = new ActivityViewModelSupplier(this, 2);
        // The argument order is class, store, factory, extras, so the extras producer created
        // second is passed last.
        this.sharedViewModel = new androidx.lifecycle.ViewModelLazy(conversionType, storeProducer, factoryProducer, extrasProducer);
        kotlin.reflect.KClass convertType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class);
        ActivityViewModelSupplier convertStoreProducer = new ActivityViewModelSupplier(this, 3);
        ActivityViewModelSupplier convertExtrasProducer = new ActivityViewModelSupplier(this, 4);
        ActivityViewModelSupplier convertFactoryProducer = new ActivityViewModelSupplier(this, 5);
        this.exportViewModel = new androidx.lifecycle.ViewModelLazy(convertType, convertStoreProducer, convertFactoryProducer, convertExtrasProducer);
        this.navArgs = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExportDoneArgs.class), new ArgsSupplier(0, this));

        ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
        // Registering in the constructor meets the rule that result launchers be registered before
        // the fragment is started.
        launcher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract, new StorageSelectionCallback(10, this));
    }

    @Override
    public final void onViewCreated(View view, final android.os.Bundle savedInstanceState) {
        // Non-null only after injectIfNeeded has run in onAttach, which always precedes this
        // callback.
        SavedStorageManager repository = this.sharedRepository;

        // Collect the saved storage list while the view lifecycle is active
        kotlinx.coroutines.flow.MutableStateFlow savedStorages = repository.savedLists;
        kotlinx.coroutines.flow.StateFlow storagesFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(savedStorages);
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarts with each new view.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(owner, storagesFlow, null, this, 5));

        ((AppCompatButton) this.binding.okayButton).setOnClickListener(new ExportOkayClickListener(3, this));
        ((AppCompatButton) this.binding.cancelButton).setOnClickListener(new CancelClickListener(1, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            this.getDialog().setCancelable(false);
            this.getDialog().setCanceledOnTouchOutside(false);

            Window window = this.getDialog().getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                // the screen and fits its content vertically.
                window.setLayout(-1, -2);
            }
        }
    }

    public final void navigateBack() {
        try {
            // Any exception, such as when no NavController is found, goes to
            // FileUtils2.reportError instead of propagating.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * Each call installs a fresh adapter wired back to this dialog as the selection listener. It
     * reads binding, so it must run while the view exists.
     */
    public final void showItems(List<SavedStorageList> storages) {
        ExportDoneBinding binding = this.binding;

        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        StorageAdapter adapter = new StorageAdapter(this);
        recyclerView.setAdapter(adapter);

        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        try {
            // Posting defers the list handoff to the view's message queue, so it runs after the
            // current layout work.
            recyclerView.post(new ShowItemsRunnable(recyclerView, adapter, storages, 0));
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the cached-context flag is off.
        // Otherwise it builds the Hilt wrapper on demand and returns it.
        if (super.getContext() == null && !this.hasCachedContext) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach as handled without calling it
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // The wrapper is null on first attach. On a later attach it must resolve to the same
        // activity, or checkState throws.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }

    /**
     * Both onAttach overloads may run for one attach, so initComponentContext and injectIfNeeded
     * are each guarded to act once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    /**
     * Creates the wrapper only once. The flag is read from the raw context at that moment and then
     * stays fixed.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hasCachedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper gives views inflated for this dialog the
        // component context.
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Sets injected before the lookups, so a second call returns at once even if a lookup throws.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
            ActivityComponentImpl activityComponent = component.activityComponent;
            ApplicationComponent singletonComponent = component.singletonComponent;
            DocumentTreeReader reader = (DocumentTreeReader) singletonComponent.documentTreeReaderProvider.get();
            // The repository comes from the application-level component, so it is the source whose
            // savedLists flow onViewCreated collects.
            this.sharedRepository = (SavedStorageManager) singletonComponent.savedStorageManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component holder once, guarded by the lock
        if (this.componentManager == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the dialog from holding views after they are destroyed. Later
        // binding access throws NullPointerException.
        this.binding = null;
    }

    /**
     * Inflates the layout and checks that each required child exists. id always holds the last ID
     * looked up, so a failure names the exact missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_export_done, container, false);
        int id;

        id = R.id.btn_cancel;
        AppCompatButton btnCancel = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.btn_okay;
            AppCompatButton btnOkay = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_okay);
            if (btnOkay != null) {
                id = R.id.end_five_percentage;
                // Both guidelines and the title are checked only for presence. The binding keeps
                // the root, both buttons and the list.
                Guideline guideEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.end_five_percentage);
                if (guideEnd != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.start_five_percentage;
                        Guideline guideStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.start_five_percentage);
                        if (guideStart != null) {
                            id = R.id.title;
                            AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                ScrollView rootView = (ScrollView) view;

                                ExportDoneBinding ExportDoneBinding = new ExportDoneBinding(rootView, btnCancel, btnOkay, recyclerView);

                                binding = ExportDoneBinding;
                                return rootView;
                            }
                        }
                    }
                }
            }
        }

        // For example, if btn_okay is absent, id still equals R.id.btn_okay, and the message
        // carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStorageSelected(SavedStorageList storage) {
        // On first getValue, NavArgsLazy reads the dialog's argument bundle into an
        // ExportDoneArgs.
        androidx.navigation.NavArgsLazy navArgsLazy = this.navArgs;
        androidx.lifecycle.ViewModelLazy viewModelLazy;

        // useConversionModel routes the URI to importUri on ConversionViewModel; otherwise it goes
        // to exportTo on ConvertViewModel. Both paths then navigate up.
        if (((ExportDoneArgs) navArgsLazy.getValue()).useConversionModel) {
            // True flag: the parsed URI goes to MultipleViewModel.importUri. False: it goes to
            // ConvertViewModel.exportTo.
            viewModelLazy = this.sharedViewModel;
            ((MultipleViewModel) viewModelLazy.getValue()).importUri(Uri.parse(storage.getUriPath()));
        } else {
            viewModelLazy = exportViewModel;
            ((ConvertViewModel) viewModelLazy.getValue()).exportTo(Uri.parse(storage.getUriPath()));
        }

        // Runs after either branch, so a selection always closes the dialog.
        navigateBack();
    }
}
