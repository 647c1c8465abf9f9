/*
 * Shows the result screen after a single image conversion and connects it to two view models and
 * Hilt-injected services. Attaching builds a component context wrapper and injects dependencies
 * once, onCreateView inflates the binding, onViewCreated reads that binding to swap the progress
 * layout for the result holder, starts three flow collectors and wires the action buttons, and
 * onDestroyView drops the binding. The binding field is therefore usable only between onCreateView
 * and onDestroyView, and the injected fields only after onAttach.
 */
package com.dravodex.imgconverter.ui.single;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.dravodex.imgconverter.ui.AdViewModel;

import unnamed.BackCallback;
import unnamed.ConvertViewModel;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentDoneBinding;
import unnamed.ImageActions;
import unnamed.IndexedClickListener;
import unnamed.PremiumDB;
import unnamed.ProviderFunction;
import unnamed.SingleDoneClickListener;
import unnamed.SingleDoneStateCollector;
import unnamed.ViewModelClickListener;

/**
 * Acts as its own Hilt component holder: generatedComponent returns the fragment component that
 * inject reads its providers from.
 */
public final class SingleDoneFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper created once per attach by initializeComponentContext; getContext returns it
     * in place of the host context.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public FragmentDoneBinding binding;
    /** The native ad slot's inflater, cached by ImageTaskContinuation case 8 (Fragment's own field is package-private). */
    public android.view.LayoutInflater mLayoutInflater;
    public ImageActions base;
    public PremiumDB repository;
    /**
     * Read once from the Hilt flag on first context setup; when true, getContext still builds and
     * returns the wrapper even while the host context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so repeated onAttach calls do not fetch the providers a second time.
     */
    public boolean injected = false;
    /**
     * Resolved on first getValue, which happens in onViewCreated, so the fragment must be attached
     * by then.
     */
    public final androidx.lifecycle.ViewModelLazy singleViewModel;
    public final androidx.lifecycle.ViewModelLazy sharedViewModel;
    public final androidx.activity.result.ActivityResultLauncher activityLauncher;

    /**
     * Only declares lazies and registers the result launcher here; registerForActivityResult must
     * be called before the fragment is created, which is why it sits in the constructor.
     */
    public SingleDoneFragment() {
        kotlin.reflect.KClass convertClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConvertViewModel.class);
        ProviderFunction storeProducer = new ProviderFunction(this, 0);
        ProviderFunction extrasProducer = new ProviderFunction(this, 1);
        ProviderFunction factoryProducer = new ProviderFunction(this, 2);
        // The ViewModelLazy argument order is class, store, factory, extras, so the producers are
        // passed in an order different from the one they were built in.
        singleViewModel = new androidx.lifecycle.ViewModelLazy(convertClass, storeProducer, factoryProducer, extrasProducer);
        kotlin.reflect.KClass sharedClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdViewModel.class);
        ProviderFunction sharedStoreProducer = new ProviderFunction(this, 0);
        ProviderFunction sharedExtrasProducer = new ProviderFunction(this, 1);
        ProviderFunction sharedFactoryProducer = new ProviderFunction(this, 2);
        sharedViewModel = new androidx.lifecycle.ViewModelLazy(sharedClass, sharedStoreProducer, sharedFactoryProducer, sharedExtrasProducer);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        activityLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract, result -> { });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding keeps the destroyed view hierarchy from being held; any later use
        // of binding before a new onCreateView would fail.
        binding = null;
    }

    // Wraps the inflater so views are created with the component context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context makes views inflated by this fragment see the component
        // context rather than the plain host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentDoneBinding binding = this.binding;
        ((View) binding.layoutProgress.layout).setVisibility(View.GONE);
        binding.singleHolder.root.setVisibility(View.VISIBLE);
        androidx.lifecycle.ViewModelLazy singleViewModel = this.singleViewModel;
        ConvertViewModel viewModel = (ConvertViewModel) singleViewModel.getValue();
        kotlinx.coroutines.flow.SharedFlow events = viewModel.messageEvents;
        androidx.lifecycle.LifecycleOwner eventsOwner = getViewLifecycleOwner();
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a nulled binding; the trailing number selects which of the
        // three streams the shared collector class handles.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(eventsOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SingleDoneStateCollector(eventsOwner, events, binding, this, viewModel, 0));
        kotlinx.coroutines.flow.StateFlow uiState = viewModel.getPdfTaskFileProperty();
        androidx.lifecycle.LifecycleOwner uiStateOwner = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uiStateOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SingleDoneStateCollector(uiStateOwner, uiState, binding, this, viewModel, 1));
        // The third stream comes from the shared AdViewModel, not ConvertViewModel, though the
        // same ConvertViewModel instance is still passed in.
        kotlinx.coroutines.flow.Flow updates = getSharedViewModel().nativeAdFlow;
        androidx.lifecycle.LifecycleOwner updatesOwner = getViewLifecycleOwner();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(updatesOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SingleDoneStateCollector(updatesOwner, updates, binding, this, viewModel, 2));
        FragmentDoneBinding views = this.binding;
        ConvertViewModel clickViewModel = (ConvertViewModel) singleViewModel.getValue();
        // Listeners are built from three listener classes, each keyed by an index; clickViewModel
        // is the same instance as viewModel above, since the lazy caches its value.
        views.actionExit.setOnClickListener(new SingleDoneClickListener(this, 0));
        views.share.setOnClickListener(new SingleDoneClickListener(this, 3));
        views.save.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 0));
        views.export.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 1));
        views.copy.setOnClickListener(new IndexedClickListener(clickViewModel, this, 0));
        views.rename.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 2));
        views.delete.setOnClickListener(new IndexedClickListener(clickViewModel, this, 1));
        views.submit.setOnClickListener(new SingleDoneClickListener(this, 2));
        // Guarded because getActivity can return null; the back callback is only registered when a
        // host activity and dispatcher exist.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                androidx.lifecycle.LifecycleOwner backOwner = getViewLifecycleOwner();
                // Tied to the view lifecycle owner, so the callback is removed automatically when
                // the view is destroyed.
                dispatcher.addCallback(backOwner, new BackCallback(5, this));
            }
        }
        // Called last, after the nativeAdFlow collector is already running.
        getSharedViewModel().refreshNativeAdIfStale();
    }

    public final AdViewModel getSharedViewModel() {
        return (AdViewModel) sharedViewModel.getValue();
    }

    public final ImageActions getBaseComponent() {
        ImageActions base = this.base;
        if (base == null) {
            // A missing base means onAttach has not run inject yet; this throws instead of
            // returning null.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("base");
            throw null;
        }
        return base;
    }

    public final void initializeComponentContext() {
        // Creates the wrapper only once, so later calls from getContext and the second onAttach
        // path reuse it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects dependencies once from the generated component.
    public final void inject() {
        if (!injected) {
            injected = true;
            // Calling generatedComponent here forces the component manager to exist before the two
            // provider lookups.
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            base = component.singletonComponent.baseActionsProvider.get();
            repository = component.singletonComponent.premiumDBProvider.get();
        }
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once set, the inner test stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, matching the platform behaviour, unless the context fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to the same activity; attaching to a different one fails
        // this check with the given message.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapper first, then inject, because inject reaches generatedComponent, which builds the
        // manager from this fragment.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Same setup as the Activity overload but without the same-activity check.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Stored on the field so onViewCreated and the collectors can reach the views; the
        // returned root is the binding's ConstraintLayout.
        this.binding = FragmentDoneBinding.inflate(inflater, group);
        FragmentDoneBinding binding = this.binding;
        ConstraintLayout root = binding.rootView;
        return root;
    }
}
