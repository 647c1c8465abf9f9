package com.dravodex.imgconverter.ui.result;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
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
import unnamed.ConversionCoroutine;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageFormat;
import unnamed.ImageListViewModel;
import unnamed.MultiFileAdapter;
import unnamed.ResultCollector;
import unnamed.ResultFragmentBinding;
import unnamed.ResultFragmentRInjector;
import unnamed.SdkChecks;
import unnamed.SingletonComponentImpl;
import unnamed.WithScopeBlock;
import unnamed.bq;
import unnamed.br1;
import unnamed.bx1;
import unnamed.fw1;
import unnamed.iq0;
import unnamed.jw1;
import unnamed.kw1;
import unnamed.lw1;
import unnamed.mw1;
import unnamed.r0;
import unnamed.uq1;
import unnamed.vl0;
import unnamed.w2;
import unnamed.zs;

/**
 * A fragment representing a list of Items.
 */
public final class ResultFragmentR extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Set once ensureComponentContext creates componentContext, from whether super.k() was
     * non-null at that moment. k() reads it later.
     */
    public boolean hasParentContext;
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile, so a() can read it outside componentLock and still see a fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean fragmentInjected;

    public ResultFragmentBinding binding;
    public MultiFileAdapter adapter;

    /**
     * Resolved on first getViewModel() call, not here.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    public ImageActions baseUtil;
    public BaseActions storeHelper;
    public GlideUtil glideUtil;
    public final androidx.activity.result.ActivityResultLauncher deleteRequestLauncher;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;

    public ResultFragmentR() {
        this.hasParentContext = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;

        kotlin.reflect.KClass kclass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageListViewModel.class);
        mw1 storeProducer = new mw1(this, 0);
        mw1 factoryProducer = new mw1(this, 1);
        mw1 extrasProducer = new mw1(this, 2);
        // The producers go to lv1 in the order 0, 2, 1 (store, extras, factory), which differs
        // from the order they are built. Keep these positions when editing.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(kclass, storeProducer, extrasProducer, factoryProducer);

        final w2 contract = new w2(7);

        final fw1 callback = new fw1(this, 0);
        // Built once per instance in the constructor. requestDelete launches it each time it runs.
        this.deleteRequestLauncher = (androidx.activity.result.ActivityResultLauncher) M(callback, contract);
        final w2 contract1 = new w2(1);

        final fw1 callback1 = new fw1(this, 1);
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) M(callback1, contract1);
    }


    @Override
    public final void A() {
        // After this the view is gone. The coroutine runs on the view model's own scope, so it is
        // not tied to this view.
        S = true;
        ImageListViewModel viewModel1 = this.getViewModel();
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), FileUtils2.logger, null, new bx1(viewModel1, null, 1), 2, null);
        // Stays null until y inflates again. Anything reading binding between these calls must
        // expect null.
        this.binding = null;
    }

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C(savedInstanceState);
        // Layouts inflate through a gj2 built from the original inflater and this fragment, not
        // the host's context directly.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void J(View view) {
        // Collection starts before any listener or observer is wired below.
        ImageListViewModel viewModel = this.getViewModel();
        viewModel.startCollecting();
        ResultFragmentBinding binding = this.binding;
        // Set in y, so this method must run after y and before A.
        Objects.requireNonNull(binding);
        ImageListViewModel viewModel1 = this.getViewModel();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        this.O();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        GlideUtil glideUtil = this.glideUtil;
        // glideUtil is set only in injectFragment. Without an attach, setup aborts here before any
        // view is wired.
        if (glideUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("glideUtil");
            throw null;
        } else {
            ImageListViewModel model = this.getViewModel();
            recyclerView.setAdapter(this.adapter = new MultiFileAdapter(glideUtil, this, model));
            ((AppCompatImageButton) binding.backButton).setOnClickListener(new jw1(this, viewModel1));
            ((RadioButton) binding.firstRadioButton).setOnClickListener(new kw1(viewModel1, 0));
            ((RadioButton) binding.secondRadioButton).setOnClickListener(new kw1(viewModel1, 1));
            ((AppCompatImageButton) binding.shareButton).setOnClickListener(new lw1(this, 0));
            ((AppCompatImageButton) binding.deleteButton).setOnClickListener(new lw1(this, 1));
            ((AppCompatImageButton) binding.selectAllButton).setOnClickListener(new kw1(viewModel1, 2));
            ((AppCompatImageButton) binding.clearButton).setOnClickListener(new kw1(viewModel1, 3));
            ((AppCompatImageButton) binding.actionButton).setOnClickListener(new jw1(viewModel1, this));
            ((AppCompatImageButton) binding.sortButton).setOnClickListener(new zs(6, this));
            // Every collector below takes this same binding2 and runs on the scope of the owner
            // from n().
            ResultFragmentBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);
            ImageListViewModel feature1 = this.getViewModel();
            uq1 viewState = feature1.uiFlow;
            androidx.lifecycle.LifecycleOwner owner1 = this.n();
            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner1), null, null, new ConversionCoroutine(owner1, viewState, null, binding2, this, 17), 3, null);
            // itemsFlow and errorFlow go through iq0.d(…, 0, 3). uiFlow and selectedFlow are
            // collected directly.
            kotlinx.coroutines.flow.Flow state = iq0.d(feature1.itemsFlow, 0, 3);
            androidx.lifecycle.LifecycleOwner owner = this.n();
            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, null, new ResultCollector(owner, state, null, binding2, this, 0), 3, null);
            kotlinx.coroutines.flow.Flow state1 = iq0.d(feature1.errorFlow, 0, 3);
            androidx.lifecycle.LifecycleOwner owner2 = this.n();
            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner2), null, null, new ResultCollector(owner2, state1, null, binding2, this, 1), 3, null);
            kotlinx.coroutines.flow.StateFlow state2 = feature1.selectedFlow;
            androidx.lifecycle.LifecycleOwner owner3 = this.n();
            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner3), null, null, new WithScopeBlock(owner3, state2, null, binding2, 1), 3, null);
            // The back-stack hook is optional. With no nav controller or current entry, it is
            // skipped without error.
            androidx.navigation.NavController navController = FileUtils2.fetchOrNull(this);
            if (navController != null) {
                androidx.navigation.NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                if (currentBackStackEntry != null) {
                    androidx.lifecycle.LifecycleOwner owner4 = this.n();
                    currentBackStackEntry.a(new vl0(4, this), owner4);
                }
            }
        }
    }

    public final void requestDelete() {
        // Runs only on API 30 and above. Below that this method does nothing.
        if (SdkChecks.atLeast30) {
            try {
                ContentResolver resolver = O().getContentResolver();
                // The current value of errorFlow is the list of items acted on. shareSelectedFiles
                // reads the same list.
                Iterable<ScopedList> items = (List) this.getViewModel().errorFlow.p.I();
                // 10 is only the starting capacity. The list grows to the number of items.
                ArrayList uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ScopedList item : items) {
                    uris.add(item.getUriPath());
                }
                ArrayList uriList = new ArrayList<>();
                // Copies every URI into a fresh list before handing it to r0.e.
                bq.e0(uris, uriList);
                // Asks the system to confirm deleting the listed media files
                IntentSender intentSender = r0.e(resolver, uriList).getIntentSender();
                // The user's answer comes back to the fw1 callback registered in the constructor.
                this.deleteRequestLauncher.launch(new androidx.activity.result.IntentSenderRequest(intentSender, null, 0, 0), null);
            } catch (Exception exception) {
                // Any failure here is logged and not rethrown, so the caller sees no result.
                FileUtils2.logException(exception);
            }
        }
    }

    public final ImageActions getBaseUtil() {
        ImageActions baseUtil = this.baseUtil;
        // Null until injectFragment runs. pw0.o aborts with the field name, so throw null is only
        // a fallback.
        if (baseUtil == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseUtil");
            throw null;
        } else {
            return baseUtil;
        }
    }

    public final void shareSelectedFiles() {
        ImageActions baseUtil = this.getBaseUtil();
        Iterable<ScopedList> items = (List) this.getViewModel().errorFlow.p.I();
        ArrayList uris = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ScopedList item : items) {
            uris.add(item.getUriPath());
        }
        ArrayList uriList = new ArrayList<>();
        bq.e0(uris, uriList);
        ImageFormat selected = (ImageFormat) this.getViewModel().selectedFlow.p.I();
        // The pdf flag is true only when the selected format's extension is exactly "pdf". A null
        // selection counts as not pdf.
        baseUtil.shareFiles(uriList, selected != null ? selected.extension.equals("pdf") : false);
    }

    public final ImageListViewModel getViewModel() {
        return (ImageListViewModel) this.viewModel.getValue();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.k();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Recorded only on first creation. Later attaches keep the first value.
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.k());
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

    public final void injectFragment() {
        // The flag is set before the lookups. Injection happens at most once, even though both v
        // and w call this.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (ResultFragmentRInjector) this.generatedComponent();
            this.baseUtil = component.activityComponent.baseUtil();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            this.storeHelper = (BaseActions) singletonComponent.baseActionsProvider.get();
            this.glideUtil = (GlideUtil) singletonComponent.glideUtilProvider.get();
        }
    }

    @Override
    public final Context k() {
        // Returns null only when there is no current context and none was recorded at creation.
        // Otherwise it always returns the wrapper.
        if (super.k() == null && !this.hasParentContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final void v(Activity activity) {
        S = true;
        android.content.ContextWrapper context = this.componentContext;
        // Passes when no wrapper exists yet, or when the existing wrapper's g9.c result is this
        // same activity. Otherwise it fails with this message.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        this.ensureComponentContext();
        this.injectFragment();
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        this.binding = ResultFragmentBinding.inflate(inflater, container);
        // The media source is refreshed on every view creation, after binding is assigned.
        this.getViewModel().mediaStore.source.refresh();
        ResultFragmentBinding binding = this.binding;
        Objects.requireNonNull(binding);
        ConstraintLayout root = (ConstraintLayout) binding.root;
        return root;
    }

    public final void shareFile(ScopedList file) {
        ImageActions baseUtil = this.getBaseUtil();
        Uri uriPath = file.getUriPath();
        ImageFormat selected = (ImageFormat) this.getViewModel().selectedFlow.p.I();
        // The same pdf rule as shareSelectedFiles applies to a single file.
        baseUtil.openFile(uriPath, selected != null ? selected.extension.equals("pdf") : false);
    }

    public final void showSortMenu(View v) {
        androidx.fragment.app.FragmentActivity activity = this.N();
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(activity, v);
        new androidx.appcompat.view.SupportMenuInflater(activity).inflate(com.dravodex.imgconverter.R.menu.menu_sort, (androidx.appcompat.view.menu.MenuBuilder) menu.p);
        this.getBaseUtil();
        // Marks the menu item for the currently selected format, which may be null.
        ImageActions.checkFormatMenuItem(menu, (ImageFormat) this.getViewModel().selectedFlow.p.I());
        menu.s = new fw1(this, 2);
        androidx.appcompat.view.menu.MenuPopupHelper popup = (androidx.appcompat.view.menu.MenuPopupHelper) menu.r;
        // A popup that is already showing is left as is. Otherwise it opens at offset 0, 0 from
        // the anchor.
        if (!popup.b()) {
            if (popup.e != null) {
                popup.d(0, 0, false, false);
            } else {
                br1.r("MenuPopupHelper cannot be used without an anchor");
            }
        }

    }
}
