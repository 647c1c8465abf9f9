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
import unnamed.ActivityLauncher;
import unnamed.ApplicationComponent;
import unnamed.BaseFragment;
import unnamed.BatchEditCoroutine;
import unnamed.ClickListener;
import unnamed.CombinedStateFlow;
import unnamed.ContextUtils;
import unnamed.ConversionClickListener;
import unnamed.ConversionCollector;
import unnamed.ConversionCoroutine;
import unnamed.ConversionSettings;
import unnamed.ConversionViewModel;
import unnamed.CoroutineHelper;
import unnamed.CoroutineScope2;
import unnamed.EditorActionListener;
import unnamed.EmitCoroutine;
import unnamed.EventFlowWrapper;
import unnamed.FileTask;
import unnamed.FileUtils2;
import unnamed.FlowCollectorCoroutine;
import unnamed.FlowSource;
import unnamed.FragmentComponent;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentDoneBinding;
import unnamed.GeneratedComponent;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageFormat;
import unnamed.ImageSaveContinuation;
import unnamed.KotlinReflection;
import unnamed.LifecycleSavedStateOwner;
import unnamed.LifecycleScopes;
import unnamed.MultiFileAdapter;
import unnamed.MutableStateFlow;
import unnamed.Preconditions;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.SharedViewModel;
import unnamed.TaskObserver;
import unnamed.TaskResult;
import unnamed.ViewComponentManager;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

public final class MultipleDoneFragment extends BaseFragment implements GeneratedComponent {

    public FragmentDoneBinding binding;

    public ImageActions baseUtil;

