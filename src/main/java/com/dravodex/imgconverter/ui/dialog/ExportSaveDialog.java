/*
 * Shows a non-cancelable dialog that lists saved storage locations from SharedRepository and
 * stores the picked one as the export URI of one of two view models. Injection in onAttach
 * initializes the retained component and supplies sharedRepository. onViewCreated launches
 * LoadSaveJob on the read-only saved-list stream, giving it this dialog, and wires the buttons,
 * while setItems installs a fresh adapter for a given list. On selection, the isMultiple
 * navigation argument picks MultipleViewModel or SingleViewModel; that view model receives the
 * parsed URI, and then closeDialog runs. View models and arguments are resolved lazily, on their
 * first getValue.
 */
package com.dravodex.imgconverter.ui.dialog;

import adapter.ExportItemAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.PermissionResultCallback;

import clicks.ActionClickListener;

import com.bumptech.glide.d_2;
import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;
import com.dravodex.imgconverter.ui.single.SingleViewModel;

import contracts.PermissionRequestContract;

import coroutines.CoroutineBuilders;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.ComponentEntryPoint;

import dialogsupport.DialogClickListener;
import dialogsupport.ExportSaveArgs;
import dialogsupport.ExportSaveComponent;
import dialogsupport.LoadSaveJob;
import dialogsupport.SaveOwnerProvider;
import dialogsupport.ShowListRunnable;

import errors.ErrorReporter;

import flow.FlowUtils;
import flow.StateStream;

import fragment.BaseDialogFragment;
import fragment.FragmentLifecycleOwner;
import fragment.PermissionLauncher;

import java.util.List;

import layout.ExportSaveBinding;

import lazy.LazyValue;

import listener.SavedStorageClickListener;

import navigation.ArgsLazy;

import repository.SharedRepository;

import runtime.Checks;
import runtime.ClassReferences;

import viewmodel.ViewModelDelegates;

import views.ViewFinder;

