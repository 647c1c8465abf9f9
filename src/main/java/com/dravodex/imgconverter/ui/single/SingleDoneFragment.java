package com.dravodex.imgconverter.ui.single;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.AppRepository;
import unnamed.BackCallback;
import unnamed.BackDispatcher;
import unnamed.BaseFragment;
import unnamed.BindingFlowCollector;
import unnamed.Conditions;
import unnamed.ContextUtils;
import unnamed.ConversionCollector;
import unnamed.ConversionStateCollector;
import unnamed.ConvertViewModel;
import unnamed.CoroutineHelper;
import unnamed.DerivedFlow;
import unnamed.EventFlowWrapper;
import unnamed.FlowSource;
import unnamed.FragmentComponent;
import unnamed.FragmentComponentHolder;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentDoneBinding;
import unnamed.FragmentExt;
import unnamed.FragmentLifecycleOwner;
import unnamed.GeneratedComponentManager;
import unnamed.HostActivity;
import unnamed.ImageActions;
import unnamed.IndexedClickListener;
import unnamed.InitialLoadCoroutine;
import unnamed.KotlinClassRef;
import unnamed.KotlinClasses;
import unnamed.LauncherCallback;
import unnamed.LazyViewModel;
import unnamed.LifecycleScopes;
import unnamed.MutableStateHolder;
import unnamed.PropertyChecks;
import unnamed.SingleDoneClickListener;
import unnamed.SingleDoneFragmentInjector;
import unnamed.SingleDoneStateCollector;
import unnamed.SingleDoneViewModel;
import unnamed.StartActivityContract;
import unnamed.StateFlowWrapper;
import unnamed.ViewModelClickListener;
import unnamed.ViewModelProviderLambda;

/**
 * Shows the result of a finished single-image conversion. It binds view model flows and click
 * handlers to views that live only between onCreateView and onDestroyView.
 */
