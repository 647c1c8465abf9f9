/*
 * Shows the saved result files as a three-column grid backed by a ResultViewModel, wiring the same
 * buttons and flow collectors as the list screen. Hilt setup matches the other result screen:
 * onAttach builds the wrapper context and injectFragment fills glideUtil and baseUtil before
 * onViewCreated or any share, open or sort call uses them. Before sharing or opening, a stored
 * file path is turned into a content URI through the view model's taskUtil. Deletion first asks
 * for WRITE_EXTERNAL_STORAGE through deleteRequestLauncher. Coroutines launched in onViewCreated
 * and onDestroy run on Dispatchers.IO in the view model's scope, with FileUtils2.logger as the
 * exception handler.
 */
package com.dravodex.imgconverter.ui.result.below30;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ConversionCoroutine;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageConvertLambda;
import unnamed.ImageFormat;
import unnamed.ResultFragmentBinding;
import unnamed.ResultFragmentInjector;
import unnamed.ResultGridAdapter;
import unnamed.ResultFormatCollector;
import unnamed.bw1;
import unnamed.cw1;
import unnamed.dw1;
import unnamed.ew1;
import unnamed.uv1;
import unnamed.vl0;
import unnamed.xw1;
import unnamed.zs;

/**
 * A fragment representing a list of Items.
 */