@AndroidEntryPoint
public final class ExportSaveDialog extends BaseDialogFragment implements SavedStorageClickListener, GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * non-null only between onCreateView and onDestroyView; setItems and onViewCreated check it
     * before use
     */
    public ExportSaveBinding binding;
    public SharedRepository sharedRepository;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * resolved on first getValue from SaveOwnerProvider 0 to 2, not at construction; within this
     * class only onSavedStorageSelected reads it, when isMultiple is true
     */
    public final LazyValue multipleViewModel = ViewModelDelegates.createViewModelLazy(this,
            ClassReferences.getOrCreateKotlinClass(MultipleViewModel.class), new SaveOwnerProvider(this, 0),
            new SaveOwnerProvider(this, 1), new SaveOwnerProvider(this, 2));
    /**
     * same pattern with providers 3 to 5; it is read only when isMultiple is false, so a dialog
     * used for multiple exports never creates it here
     */
    public final LazyValue singleViewModel = ViewModelDelegates.createViewModelLazy(this,
            ClassReferences.getOrCreateKotlinClass(SingleViewModel.class), new SaveOwnerProvider(this, 3),
            new SaveOwnerProvider(this, 4), new SaveOwnerProvider(this, 5));
    /**
     * navigation argument object, parsed on first getValue through provider 6; its isMultiple
     * field routes each selection
     */
    public final ArgsLazy args = new ArgsLazy(ClassReferences.getOrCreateKotlinClass(ExportSaveArgs.class),
            new SaveOwnerProvider(this, 6));
    /**
     * registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created
     */
    public final PermissionLauncher permissionLauncher = (PermissionLauncher) registerForActivityResult(
            new PermissionRequestContract(1), new PermissionResultCallback(17, this));

    /**
     * static, so the dialog is passed in explicitly. Each call sets a new adapter, replacing any
     * earlier one, and hands the list over in a runnable posted to the list view, so the list is
     * applied on a later UI-thread pass, not inside the caller. A null binding fails checkNotNull
     * before the try, so that case is not reported through ErrorReporter
     */
    public static final void setItems(ExportSaveDialog dialog, List list) {
        ExportSaveBinding viewBinding = dialog.binding;
        Checks.checkNotNull(viewBinding);
        ExportItemAdapter itemAdapter = new ExportItemAdapter(dialog);
        RecyclerView recyclerView = (RecyclerView) viewBinding.recyclerView;
        recyclerView.setAdapter(itemAdapter);
        // the result is unused; the call throws IllegalStateException if the dialog is no longer
        // attached
        dialog.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ErrorReporter reporter = ErrorReporter.INSTANCE;
        try {
            // ShowListRunnable receives the list view, the adapter and the list; any exception
            // from posting goes to ErrorReporter and is not rethrown
            recyclerView.post(new ShowListRunnable(recyclerView, itemAdapter, list, 0));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // cleared so no views are held after they are destroyed; setItems called after this point
        // fails its checkNotNull
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // views inflated through this fragment see the Hilt-wrapped context
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * applied again on every start: no dismissal on back press or outside touch, and the window is
     * full width (-1) and as tall as its content (-2); each step skips itself when mDialog is null
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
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
                window.setLayout(-1, -2);
            }
        }
    }

    /**
     * no adapter is set here, so the list stays empty until setItems installs one
     */
    @Override
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        SharedRepository repository = sharedRepository;
        if (repository == null) {
            Checks.throwUninitializedPropertyAccessException("sharedRepository");
            throw null;
        }
        // read-only view, so the job can collect the saved lists but cannot emit into them
        StateStream savedLists = FlowUtils.asReadOnly(repository.storage.savedStorageLists);
        FragmentLifecycleOwner owner = getViewLifecycleOwner();
        // the scope and the job come from the view lifecycle owner, which ends at onDestroyView,
        // where binding is cleared
        CoroutineBuilders.launch(V_2.f(owner), null, null, new LoadSaveJob(owner, savedLists, null, this), 3);
        ErrorReporter reporter = ErrorReporter.INSTANCE;
        ExportSaveBinding viewBinding = binding;
        Checks.checkNotNull(viewBinding);
        ((AppCompatButton) viewBinding.actionButton).setOnClickListener(new ActionClickListener(2, this));
        ExportSaveBinding viewBinding1 = binding;
        Checks.checkNotNull(viewBinding1);
        DialogClickListener closeListener = new DialogClickListener(1, this);
        ((AppCompatButton) viewBinding1.closeButton).setOnClickListener(closeListener);
    }

    /**
     * double-checked locking: the locked recheck ensures only one manager is created, and volatile
     * publishes it to the unlocked fast path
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
        // only the first call builds the wrapper and reads the flag
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * runs once, because injected is set first; initialize() is called on the retained component
     * held by the entry point before sharedRepository is read from the activity component's
     * provider
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ExportSaveComponent component = (ExportSaveComponent) generatedComponent();
            ExportSaveDialog dialog = (ExportSaveDialog) UnsafeCasts.unsafeCast(this);
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) component;
            entryPoint.retainedComponent.initialize();
            // getClass() works as a null check and throws NullPointerException if unsafeCast
            // returned null
            dialog.getClass();
            dialog.sharedRepository = (SharedRepository) entryPoint.activityComponent.sharedRepositoryProvider.get();
        }
    }

    /**
     * the call inside is wrapped so that any exception goes to ErrorReporter and is swallowed;
     * callers go on normally even if closing fails
     */
    public final void closeDialog() {
        ErrorReporter reporter = ErrorReporter.INSTANCE;
        try {
            d_2.h(this).l();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * reading args, and then the chosen view model, creates each on first use. For example,
     * isMultiple true sends Uri.parse(list.getUriPath()) to MultipleViewModel and leaves
     * SingleViewModel uncreated; in both branches closeDialog runs only after the URI has been set
     */
    @Override
    public final void onSavedStorageSelected(SavedStorageList list) {
        if (((ExportSaveArgs) args.getValue()).isMultiple) {
            ((MultipleViewModel) multipleViewModel.getValue()).setExportUri(Uri.parse(list.getUriPath()));
        } else {
            ((SingleViewModel) singleViewModel.getValue()).setExportUri(Uri.parse(list.getUriPath()));
        }
        closeDialog();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // returns null when detached unless the fix is disabled; otherwise returns the lazily
        // built wrapper
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * sets mCalled instead of calling super, and fails if it is attached again to a different
     * activity from the one behind the existing wrapper, since the injected fields belong to the
     * first one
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
     * same steps as the Activity overload, after the base class attach
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * three required children are looked up in order, and the first null leads to the throw below.
     * For example, if the first button is found but the second is missing, missingId holds
     * 2131361977 and that resource's name is put in the message
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558445, group, false);
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131361975;
        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361975);
        if (button != null) {
            missingId = 2131361977;
            AppCompatButton button1 = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361977);
            if (button1 != null) {
                missingId = 2131362331;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362331);
                if (recyclerView != null) {
                    ScrollView root;
                    // the root is cast to ScrollView, so any other root type fails with
                    // ClassCastException
                    binding = new ExportSaveBinding(root = (ScrollView) view, button, button1, recyclerView, 6);
                    Checks.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
