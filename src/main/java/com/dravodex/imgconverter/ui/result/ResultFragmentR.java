/*
 * Shows the saved result files as a vertical list backed by an ImageListViewModel that lives in
 * the host activity's ViewModelStore, and lets the user share, open, sort or delete them. Hilt
 * setup runs first: onAttach builds the wrapper context and injectFragment fills baseUtil,
 * storeHelper and glideUtil, which onViewCreated and the share, open and sort paths need.
 * onCreateView inflates the binding and asks the view model to refresh. onViewCreated then wires
 * the buttons to numbered ResultClickListener instances and starts four flow collectors on the
 * view's lifecycle scope. Share and delete both read the current list from getErrorFlow().
 * Deletion goes through a MediaStore delete request only on API 30 and above.
 */
package com.dravodex.imgconverter.ui.result;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.helper.model.result.ScopedList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseActions;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageFormat;
import unnamed.ImageListViewModel;
import unnamed.MultiFileAdapter;
import unnamed.ApplicationComponent;
import unnamed.ResultClickListener;
import unnamed.ResultCollector;
import unnamed.ResultFragmentBinding;
import unnamed.ResultTask;

/**
 * A fragment representing a list of Items.
 */
public final class ResultFragmentR extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Set once ensureComponentContext creates componentContext, from whether super.getContext() was
     * non-null at that moment. getContext() reads it later.
     */
    public boolean hasParentContext;
    /**
     * Built once by ensureComponentContext from super.getContext(). getContext() returns this
     * wrapper instead of the host context, so requireContext() in this class also yields it.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile, so generatedComponent() can read it outside componentLock and still see a fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager in generatedComponent. Nothing else
     * synchronizes on it.
     */
    public final Object componentLock;
    /**
     * Set by injectFragment before the dependency fields are filled. A second onAttach call then
     * skips injection entirely.
     */
    public boolean fragmentInjected;

    /**
     * Assigned in onCreateView and read by onViewCreated, which throws if it is still null.
     */
    public ResultFragmentBinding binding;
    /**
     * Replaced by a new MultiFileAdapter on every onViewCreated, so it always belongs to the
     * current view.
     */
    public MultiFileAdapter adapter;

    /**
     * Resolved on the first getViewModel() call. All three producers go through requireActivity(),
     * so that first call must come while the fragment is attached.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Filled by injectFragment from the activity component. getBaseUtil is the checked accessor.
     */
    public ImageActions baseUtil;
    public BaseActions storeHelper;
    /**
     * Passed into MultiFileAdapter. onViewCreated throws with the field name if injection has not
     * filled it yet.
     */
    public GlideUtil glideUtil;
    /**
     * Takes an IntentSenderRequest built in requestDelete. The result goes to the
     * ResultClickListener created with code 9.
     */
    public final androidx.activity.result.ActivityResultLauncher deleteRequestLauncher;
    /**
     * Takes a permission string. Its result goes to the ResultClickListener created with code 10.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;

    /**
     * Both launchers are registered here because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    public ResultFragmentR() {
        this.hasParentContext = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;

        kotlin.reflect.KClass kclass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageListViewModel.class);
        // Shared with ExportResultDialog through the activity, so a folder picked there is listed here.
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> storeProducer = () -> this.requireActivity().getViewModelStore();
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = () -> this.requireActivity().getDefaultViewModelProviderFactory();
        kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> extrasProducer = () -> this.requireActivity().getDefaultViewModelCreationExtras();
        // ViewModelLazy takes store, factory, extras.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(kclass, storeProducer, factoryProducer, extrasProducer);

        final androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();

        final ResultClickListener callback = new ResultClickListener(9, this, null);
        this.deleteRequestLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract, callback);
        final androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract1 = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();

        final ResultClickListener callback1 = new ResultClickListener(10, this, null);
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract1, callback1);
    }


    /**
     * Before the binding is dropped, a ResultTask is launched on the view model's scope with
     * FileUtils2.logger in its context. That task keeps running after the view is gone, and its
     * uncaught failures reach that handler instead of crashing.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ImageListViewModel viewModel1 = this.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), FileUtils2.logger, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultTask(0, viewModel1));
        // Stays null until onCreateView inflates again. Anything reading binding between these calls must
        // expect null.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflate through a context wrapper built from the original inflater and this fragment, not
        // the host's context directly.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // startCollecting is called on every view creation, before the binding is checked.
        ImageListViewModel viewModel = this.getViewModel();
        viewModel.startCollecting();
        ResultFragmentBinding binding = this.binding;
        // Set in onCreateView, so this method must run after onCreateView and before onDestroyView.
        Objects.requireNonNull(binding);
        ImageListViewModel viewModel1 = this.getViewModel();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // requireContext() returns the Hilt wrapper from getContext(), not the bare activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        GlideUtil glideUtil = this.glideUtil;
        // glideUtil is null only if onAttach has not injected yet. In that case the Kotlin
        // intrinsic throws with the field name, and throw null is never reached.
        if (glideUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
            throw null;
        } else {
            ImageListViewModel model = this.getViewModel();
            recyclerView.setAdapter(this.adapter = new MultiFileAdapter(glideUtil, this, model));
            ((AppCompatImageButton) binding.backButton).setOnClickListener(new ResultClickListener(0, this, viewModel1));
            ((RadioButton) binding.firstRadioButton).setOnClickListener(new ResultClickListener(1, viewModel1, null));
            ((RadioButton) binding.secondRadioButton).setOnClickListener(new ResultClickListener(2, viewModel1, null));
            ((AppCompatImageButton) binding.shareButton).setOnClickListener(new ResultClickListener(5, this, null));
            ((AppCompatImageButton) binding.deleteButton).setOnClickListener(new ResultClickListener(6, this, null));
            ((AppCompatImageButton) binding.selectAllButton).setOnClickListener(new ResultClickListener(3, viewModel1, null));
            ((AppCompatImageButton) binding.clearButton).setOnClickListener(new ResultClickListener(4, viewModel1, null));
            ((AppCompatImageButton) binding.actionButton).setOnClickListener(new ResultClickListener(7, viewModel1, this));
            ((AppCompatImageButton) binding.sortButton).setOnClickListener(new ResultClickListener(8, this, null));
            // Every collector below takes this same binding2 and runs on the scope of the owner
            // from getViewLifecycleOwner().
            ResultFragmentBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);
            ImageListViewModel feature1 = this.getViewModel();
            // uiFlow is a StateFlow, so its collector gets the current value first and then only
            // distinct updates.
            kotlinx.coroutines.flow.StateFlow viewState = feature1.getUiFlow();
            androidx.lifecycle.LifecycleOwner owner1 = this.getViewLifecycleOwner();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultCollector(2, owner1, viewState, binding2, this));
            // itemsFlow and errorFlow go through buffer(…, 0, DROP_OLDEST). uiFlow and selectedFlow are
            // collected directly.
            kotlinx.coroutines.flow.Flow state = kotlinx.coroutines.flow.FlowKt.buffer(feature1.getItemsFlow(), 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
            androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultCollector(0, owner, state, binding2, this));
            kotlinx.coroutines.flow.Flow state1 = kotlinx.coroutines.flow.FlowKt.buffer(feature1.getErrorFlow(), 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
            androidx.lifecycle.LifecycleOwner owner2 = this.getViewLifecycleOwner();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultCollector(1, owner2, state1, binding2, this));
            kotlinx.coroutines.flow.StateFlow state2 = feature1.getSelectedFlow();
            androidx.lifecycle.LifecycleOwner owner3 = this.getViewLifecycleOwner();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultCollector(3, owner3, state2, binding2, this));
            // With no NavController for this destination, or no current back-stack entry, no
            // refresh observer is registered. The list then reloads only through onCreateView.
            androidx.navigation.NavController navController = FileUtils2.findTaskFile(com.dravodex.imgconverter.R.id.resultFragmentR, this);
            if (navController != null) {
                androidx.navigation.NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                if (currentBackStackEntry != null) {
                    androidx.lifecycle.LifecycleOwner owner4 = this.getViewLifecycleOwner();
                    // A screen that changed the saved files sets "refresh" on this entry; the list is loaded again.
                    currentBackStackEntry.getSavedStateHandle().getLiveData(ResultClickListener.REFRESH_KEY).observe(owner4, new ResultClickListener(11, this, viewModel1));
                }
            }
        }
    }

    /**
     * Below API 30 the method does nothing. From API 30 the system shows one confirmation for all
     * listed files. For example, three selected items give three URIs and one dialog. Any
     * exception while building or launching the request goes to FileUtils2.reportError, and no
     * dialog appears.
     */
    public final void requestDelete() {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                ContentResolver resolver = requireContext().getContentResolver();
                // The selection is snapshotted at call time, so later changes to the flow do not
                // affect a dialog that is already open.
                Iterable<ScopedList> items = (List) this.getViewModel().getErrorFlow().getValue();
                // collectionSizeOrDefault returns the list's size as the initial capacity, or 10
                // when the Iterable is not a Collection.
                ArrayList uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ScopedList item : items) {
                    uris.add(item.getUriPath());
                }
                ArrayList uriList = new ArrayList<>();
                // Copies every URI into a fresh list before handing it to createDeleteRequest.
                kotlin.collections.CollectionsKt.toCollection(uris, uriList);
                // Asks the system to confirm deleting the listed media files
                IntentSender intentSender = android.provider.MediaStore.createDeleteRequest(resolver, uriList).getIntentSender();
                // The user's answer comes back to the ResultClickListener callback registered in the constructor.
                this.deleteRequestLauncher.launch(new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build(), null);
            } catch (Exception exception) {
                FileUtils2.reportError(exception);
            }
        }
    }

    public final ImageActions getBaseUtil() {
        ImageActions baseUtil = this.baseUtil;
        // Null until injectFragment runs. throwUninitializedPropertyAccessException aborts with the field name, so throw null is only
        // a fallback.
        if (baseUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseUtil");
            throw null;
        } else {
            return baseUtil;
        }
    }

    /**
     * There is no API check here, unlike requestDelete. An empty selection still reaches
     * shareFiles with an empty list.
     */
    public final void shareSelectedFiles() {
        ImageActions baseUtil = this.getBaseUtil();
        Iterable<ScopedList> items = (List) this.getViewModel().getErrorFlow().getValue();
        ArrayList uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ScopedList item : items) {
            uris.add(item.getUriPath());
        }
        ArrayList uriList = new ArrayList<>();
        kotlin.collections.CollectionsKt.toCollection(uris, uriList);
        ImageFormat selected = (ImageFormat) this.getViewModel().getSelectedFlow().getValue();
        // The PDF flag is true only when a format is selected and its extension equals "pdf". A
        // null selection gives false.
        baseUtil.shareFiles(uriList, selected != null ? selected.extension.equals("pdf") : false);
    }

    /**
     * Unchecked cast of the ViewModelLazy value. It throws IllegalStateException from
     * requireActivity if called before attach on first use.
     */
    public final ImageListViewModel getViewModel() {
        return (ImageListViewModel) this.viewModel.getValue();
    }

    /**
     * Only the first call creates the wrapper. Later calls, including after a reattach, keep the
     * original wrapper and flag.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        // The returned object is what injectFragment casts to FragmentComponentImpl to reach both
        // the activity and the singleton components.
        return this.componentManager.generatedComponent();
    }

    public final void injectFragment() {
        // The flag is set before the lookups. Injection happens at most once, even though both v
        // onAttach overloads call this.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
            // baseUtil comes from the activity-level component, while storeHelper and glideUtil
            // come from singleton providers.
            this.baseUtil = component.activityComponent.provideBaseUtil();
            ApplicationComponent singletonComponent = component.singletonComponent;
            this.storeHelper = (BaseActions) singletonComponent.baseActionsProvider.get();
            this.glideUtil = (GlideUtil) singletonComponent.glideUtilProvider.get();
        }
    }

    /**
     * Returns null only when the fragment has no host context and hasParentContext is false.
     * Otherwise it returns the wrapper, creating it if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    /**
     * AndroidX Fragment.onAttach(Context) calls this overload when the host has an activity, so
     * both overloads usually run for one attach.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = this.componentContext;
        // Passes when no wrapper exists yet, or when the existing wrapper's findActivity result is this
        // same activity. Otherwise it fails with this message.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    /**
     * When this runs after onAttach(Activity), ensureComponentContext and injectFragment are both
     * no-ops because of their guards.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ResultFragmentBinding.inflate(inflater, container);
        // The list is refreshed on every view creation, after binding is assigned.
        this.getViewModel().launchRefresh();
        ResultFragmentBinding binding = this.binding;
        Objects.requireNonNull(binding);
        // The root ConstraintLayout becomes the fragment's view, and binding stays held until
        // onDestroyView.
        ConstraintLayout root = (ConstraintLayout) binding.root;
        return root;
    }

    /**
     * Passes the item's stored URI to openFile as it is, with the same PDF test as
     * shareSelectedFiles.
     */
    public final void shareFile(ScopedList file) {
        ImageActions baseUtil = this.getBaseUtil();
        Uri uriPath = file.getUriPath();
        ImageFormat selected = (ImageFormat) this.getViewModel().getSelectedFlow().getValue();
        baseUtil.openFile(uriPath, selected != null ? selected.extension.equals("pdf") : false);
    }

    public final void showSortMenu(View v) {
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(activity, v);
        menu.getMenuInflater().inflate(com.dravodex.imgconverter.R.menu.menu_sort, menu.getMenu());
        // The result is discarded. The call only throws if injection has not happened yet.
        this.getBaseUtil();
        // Marks the menu entry that matches the currently selected format. A null selection is
        // passed through to checkFormatMenuItem.
        ImageActions.checkFormatMenuItem(menu, (ImageFormat) this.getViewModel().getSelectedFlow().getValue());
        menu.setOnMenuItemClickListener(new ResultClickListener(12, this, null));
        // PopupMenu.show leaves a popup that is already showing as is. Otherwise it opens at the
        // anchor.
        menu.show();

    }
}