public final class ResultFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * These Hilt fields work the same way as in the other result fragment. getContext returns
     * componentContext once it exists, and fragmentInjected stops a second injection.
     */
    public boolean hasParentContext;
    public android.content.ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean fragmentInjected;

    /**
     * Non-null only from onCreateView until onDestroyView. onViewCreated throws if it is null.
     */
    public ResultFragmentBinding _binding;
    /**
     * Rebuilt for every new view and given this fragment.
     */
    public ResultGridAdapter adapter;
    public GlideUtil glideUtil;
    public ImageActions baseUtil;
    public ArrayList items;
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * This is a RequestPermission launcher, so launch takes a permission name. It is registered in
     * the constructor, as registerForActivityResult requires.
     */
    public final androidx.activity.result.ActivityResultLauncher deleteRequestLauncher;

    public ResultFragment() {
        this.hasParentContext = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;
        this.items = new ArrayList<>();
        kotlin.reflect.KClass kclass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResultViewModel.class);
        ew1 storeProducer = new ew1(this, 0);
        ew1 factoryProducer = new ew1(this, 1);
        ew1 extrasProducer = new ew1(this, 2);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(kclass, storeProducer, extrasProducer, factoryProducer);

        final androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();

        final uv1 callback = new uv1(this);
        this.deleteRequestLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Only the binding is released here. The view-model cleanup job is launched from onDestroy
     * instead.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ResultViewModel viewModel = this.getViewModel();
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.CoroutineExceptionHandler handler = FileUtils2.logger;
        // Runs on every view creation in the view model's scope, not the view's. It is not
        // cancelled when this view is destroyed, and its failures go to the logger handler.
        kotlinx.coroutines.BuildersKt.launch(scope, dispatcher.plus(handler), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(viewModel, null, 18));
        ResultFragmentBinding binding = this._binding;
        Objects.requireNonNull(binding);
        ResultViewModel viewModel1 = this.getViewModel();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // Three columns. The activity is used as the context here, not the Hilt wrapper.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 3));
        recyclerView.setAdapter(this.adapter = new ResultGridAdapter(this));
        ((AppCompatImageButton) binding.backButton).setOnClickListener(new bw1(this, 0));
        ((RadioButton) binding.firstRadioButton).setOnClickListener(new cw1(viewModel1, 0));
        ((RadioButton) binding.secondRadioButton).setOnClickListener(new cw1(viewModel1, 1));
        ((AppCompatImageButton) binding.sortButton).setOnClickListener(new zs(5, this));
        ((AppCompatImageButton) binding.clearButton).setOnClickListener(new cw1(viewModel1, 2));
        ((AppCompatImageButton) binding.actionButton).setOnClickListener(new dw1(viewModel1, this));
        ((AppCompatImageButton) binding.selectAllButton).setOnClickListener(new bw1(this, 1));
        ((AppCompatImageButton) binding.shareButton).setOnClickListener(new bw1(this, 2));
        ((AppCompatImageButton) binding.deleteButton).setOnClickListener(new dw1(this, viewModel1));

        // All four collectors share this binding and run in the view lifecycle scope, so they stop
        // when the view is destroyed.
        ResultFragmentBinding binding2 = this._binding;
        Objects.requireNonNull(binding2);
        ResultViewModel feature = this.getViewModel();
        kotlinx.coroutines.flow.StateFlow state = feature.uiFlow;
        androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageConvertLambda(owner, state, null, binding2, 3));
        kotlinx.coroutines.flow.StateFlow state1 = feature.stateFlow;
        owner = this.getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner, state1, null, this, binding2));
        // Capacity 0 with DROP_OLDEST conflates the items flow. A slow collector skips to the
        // latest list instead of suspending the emitter.
        kotlinx.coroutines.flow.Flow itemsState = kotlinx.coroutines.flow.FlowKt.buffer(feature.itemsFlow, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        owner = this.getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner, itemsState, null, binding2, this, 16));
        kotlinx.coroutines.flow.StateFlow selectedState = feature.selectedFlow;
        owner = this.getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultFormatCollector(owner, selectedState, null, binding2, 0));
        // The refresh observer is registered only when both the NavController and its current
        // back-stack entry exist.
        androidx.navigation.NavController navController = FileUtils2.findTaskFile(com.dravodex.imgconverter.R.id.resultFragment, this);
        if (navController != null) {
            androidx.navigation.NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
            if (currentBackStackEntry != null) {
                androidx.lifecycle.LifecycleOwner owner1 = this.getViewLifecycleOwner();
                currentBackStackEntry.getSavedStateHandle().getLiveData(unnamed.ResultClickListener.REFRESH_KEY).observe(owner1, new vl0(3, this));
            }
        }

    }

    /**
     * The first call resolves the lazy value, so it must happen while the fragment is attached.
     */
    public final ResultViewModel getViewModel() {
        return (ResultViewModel) (this.viewModel.getValue());
    }

    /**
     * Only the first call creates the wrapper. Later calls keep it even after a reattach.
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

        return this.componentManager.generatedComponent();
    }

    /**
     * This runs once per instance, since both onAttach overloads call it and the flag is set
     * first. glideUtil comes from the singleton component and baseUtil from the activity
     * component.
     */
    public final void injectFragment() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (ResultFragmentInjector) this.generatedComponent();
            this.glideUtil = (GlideUtil) component.singletonComponent.glideUtilProvider.get();
            this.baseUtil = component.activityComponent.baseUtil();
        }
    }

    /**
     * Returns null only when there is no host context and hasParentContext is false. Otherwise it
     * returns the wrapper.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = this.componentContext;
        // Passes if no wrapper exists yet, or if the wrapper's activity is this same activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) (this._binding = ResultFragmentBinding.inflate(inflater, container)).root;
        return root;
    }

    @Override
    public final void onDestroy() {
        // Launched before super.onDestroy() on the view model's own scope, so the fragment's
        // lifecycle ending here does not cancel it.
        ResultViewModel viewModel = this.getViewModel();
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.CoroutineExceptionHandler handler = FileUtils2.logger;
        kotlinx.coroutines.BuildersKt.launch(scope, dispatcher.plus(handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new xw1(viewModel, null, 1));
        super.onDestroy();
    }

    public final void showSortMenu(View v) {
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(activity, v);
        menu.getMenuInflater().inflate(com.dravodex.imgconverter.R.menu.menu_sort, menu.getMenu());
        // The return value is ignored. The call only throws if injection has not run.
        this.getBaseUtil();
        ImageActions.checkFormatMenuItem(menu, (ImageFormat) this.getViewModel().selectedFlow.getValue());
        menu.setOnMenuItemClickListener(new uv1(this));
        menu.show();

    }

    public final ImageActions getBaseUtil() {
        ImageActions baseUtil = this.baseUtil;
        if (baseUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseUtil");
            throw null;
        } else {
            return baseUtil;
        }
    }

    /** Deleting files of the public folders below Android 11 needs the storage permission; uv1 deletes once it is granted. */
    public final void requestDelete() {
        this.deleteRequestLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The saved file's content URI (the app's FileProvider), which other apps may open. */
    public final android.net.Uri contentUri(com.dravodex.imgconverter.helper.model.result.ScopedList item) {
        return this.getViewModel().taskUtil.getUriForFile(new java.io.File(item.getUriPath().getPath()));
    }

    /**
     * Returns false when no format is selected.
     */
    public final boolean isPdf() {
        ImageFormat selected = (ImageFormat) this.getViewModel().selectedFlow.getValue();
        return selected != null && selected.extension.equals("pdf");
    }

    /**
     * Takes the list from stateFlow at call time and converts each entry with contentUri. An empty
     * list still reaches shareFiles.
     */
    public final void shareSelectedFiles() {
        ArrayList uris = new ArrayList<>();
        for (Object item : (java.util.List) this.getViewModel().stateFlow.getValue()) {
            uris.add(this.contentUri((com.dravodex.imgconverter.helper.model.result.ScopedList) item));
        }
        this.getBaseUtil().shareFiles(uris, this.isPdf());
    }

    public final void openFile(com.dravodex.imgconverter.helper.model.result.ScopedList item) {
        // Uses the same content-URI conversion and PDF test as sharing.
        this.getBaseUtil().openFile(this.contentUri(item), this.isPdf());
    }
}
