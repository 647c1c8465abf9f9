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

import unnamed.a81;
import unnamed.ConversionCoroutine;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.GlideUtil;
import unnamed.ImageActions;
import unnamed.ImageConvertLambda;
import unnamed.ImageFormat;
import unnamed.LegacyResultViewModel;
import unnamed.ResultFragmentBinding;
import unnamed.ResultFragmentInjector;
import unnamed.ResultGridAdapter;
import unnamed.WithScopeBlock;
import unnamed.b40;
import unnamed.br1;
import unnamed.bw1;
import unnamed.cw1;
import unnamed.dw1;
import unnamed.el0;
import unnamed.ep;
import unnamed.ew1;
import unnamed.g9;
import unnamed.gj2;
import unnamed.hc2;
import unnamed.iq0;
import unnamed.is1;
import unnamed.jh2;
import unnamed.kl0;
import unnamed.lv1;
import unnamed.mq0;
import unnamed.nq0;
import unnamed.pq3;
import unnamed.pw0;
import unnamed.q71;
import unnamed.qp;
import unnamed.r10;
import unnamed.uq1;
import unnamed.uv1;
import unnamed.vi0;
import unnamed.vl0;
import unnamed.vo0;
import unnamed.vq1;
import unnamed.w2;
import unnamed.w6;
import unnamed.w92;
import unnamed.wm0;
import unnamed.xw1;
import unnamed.yg1;
import unnamed.zr;
import unnamed.zs;
import unnamed.zv0;

/**
 * A fragment representing a list of Items.
 */
public final class ResultFragment extends kl0 implements vo0 {

    /**
     * Set once ensureComponentContext creates componentContext, from whether super.k() was
     * non-null then.
     */
    public boolean hasParentContext;
    public gj2 componentContext;
    /**
     * Volatile, so a() may read it outside componentLock and see a fully built instance.
     */
    public volatile g9 componentManager;
    public final Object componentLock;
    public boolean fragmentInjected;

    public ResultFragmentBinding _binding;
    public ResultGridAdapter adapter;
    public GlideUtil glideUtil;
    public ImageActions baseUtil;
    public ArrayList items;
    public final lv1 viewModel;
    public final el0 deleteRequestLauncher;

    public ResultFragment() {
        this.hasParentContext = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;
        this.items = new ArrayList<>();
        ep kclass = is1.a(LegacyResultViewModel.class);
        ew1 storeProducer = new ew1(this, 0);
        ew1 factoryProducer = new ew1(this, 1);
        ew1 extrasProducer = new ew1(this, 2);
        this.viewModel = new lv1(kclass, storeProducer, extrasProducer, factoryProducer);

        final w2 contract = new w2(1);

        // This uv1 handles delete results. showSortMenu uses another uv1 for menu clicks.
        final uv1 callback = new uv1(this);
        this.deleteRequestLauncher = (el0) M(callback, contract);
    }

