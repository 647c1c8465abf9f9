/*
 * Shows the results of a multi-image conversion and wires its actions to a shared
 * MultipleViewModel and an AdViewModel. onCreateView inflates the binding and starts a coroutine
 * in the view model's scope. onViewCreated attaches click listeners, switches the layout to list
 * mode and launches coroutines that collect the view models' flows into the binding.
 * setupImageList fills the horizontal list with an adapter. The Hilt code wraps the fragment's
 * context and, on attach, pulls ImageActions and GlideUtil from the generated component, so these
 * fields are set before any view callback uses them.
 */
package com.dravodex.imgconverter.ui.multiple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ApplicationComponent;
import unnamed.BatchEditCoroutine;
import unnamed.ClickListener;
import kotlinx.coroutines.flow.Flow;
import unnamed.ConversionClickListener;
import unnamed.ConversionCollector;
import unnamed.ConversionCoroutine;
import unnamed.ConversionSettings;
import com.dravodex.imgconverter.ui.AdViewModel;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.EditorActionListener;
import unnamed.EmitCoroutine;
import unnamed.ProviderFunction;
/* Not built yet (see below):
import unnamed.FileTask;
*/
import unnamed.FileUtils2;
import unnamed.FlowCollectorCoroutine;
import unnamed.FlowSource;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentDoneBinding;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageFormat;
import unnamed.ImageSaveContinuation;
import unnamed.MultiFileAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import dagger.hilt.internal.Preconditions;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.FragmentUpdateCoroutine;
import kotlinx.coroutines.CoroutineStart;
/* Not built yet (see below):
import unnamed.TaskObserver;
*/
/* Not built yet (see below):
import unnamed.TaskResult;
*/
import androidx.lifecycle.ViewModelLazy;
import kotlinx.coroutines.BuildersKt;

public final class MultipleDoneFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public FragmentDoneBinding binding;

    public ImageActions baseUtil;

    /**
     * Resolved lazily on the first getValue; both view models are built with the same three
     * provider arguments.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MultipleViewModel.class),
            new ProviderFunction(this, 0), new ProviderFunction(this, 2), new ProviderFunction(this, 1));

    public final ViewModelLazy sharedViewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdViewModel.class),
            new ProviderFunction(this, 0), new ProviderFunction(this, 2), new ProviderFunction(this, 1));

    public GlideUtil glideUtil;

    /**
     * Registered in the instance initializer, during construction, because
     * registerForActivityResult must be called before the fragment is created; the callback
     * discards every result.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;

    {
        androidx.activity.result.ActivityResultCallback resultCallback = result -> { };
        launcher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the Hilt context wrapper means views inflated through it see
        // the fragment's injected context instead of the plain activity.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View root, Bundle bundle) {
        // binding is non-null here because onCreateView has just set it; the same field is read
        // again into binding2 below.
        FragmentDoneBinding binding = this.binding;
        MultipleViewModel conversionVm = getViewModel();
        FileUtils2 fileUtils = FileUtils2.INSTANCE;

        binding.toolsPremiumLayout.setOnClickListener(new ActionClickListener(this, 0));
        binding.actionExit.setOnClickListener(new ActionClickListener(this, 1));
        binding.deleteLayout.setOnClickListener(new ActionClickListener(this, 2));
        binding.toolsRateUsLayout.setOnClickListener(new ClickListener(4,this));

        binding.submit.setOnClickListener(new ConversionClickListener(conversionVm, this, 0));

        binding.saveLayout.setOnClickListener(new EditorActionListener(conversionVm, 0));
        binding.exportLayout.setOnClickListener(new ConversionClickListener(conversionVm, this, 1));
        binding.shareLayout.setOnClickListener(new EditorActionListener(conversionVm, 1));


        FragmentDoneBinding binding2 = this.binding;

        /* setup ui */
        binding2.recyclerView.setVisibility(View.VISIBLE);
        // The shared done layout serves both modes; here the list is shown and the single-image
        // holder is removed from layout entirely.
        binding2.singleHolder.root.setVisibility(View.GONE);

        MultipleViewModel conversionVm2 = getViewModel();
        Flow eventFlow2 = conversionVm2.eventFlow2;
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        // Every collector is launched in the view lifecycle owner's scope, so it is cancelled when
        // the view is destroyed and never touches a nulled binding; a new set starts each time the
        // view is recreated.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BatchEditCoroutine(owner,eventFlow2,null, binding2, this, conversionVm2, 1));

        StateFlow folderFlow = conversionVm2.folderFlow;
        androidx.lifecycle.LifecycleOwner owner1 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner1), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageSaveContinuation(owner1,folderFlow,null, binding2,14));

        MutableStateFlow preferenceState = conversionVm2.preferenceStore.state;
        // asStateFlow gives collectors a read-only view of the preference store's mutable state.
        StateFlow coroutineScope=kotlinx.coroutines.flow.FlowKt.asStateFlow(preferenceState);
        androidx.lifecycle.LifecycleOwner owner2 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConversionCollector(owner2,coroutineScope,null, binding2, 0));

        StateFlow fileListFlow = conversionVm2.fileListFlow;
        androidx.lifecycle.LifecycleOwner owner3 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner3,fileListFlow,null, binding2,this,5));

        Flow combinedState = conversionVm2.combinedState;
        FlowSource flowSource = new FlowSource(2, combinedState);
        androidx.lifecycle.LifecycleOwner owner4 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlowCollectorCoroutine(owner4,flowSource,null, binding2,0));


        Flow sharedState = getSharedViewModel().nativeAdFlow;
        androidx.lifecycle.LifecycleOwner owner5 = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner5), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ConversionCoroutine(owner5,sharedState,null, binding2,this,6));

        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