public final class SingleDoneFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built holder from
     * another thread.
     */
    public volatile FragmentComponentHolder componentManager;
    public FragmentDoneBinding binding;
    public ImageActions base;
    public AppRepository repository;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    public boolean injected = false;
    public final LazyViewModel singleViewModel;
    public final LazyViewModel sharedViewModel;
    public final ActivityLauncher activityLauncher;

    public SingleDoneFragment() {
        KotlinClassRef convertClass = KotlinClasses.of(ConvertViewModel.class);
        ViewModelProviderLambda storeProducer = new ViewModelProviderLambda(this, 0);
        ViewModelProviderLambda extrasProducer = new ViewModelProviderLambda(this, 1);
        ViewModelProviderLambda factoryProducer = new ViewModelProviderLambda(this, 2);
        singleViewModel = new LazyViewModel(convertClass, storeProducer, factoryProducer, extrasProducer);
        KotlinClassRef sharedClass = KotlinClasses.of(SingleDoneViewModel.class);
        ViewModelProviderLambda sharedStoreProducer = new ViewModelProviderLambda(this, 3);
        ViewModelProviderLambda sharedExtrasProducer = new ViewModelProviderLambda(this, 4);
        ViewModelProviderLambda sharedFactoryProducer = new ViewModelProviderLambda(this, 5);
        sharedViewModel = new LazyViewModel(sharedClass, sharedStoreProducer, sharedFactoryProducer, sharedExtrasProducer);
        StartActivityContract contract = new StartActivityContract(1);
        // Activity result launchers must be registered before the fragment is created, so this is
        // done in the constructor and not in a lifecycle callback.
        activityLauncher = (ActivityLauncher) registerForActivityResult(new LauncherCallback(19, this), contract);
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled directly satisfies Fragment's check that the super method ran.
        mCalled = true;
        // Dropped so the fragment does not hold the destroyed view tree. Any code reading binding
        // after this point gets null.
        binding = null;
    }

    // Wraps the inflater so views are created with the component context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view) {
        FragmentDoneBinding binding = this.binding;
        binding.progressView.setVisibility(View.GONE);
        binding.resultView.layout.setVisibility(View.VISIBLE);
        LazyViewModel singleViewModel = this.singleViewModel;
        ConvertViewModel viewModel = (ConvertViewModel) singleViewModel.getValue();
        EventFlowWrapper events = viewModel.events;
        FragmentLifecycleOwner eventsOwner = getViewLifecycleOwner();
        // Every collector is scoped to the view lifecycle owner, so it is cancelled with the view
        // and never writes to a stale binding.
        CoroutineHelper.launch(LifecycleScopes.scopeOf(eventsOwner), null, null, new SingleDoneStateCollector(eventsOwner, events, null, binding, this, viewModel, 0), 3);
        StateFlowWrapper uiState = viewModel.uiState;
        FragmentLifecycleOwner uiStateOwner = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.scopeOf(uiStateOwner), null, null, new SingleDoneStateCollector(uiStateOwner, uiState, null, binding, this, viewModel, 1), 3);
        MutableStateHolder progress = viewModel.converter.progress;
        // Exposes the converter's mutable progress as read-only state for the collector.
        StateFlowWrapper progressState = new StateFlowWrapper(progress);
        FragmentLifecycleOwner progressOwner = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.scopeOf(progressOwner), null, null, new ConversionStateCollector(progressOwner, progressState, null, binding, 1), 3);
        StateFlowWrapper loading = viewModel.loading;
        FragmentLifecycleOwner loadingOwner = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.scopeOf(loadingOwner), null, null, new ConversionStateCollector(loadingOwner, loading, null, binding, 2), 3);
        FlowSource results = viewModel.results;
        DerivedFlow resultFlow = new DerivedFlow(2, results);
        FragmentLifecycleOwner resultsOwner = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.scopeOf(resultsOwner), null, null, new ConversionCollector(resultsOwner, resultFlow, null, binding, 1), 3);
        FlowSource updates = getSharedViewModel().updates;
        FragmentLifecycleOwner updatesOwner = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.scopeOf(updatesOwner), null, null, new BindingFlowCollector(updatesOwner, updates, null, binding, this, 20), 3);
        FragmentDoneBinding views = this.binding;
        // The lazy delegate returns the same instance the collectors above use, so clicks and
        // state updates act on one view model.
        ConvertViewModel clickViewModel = (ConvertViewModel) singleViewModel.getValue();
        FragmentExt ext = FragmentExt.INSTANCE;
        views.homeButton.setOnClickListener(new SingleDoneClickListener(this, 0));
        views.shareButton.setOnClickListener(new ActionClickListener(7, this));
        views.saveButton.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 0));
        views.resultView.button.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 1));
        views.copyButton.setOnClickListener(new IndexedClickListener(clickViewModel, 0));
        views.renameButton.setOnClickListener(new ViewModelClickListener(clickViewModel, this, 2));
        views.deleteButton.setOnClickListener(new IndexedClickListener(clickViewModel, 1));
        views.backButton.setOnClickListener(new SingleDoneClickListener(this, 1));
        views.convertAgainButton.setOnClickListener(new SingleDoneClickListener(this, 2));
        FragmentExt ext1 = FragmentExt.INSTANCE;
        HostActivity activity = FragmentExt.findActivity(this);
        // The back callback is only added when a host activity and dispatcher exist. Tying it to
        // the view lifecycle removes it when the view is destroyed.
        if (activity != null) {
            BackDispatcher dispatcher = activity.getBackDispatcher();
            if (dispatcher != null) {
                FragmentLifecycleOwner backOwner = getViewLifecycleOwner();
                dispatcher.addCallback(new BackCallback(5, this), backOwner);
            }
        }
        // Runs after the updates collector has been launched.
        getSharedViewModel().load();
    }

    public final SingleDoneViewModel getSharedViewModel() {
        return (SingleDoneViewModel) sharedViewModel.getValue();
    }

    /**
     * Only valid after inject has run in onAttach. Earlier access throws instead of returning
     * null.
     */
    public final ImageActions getBaseComponent() {
        ImageActions base = this.base;
        if (base == null) {
            PropertyChecks.throwUninitialized("base");
            throw null;
        }
        return base;
    }

    public final void initializeComponentContext() {
        // Builds the wrapper once and reuses it for the fragment's whole attachment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    // Injects dependencies once from the generated component.
    public final void inject() {
        if (!injected) {
            // Set before the component is resolved, so a second call cannot inject again.
            injected = true;
            FragmentComponent component = (FragmentComponent) (SingleDoneFragmentInjector) generatedComponent();
            base = component.baseFactory.create();
            repository = (AppRepository) component.appComponent.repositoryProvider.get();
        }
    }

    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, this returns null like a plain Fragment, unless the fix is disabled. In
        // that case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // The cached wrapper is bound to the first activity. Attaching to a different one would
        // leave injected objects pointing at the old activity, so this fails fast.
        Conditions.checkState(componentContext == null || FragmentComponentHolder.getActivityContext(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        this.binding = FragmentDoneBinding.inflate(inflater, group);
        ConvertViewModel viewModel = (ConvertViewModel) singleViewModel.getValue();
        // Launched in the view model scope, not the view scope, so it outlives the view. It runs
        // again each time the view is recreated.
        CoroutineHelper.launch(CoroutineHelper.viewModelScope(viewModel), null, null, new InitialLoadCoroutine(viewModel, null, 3), 3);
        FragmentDoneBinding binding = this.binding;
        ConstraintLayout root = binding.root;
        return root;
    }
}