    @Override
    public final void A() {
        S = true;
        // Unlike ResultFragmentR, tearing down the view launches no work here. Only the binding is
        // dropped until y runs again.
        this._binding = null;
    }

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater inflater = super.C(savedInstanceState);
        // Layouts inflate through a gj2 built from the original inflater and this fragment.
        return inflater.cloneInContext(new gj2(inflater, this));
    }

    @Override
    public final void J(View view) {
        LegacyResultViewModel viewModel = this.getViewModel();
        qp scope = nq0.e(viewModel);
        b40 dispatcher = b40.r;
        jh2 handler = FileUtils2.logger;
        // Runs on the view model's scope with b40.r combined with FileUtils2.logger. It is
        // launched before the binding is touched.
        nq0.g(scope, r10.j(dispatcher, handler), null, new ConversionCoroutine(viewModel, null, 18), 2);
        ResultFragmentBinding binding = this._binding;
        // Set in y, so this must run between y and A.
        Objects.requireNonNull(binding);
        LegacyResultViewModel viewModel1 = this.getViewModel();
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        this.N();
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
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

        // Every collector below takes this same binding2 and runs on the scope of the owner from
        // n().
        ResultFragmentBinding binding2 = this._binding;
        Objects.requireNonNull(binding2);
        LegacyResultViewModel feature = this.getViewModel();
        uq1 state = feature.uiFlow;
        wm0 owner = this.n();
        nq0.g(mq0.i(owner), null, null, new ImageConvertLambda(owner, state, null, binding2, 3), 3);
        vq1 state1 = feature.stateFlow;
        owner = this.n();
        nq0.g(mq0.i(owner), null, null, new ConversionCoroutine(owner, state1, null, this, binding2), 3);
        // Only itemsFlow goes through iq0.d(…, 0, 3). The other flows are collected directly.
        vi0 itemsState = iq0.d(feature.itemsFlow, 0, 3);
        owner = this.n();
        nq0.g(mq0.i(owner), null, null, new ConversionCoroutine(owner, itemsState, null, binding2, this, 16), 3);
        vq1 selectedState = feature.selectedFlow;
        owner = this.n();
        nq0.g(mq0.i(owner), null, null, new WithScopeBlock(owner, selectedState, null, binding2, 0), 3);
        // Optional. With no nav controller or current entry, the hook is skipped without error.
        zr navController = FileUtils2.fetchOrNull(this);
        if (navController != null) {
            yg1 currentBackStackEntry = navController.i();
            if (currentBackStackEntry != null) {
                wm0 owner1 = this.n();
                currentBackStackEntry.a(new vl0(3, this), owner1);
            }
        }

    }

    public final LegacyResultViewModel getViewModel() {
        return (LegacyResultViewModel) (this.viewModel.getValue());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.k();
            this.componentContext = new gj2(context, this);
            this.hasParentContext = zv0.g(super.k());
        }

    }

    @Override
    public final Object a() {
        // Double-checked creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g9(this);
                }
            }
        }

        return this.componentManager.a();
    }

    public final void injectFragment() {
        // The flag is set before the lookups, so the repeated calls from v and w inject only once.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (ResultFragmentInjector) this.a();
            this.glideUtil = (GlideUtil) component.singletonComponent.glideUtilProvider.get();
            this.baseUtil = component.activityComponent.baseUtil();
        }
    }

    @Override
    public final Context k() {
        // Returns null only when there is no current context and none was recorded. Otherwise it
        // always returns the wrapper.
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
        gj2 context = this.componentContext;
        // Passes when no wrapper exists yet, or when the existing wrapper's g9.c result is this
        // activity. Otherwise it fails with this message.
        pq3.c(context == null || g9.c(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        ConstraintLayout root = (ConstraintLayout) (this._binding = ResultFragmentBinding.inflate(inflater, container)).root;
        return root;
    }

    @Override
    public final void z() {
        LegacyResultViewModel viewModel = this.getViewModel();
        qp scope = nq0.e(viewModel);
        b40 dispatcher = b40.r;
        jh2 handler = FileUtils2.logger;
        // The xw1 work is launched on the view model's scope before S is set.
        nq0.g(scope, r10.j(dispatcher, handler), null, new xw1(viewModel, null, 1), 2);
        S = true;
    }

    public final void showSortMenu(View v) {
        w6 activity = this.N();
        hc2 menu = new hc2(activity, v);
        new w92(activity).inflate(com.dravodex.imgconverter.R.menu.menu_sort, (q71) menu.p);
        this.getBaseUtil();
        ImageActions.checkFormatMenuItem(menu, (ImageFormat) this.getViewModel().selectedFlow.p.I());
        menu.s = new uv1(this);
        a81 popup = (a81) menu.r;
        // A popup that is already showing is left untouched. Otherwise it opens at offset 0, 0
        // from the anchor.
        if (!popup.b()) {
            if (popup.e != null) {
                popup.d(0, 0, false, false);
            } else {
                br1.r("MenuPopupHelper cannot be used without an anchor");
            }
        }

    }

    public final ImageActions getBaseUtil() {
        ImageActions baseUtil = this.baseUtil;
        // Null until injectFragment runs. pw0.o aborts with the field name, so throw null is only
        // a fallback.
        if (baseUtil == null) {
            pw0.o("baseUtil");
            throw null;
        } else {
            return baseUtil;
        }
    }

}