/* Not built yet: what this back-stack result observer watches is still to be worked out (FileTask, TaskResult, TaskObserver are missing).
        FileTask fileTask = FileUtils2.fetchOrNull(this);
        if (fileTask != null) {
            TaskResult taskResult = fileTask.getTaskResult();
            if (taskResult != null) {
                androidx.lifecycle.LifecycleOwner owner6 = getViewLifecycleOwner();
                taskResult.observe(new TaskObserver(1,this), owner6);
            }
        }
*/

        AdViewModel sharedViewModel = getSharedViewModel();
        // Called once per view creation, after all collectors have been launched.
        sharedViewModel.refreshNativeAdIfStale();

    }

    public final AdViewModel getSharedViewModel() {
        return (AdViewModel) this.sharedViewModel.getValue();
    }

    public final ImageActions getBaseUtil() {
        return baseUtil;
    }

    /**
     * Must run while the view exists, since it dereferences binding and calls requireContext,
     * which throws when the fragment is not attached.
     */
    public final void setupImageList(List list) {

        GlideUtil glideUtil = this.glideUtil;
        // The current format value is cast to ImageFormat, so a null value would fail here with a
        // NullPointerException before the adapter is built.
        String extension = ((ImageFormat) getViewModel().formatHolder.format.getValue()).extension;
        MultiFileAdapter adapter = new MultiFileAdapter(glideUtil, extension, this, list);
        FragmentDoneBinding binding = this.binding;
        RecyclerView recyclerView = binding.recyclerView;
        // Each call installs a fresh horizontal, non-reversed layout manager and a new adapter,
        // replacing whatever list was shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding = this.binding;
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding here keeps the old view
        // hierarchy from being held after the view is destroyed.
        binding = null;
    }

    public final MultipleViewModel getViewModel() {
        return (MultipleViewModel) viewModel.getValue();
    }

    /**
     * Set from the Hilt flag in injectContext; getContext uses it to decide whether to return null
     * once the host context is gone.
     */
    public boolean isHiltContext = false;

    public final Object lock = new Object();

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Created once and never cleared, so later getContext calls keep returning this same wrapper.
     */
    public android.content.ContextWrapper injectedContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.injectedContext;
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity,
        // meaning the fragment was reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads run these two calls; the null check in injectContext and the
        // injected flag make repeated runs do nothing.
        injectContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false; with the flag
        // set, the cached wrapper is returned even after detach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        injectContext();
        return this.injectedContext;
    }

    public final void injectContext() {
        if (injectedContext == null) {
            Context context = super.getContext();
            this.injectedContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read after the wrapper exists, so isHiltContext is only true when injectedContext is
            // already non-null.
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            // The flag is set before any lookup, so a re-entrant or repeated call cannot inject
            // twice.
            injected = true;

            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            // baseUtil comes from the activity-scoped component, while glideUtil below comes from
            // the application-wide singleton component.
            baseUtil = component.activityComponent.imageActions();
            ApplicationComponent appComponent = component.singletonComponent;
            ConversionSettings settings = (ConversionSettings) appComponent.conversionSettingsProvider.get();
            GlideUtil glideUtil = (GlideUtil) appComponent.glideProvider.get();
            this.glideUtil = glideUtil;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentDoneBinding.inflate(inflater,container);
        MultipleViewModel conversionVm = getViewModel();
        // This coroutine runs in the view model's scope, so it outlives the view and is cancelled
        // only when the view model is cleared; a new one is launched each time the view is
        // created.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(conversionVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitCoroutine(conversionVm, null, 2));

        FragmentDoneBinding binding2 = binding;
        ConstraintLayout constraintLayout = binding2.rootView;
        return constraintLayout;
    }

}
