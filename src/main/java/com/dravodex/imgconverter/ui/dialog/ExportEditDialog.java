/*
 * Shows a non-cancelable dialog that lists export entries from an injected ExportDB, and when one
 * is picked it imports that entry on a background coroutine. Hilt wiring runs first: either
 * onAttach overload builds the component context wrapper and injects stringUtil and exportDB, and
 * onCreate needs exportDB to call load(). onCreateView inflates the layout and fills binding.
 * onViewCreated attaches an adapter that is given this dialog, collects the exports stream under
 * the view lifecycle and wires the two buttons, and onDestroyView drops binding. A missing
 * injection shows up as an uninitialized-property exception, not as a silent null.
 */
package com.dravodex.imgconverter.ui.dialog;

import adapter.ExportEditAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ActionClickListener;

import com.bumptech.glide.c_2;
import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.google.android.gms.internal.ads.pd;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.ActivityComponent;
import di.ComponentEntryPoint;

import dialogsupport.DialogClickListener;
import dialogsupport.ExportEditComponent;
import dialogsupport.LoadExportsJob;

import errors.ErrorReporter;
import errors.ExceptionHandler;

import exportdb.ExportDB;
import exportdb.ImportListJob;

import flow.FlowUtils;
import flow.StateStream;

import fragment.BaseDialogFragment;
import fragment.FragmentLifecycleOwner;

import listener.SavedStorageClickListener;

import runtime.Checks;

import scheduling.IoDispatcher;

import util.StringUtil;

import views.ViewFinder;

@AndroidEntryPoint
public final class ExportEditDialog extends BaseDialogFragment implements SavedStorageClickListener, GeneratedComponentManagerHolder {
    /**
     * wrapper over the host context, created once by initializeComponentContext and handed out by
     * getContext
     */
    public ContextWrapper componentContext;
    /**
     * read once, together with the wrapper; when true, getContext keeps returning the wrapper
     * after the fragment is detached
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that a manager created inside componentManager's lock is visible to threads that
     * take the unlocked fast path
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * non-null only between onCreateView and onDestroyView; each use checks it first
     */
    public pd binding;
    public StringUtil stringUtil;
    public ExportDB exportDB;
    public ExportEditAdapter adapter;
    public final Object componentManagerLock = new Object();
    /**
     * set before the component lookup so injection runs once, even though both onAttach overloads
     * call inject
     */
    public boolean injected = false;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // cleared so the dialog holds no views after they are destroyed; any later access without
        // a new onCreateView fails checkNotNull
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // views inflated through this fragment get a context wrapped by its component manager, so
        // they see the same Hilt component as the fragment
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * runs on every start, not just the first, so these settings are applied again after a
     * restart; neither back press nor a touch outside dismisses the dialog
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
        // each step rereads mDialog and skips itself when the value is null
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog1 = mDialog;
        if (dialog1 != null) {
            dialog1.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = mDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window as tall
                // as its content
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        pd viewBinding = binding;
        Checks.checkNotNull(viewBinding);
        // a new adapter is made for each view; it receives this dialog, which implements
        // SavedStorageClickListener, and is kept in the adapter field as well as set on the list
        ExportEditAdapter editAdapter = adapter = new ExportEditAdapter(this);
        RecyclerView recyclerView = (RecyclerView) viewBinding.x;
        recyclerView.setAdapter(editAdapter);
        // the result is unused; the call only throws IllegalStateException when the fragment is
        // not attached to a context
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ExportDB db = exportDB;
        if (db == null) {
            Checks.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        // the job gets a read-only view of db.exports, so it can collect from it but not emit into
        // it
        StateStream exports = FlowUtils.asReadOnly(db.exports);
        FragmentLifecycleOwner owner = getViewLifecycleOwner();
        // the scope and the job both come from getViewLifecycleOwner(), whose lifecycle ends at
        // onDestroyView, where binding is cleared
        CoroutineBuilders.launch(V_2.f(owner), null, null, new LoadExportsJob(owner, exports, null, this), 3);
        ErrorReporter reporter = ErrorReporter.INSTANCE;
        ((AppCompatButton) viewBinding.v).setOnClickListener(new ActionClickListener(1, this));
        DialogClickListener closeListener = new DialogClickListener(0, this);
        ((AppCompatButton) viewBinding.u).setOnClickListener(closeListener);
    }

    /**
     * double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked recheck stops two threads from each creating one
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
        // only the first call does any work; the flag is read from the same base context used for
        // the wrapper
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * the fields come from the activity component's providers, reached through the generated
     * component; calling generatedComponent creates the component manager if it does not exist yet
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ExportEditComponent component = (ExportEditComponent) generatedComponent();
            ExportEditDialog dialog = (ExportEditDialog) UnsafeCasts.unsafeCast(this);
            ActivityComponent activityComponent = ((ComponentEntryPoint) component).activityComponent;
            dialog.stringUtil = (StringUtil) activityComponent.stringUtilProvider.get();
            dialog.exportDB = (ExportDB) activityComponent.exportDBProvider.get();
        }
    }

    /**
     * hands exportDB and the chosen list to ImportListJob and returns at once. The scope is built
     * here from the IO dispatcher and ErrorReporter's exception handler and is not stored, so the
     * job is not cancelled with this dialog and its failures go to that handler
     */
    @Override
    public final void onSavedStorageSelected(SavedStorageList list) {
        ExportDB db = exportDB;
        if (db == null) {
            Checks.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        IoDispatcher dispatcher = CoroutineDispatchers.io();
        ExceptionHandler handler = ErrorReporter.exceptionHandler;
        // getClass() works as a null check and throws NullPointerException if io() returned null,
        // before any scope is built
        dispatcher.getClass();
        CoroutineBuilders.launch(CoroutineScopes.createScope(c_2.s(dispatcher, handler)), null, null, new ImportListJob(db, list, null), 3);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // when the base context is null (detached), null is returned unless the fix is disabled,
        // in which case the stored wrapper is still returned
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * sets mCalled directly instead of calling super. The check fails if the fragment is attached
     * again to a different activity from the one behind the existing wrapper, because the wrapper
     * and the injected fields belong to the first activity
     */
    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * same steps as the Activity overload, run after the base class attach
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * relies on exportDB, which inject sets during onAttach before onCreate; load() runs on every
     * create, including after recreation
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ExportDB db = exportDB;
        if (db == null) {
            Checks.throwUninitializedPropertyAccessException("exportDB");
            throw null;
        }
        db.load();
    }

    /**
     * child views are looked up in a fixed order, and the first null sends control to the throw
     * below with missingId still holding that view's id. For example, if both buttons are found
     * but the image view is missing, missingId stays at 2131362074 and the message names that
     * resource
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558444, group, false);
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131361975;
        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361975);
        if (button != null) {
            missingId = 2131361976;
            AppCompatButton button1 = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361976);
            if (button1 != null) {
                missingId = 2131362074;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131362074);
                if (imageView != null) {
                    missingId = 2131362331;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362331);
                    if (recyclerView != null) {
                        ScrollView root;
                        // the root is cast to ScrollView, so a layout with a different root type
                        // fails with ClassCastException
                        binding = new pd(root = (ScrollView) view, button, button1, imageView, recyclerView, 1);
                        Checks.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
