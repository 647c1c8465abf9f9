/*
 * Shows a non-cancelable dialog whose layout holds a seek bar, a value label and apply and close
 * buttons, with its dependencies supplied by Hilt. When attached, the fragment wraps its context,
 * creates its component manager lazily and injects the database, preferences and compressor once.
 * On create it launches DialogCreateJob in a coroutine scope. y inflates and binds the layout,
 * then J wires the listeners and starts observing the stored settings; A drops the binding when
 * the view goes.
 */
package com.dravodex.imgconverter.ui.settings;

import data.FastDatabase;
import data.Preferences;

import config.Debug;

import di.AppGraph;
import di.ComponentEntryPoint;

import views.FastCompressBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.V_2;

import actions.ButtonClickListener;

import callbacks.DialogClickListener;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ae;

import controls.SeekBarListener;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import f0.Q_2;
import f0.l_2;

import jobs.DialogCreateJob;
import jobs.FastCompressDialogInjector;
import jobs.ObserveDatabaseJob;

import compress.ImageCompressor;

import coroutines.AppDispatchers;
import coroutines.ScopeContext;

import s5.J_2;
import s5.U_2;

import v5.N_2;

@AndroidEntryPoint
public final class FastCompressDialog extends l_2 implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext from the base context and then reused; k returns it
     * in place of the base context.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built instance; it is
     * written only while holding componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public FastDatabase fastDB;
    public Preferences preferences;
    public ImageCompressor imageCompressor;
    public FastCompressBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first inject call, so later attach callbacks do not assign the injected fields
     * again.
     */
    public boolean injected = false;

    // Releases the view binding together with the view.
    @Override
    public final void A() {
        super.A();
        binding = null;
    }

    @Override
    public final LayoutInflater C(Bundle bundle) {
        // Cloning the inflater with the Hilt context wrapper means views inflated for this dialog
        // get the wrapped context, not the plain one.
        LayoutInflater inflater = super.C(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Keeps the dialog modal and stretches it to the full width.
    @Override
    public final void H() {
        super.H();
        Dialog dialog = A0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(4);
            }
        }
        Dialog dialog1 = A0;
        if (dialog1 != null) {
            dialog1.setCancelable(false);
        }
        Dialog dialog2 = A0;
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = A0;
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void J(View view) {
        // Needs y to have set binding first; the listeners and observer get this local reference,
        // not the field that A later clears.
        FastCompressBinding fastCompressBinding = binding;
        j5.h_2.b(fastCompressBinding);
        boolean debugEnabled = Debug.enabled;
        SeekBar fastCompressControl = (SeekBar) fastCompressBinding.seekBar;
        if (debugEnabled) {
            ae.t(fastCompressControl);
        }
        FastDatabase database = fastDB;
        // fastDB is assigned only in inject; if it is still null, h is called with the field name,
        // and if h returns, throw null raises a NullPointerException.
        if (database == null) {
            j5.h_2.h("fastDB");
            throw null;
        }
        N_2 settings = database.settings;
        Q_2 lifecycleOwner = n();
        // Follows the stored settings while the view is alive.
        s5.i.b(V_2.f(lifecycleOwner), null, null, new ObserveDatabaseJob(lifecycleOwner, settings, null, fastCompressBinding), 3);
        fastCompressControl.setOnSeekBarChangeListener(new SeekBarListener(2, fastCompressBinding));
        AppDispatchers dispatchers = AppDispatchers.INSTANCE;
        ((AppCompatButton) fastCompressBinding.applyButton).setOnClickListener(new ButtonClickListener(this, 7, fastCompressBinding));
        ((AppCompatButton) fastCompressBinding.closeButton).setOnClickListener(new DialogClickListener(11, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from creating two managers.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Does its work only while componentContext is null, so the wrapper and the fix flag both
        // come from the first base context seen.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.k(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.k());
        }
    }

    public final void inject() {
        // Guarded by injected, so the calls from both v and w inject only once.
        if (!injected) {
            injected = true;
            // generatedComponent() creates the component manager on first use; its component is
            // cast to the injector, and the singleton graph supplies each provider.
            FastCompressDialogInjector injector = (FastCompressDialogInjector) generatedComponent();
            FastCompressDialog dialog = (FastCompressDialog) UnsafeCasts.unsafeCast(this);
            AppGraph graph = ((ComponentEntryPoint) injector).singletonComponent;
            dialog.fastDB = (FastDatabase) graph.fastDatabaseProvider.get();
            dialog.preferences = (Preferences) graph.preferencesProvider.get();
            dialog.imageCompressor = (ImageCompressor) graph.imageCompressorProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context k() {
        // With no base context and the fix not disabled, this returns null instead of wrapping a
        // missing context; otherwise it builds the wrapper on demand and returns it.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void v(Activity activity) {
        W = true;
        ContextWrapper wrapper = componentContext;
        // An existing wrapper must belong to the same activity; attaching again to a different
        // activity fails this check and throws with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
        z5.d_2 ioDispatcher = U_2.b();
        ScopeContext scopeContext = AppDispatchers.scopeContext;
        // The job runs in a scope built from the dispatcher returned by U_2.b() and the app scope
        // context, not in the lifecycle scope that J uses.
        s5.i.b(J_2.a(c_2.s(ioDispatcher, scopeContext)), null, null, new DialogCreateJob(this, null), 3);
    }

    // Inflates the layout and binds its views; fails when a required view is missing.
    @Override
    public final View y(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2131558447, group, false);
        // missingId is set before each lookup, so it names the view being checked; if the first
        // layout exists but the button 2131361975 is absent, the exception reports 2131361975's
        // resource name.
        int missingId = 2131361963;
        if ((LinearLayout) b1.a_2.c(view, 2131361963) != null) {
            missingId = 2131361975;
            AppCompatButton button = (AppCompatButton) b1.a_2.c(view, 2131361975);
            if (button != null) {
                missingId = 2131361977;
                AppCompatButton button1 = (AppCompatButton) b1.a_2.c(view, 2131361977);
                if (button1 != null) {
                    missingId = 2131362079;
                    SeekBar bar = (SeekBar) b1.a_2.c(view, 2131362079);
                    if (bar != null) {
                        missingId = 2131362080;
                        AppCompatTextView valueText = (AppCompatTextView) b1.a_2.c(view, 2131362080);
                        if (valueText != null) {
                            missingId = 2131362337;
                            if ((LinearLayout) b1.a_2.c(view, 2131362337) != null) {
                                missingId = 2131362473;
                                if ((AppCompatTextView) b1.a_2.c(view, 2131362473) != null) {
                                    ScrollView root;
                                    // The root, both buttons, the seek bar and the first text view
                                    // are stored. The two LinearLayouts and the last text view are
                                    // only checked. The root is cast to ScrollView, so any other
                                    // root type throws ClassCastException.
                                    binding = new FastCompressBinding(root = (ScrollView) view, button, button1, bar, valueText, 2);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; getResourceName turns the recorded ID into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