    /**
     * The view model is resolved on the first getValue call, not at construction.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinReflection.getOrCreateKotlinClass(ConversionViewModel.class),
            new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));

    public final ViewModelLazy sharedViewModel = new ViewModelLazy(KotlinReflection.getOrCreateKotlinClass(SharedViewModel.class),
            new ViewModelProducer(this, 3), new ViewModelProducer(this, 5), new ViewModelProducer(this, 4));

    public GlideUtil glideUtil;

    public final ActivityLauncher launcher;

    {
        ResultCallback resultCallback = new ResultCallback(1);
        // registerForActivityResult must be called before the fragment is created. Running it in
        // an instance initializer meets that rule.
        launcher = (ActivityLauncher) registerForActivityResult(new ResultContract(17, this), resultCallback);
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the wrapper as their context, not the plain activity
        // context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View root) {
        FragmentDoneBinding binding = this.binding;
        ConversionViewModel conversionVm = getViewModel();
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
        binding2.singleHolder.contentView.setVisibility(View.GONE);

        ConversionViewModel conversionVm2 = getViewModel();
        EventFlowWrapper eventFlow2 = conversionVm2.eventFlow2;
        LifecycleSavedStateOwner owner = getViewLifecycleOwner();
        // Each collector runs in the view lifecycle scope. It is cancelled when the view is
        // destroyed and launched again on the next onViewCreated, so binding2 is never used after
        // it is cleared.
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner),
                null, null, new BatchEditCoroutine(owner,eventFlow2,null, binding2, this, conversionVm2, 1), 3);

        CoroutineScope2 folderFlow = conversionVm2.folderFlow;
        LifecycleSavedStateOwner owner1 = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner1),
                null, null, new ImageSaveContinuation(owner1,folderFlow,null, binding2,14), 3);

        MutableStateFlow preferenceState = conversionVm2.preferenceStore.state;
        CoroutineScope2 coroutineScope=new CoroutineScope2(preferenceState);
        LifecycleSavedStateOwner owner2 = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner2),
                null, null, new ConversionCollector(owner2,coroutineScope,null, binding2, 0), 3);

        CoroutineScope2 fileListFlow = conversionVm2.fileListFlow;
        LifecycleSavedStateOwner owner3 = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner3),
                null, null, new ConversionCoroutine(owner3,fileListFlow,null, binding2,this,5), 3);

        CombinedStateFlow combinedState = conversionVm2.combinedState;
        FlowSource flowSource = new FlowSource(2, combinedState);
        LifecycleSavedStateOwner owner4 = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner4),
                null, null, new FlowCollectorCoroutine(owner4,flowSource,null, binding2,0), 3);


        CombinedStateFlow sharedState = getSharedViewModel().state;
        LifecycleSavedStateOwner owner5 = getViewLifecycleOwner();
        CoroutineHelper.launch(LifecycleScopes.getLifecycleScope(owner5), null, null, new ConversionCoroutine(owner5,sharedState,null, binding2,this,6), 3);

        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
        // Nothing is observed when there is no pending task or the task has no result yet.
        FileTask fileTask = FileUtils2.fetchOrNull(this);
        if (fileTask != null) {
            TaskResult taskResult = fileTask.getTaskResult();
            if (taskResult != null) {
                LifecycleSavedStateOwner owner6 = getViewLifecycleOwner();
                taskResult.observe(new TaskObserver(1,this), owner6);
            }
        }

        SharedViewModel sharedViewModel = getSharedViewModel();
        sharedViewModel.load();

    }

    public final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    public final ImageActions getBaseUtil() {
        return baseUtil;
    }

    public final void setupImageList(List list) {

        GlideUtil glideUtil = this.glideUtil;
        // The extension is read once when the adapter is built. A later format change is not shown
        // until this method runs again.
        String extension = ((ImageFormat) getViewModel().formatHolder.format.getValue()).extension;
        MultiFileAdapter adapter = new MultiFileAdapter(glideUtil, extension, this, list);
        FragmentDoneBinding binding = this.binding;
        RecyclerView recyclerView = binding.recyclerView;
        // The list scrolls horizontally and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding = this.binding;
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view outlives no collector, so the binding is dropped here. Any binding access after
        // this point throws a NullPointerException.
        binding = null;
    }

    public final ConversionViewModel getViewModel() {
        return (ConversionViewModel) viewModel.getValue();
    }

    public boolean isHiltContext = false;

    public final Object lock = new Object();

    public volatile ViewComponentManager componentManager;

    public FragmentContextWrapper injectedContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // A fragment reattached to a different activity fails here. A wrapper built for one
        // activity is never rebuilt, so a retained instance would keep the old context.
        Preconditions.checkState(fragmentContextWrapper == null || ViewComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // This returns null only before the first attach, unless the base context was a Hilt
        // wrapper. Once built, the cached wrapper is returned even after the fragment detaches.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        injectContext();
        return this.injectedContext;
    }

    public final void injectContext() {
        // The wrapper is built once and reused on every later attach. isHiltContext is recorded at
        // that point.
        if (injectedContext == null) {
            Context context = super.getContext();
            this.injectedContext = new FragmentContextWrapper(context, this);
            isHiltContext = ContextUtils.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager,
        // and the lock keeps two managers from being created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps the fields from being injected
        // twice.
        if (!injected) {
            injected = true;

            FragmentComponent component = (FragmentComponent) generatedComponent();
            baseUtil = component.actionsProvider.get();
            ApplicationComponent appComponent = component.component;
            ConversionSettings settings = (ConversionSettings) appComponent.conversionSettingsProvider.get();
            GlideUtil glideUtil = (GlideUtil) appComponent.glideProvider.get();
            this.glideUtil = glideUtil;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDoneBinding.inflate(inflater,container);
        ConversionViewModel conversionVm = getViewModel();
        // This runs in the view model's scope, not the view's. It is not cancelled with the view,
        // and it runs again each time the view is recreated.
        CoroutineHelper.launch(CoroutineHelper.getViewModelScope(conversionVm), null, null, new EmitCoroutine(conversionVm, null, 2), 3);

        FragmentDoneBinding binding2 = binding;
        ConstraintLayout constraintLayout = binding2.rootView;
        return constraintLayout;
    }

}
