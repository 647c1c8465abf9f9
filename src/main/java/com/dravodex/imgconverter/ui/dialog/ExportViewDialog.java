/*
 * Shows a non-cancelable dialog with the saved storage locations from SharedRepository next to the
 * folder state of ResultViewModelR, and applies a picked location to that view model.
 * onViewCreated resolves the view model, attaches a single adapter and launches two view-lifecycle
 * jobs: LoadViewJob on the saved lists and ObserveResultJob on folderState, both given the same
 * binding and adapter. The folder row sends its clicks to ResultClickListener with the view model,
 * and the title string depends on the isMultiple argument. Selecting a location sends a
 * FolderPathAction, starts ResultUriJob with the location's URI path, and then closes the dialog.
 * Injection in onAttach must come before onViewCreated, which needs stringUtil and
 * sharedRepository.
 */
package com.dravodex.imgconverter.ui.dialog;

import actions.FolderPathAction;

import adapter.ExportItemAdapter;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.dravodex.imgconverter.helper.model.SavedStorageList;
import com.dravodex.imgconverter.ui.result.ResultViewModelR;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.MainDispatcher;
import coroutines.MainDispatchers;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import databinding.ExportViewBinding;

import di.ActivityComponent;
import di.ComponentEntryPoint;

import dialogsupport.DialogClickListener;
import dialogsupport.ExportViewArgs;
import dialogsupport.ExportViewComponent;
import dialogsupport.LoadViewJob;
import dialogsupport.ObserveResultJob;
import dialogsupport.ViewOwnerProvider;

import errors.ErrorReporter;

import flow.FlowUtils;
import flow.StateStream;

import fragment.BaseDialogFragment;
import fragment.FragmentLifecycleOwner;

import lazy.LazyValue;

import listener.SavedStorageClickListener;

import navigation.ArgsLazy;

import repository.SharedRepository;

import result.ResultClickListener;

import resultjobs.ResultUriJob;

import runtime.Checks;
import runtime.ClassReferences;

import scheduling.IoDispatcher;

import scope.CloseableScope;

import util.StringUtil;

import viewmodel.ViewModelDelegates;

import views.ViewFinder;

@AndroidEntryPoint
public final class ExportViewDialog extends BaseDialogFragment implements SavedStorageClickListener, GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * non-null only between onCreateView and onDestroyView
     */
    public ExportViewBinding binding;
    public StringUtil stringUtil;
    public SharedRepository sharedRepository;
    public final Object componentManagerLock = new Object();
    /**
     * set before the component lookup so inject runs once, even though both onAttach overloads
     * call it
     */
    public boolean injected = false;
    /**
     * resolved lazily from ViewOwnerProvider 0 to 2; onViewCreated reads it first, so the view
     * model exists before either job starts
     */
    public final LazyValue resultViewModel = ViewModelDelegates.createViewModelLazy(this,
            ClassReferences.getOrCreateKotlinClass(ResultViewModelR.class), new ViewOwnerProvider(this, 0),
            new ViewOwnerProvider(this, 1), new ViewOwnerProvider(this, 2));
    /**
     * navigation argument object, read on first getValue through provider 3; its isMultiple field
     * chooses the title
     */
    public final ArgsLazy args = new ArgsLazy(ClassReferences.getOrCreateKotlinClass(ExportViewArgs.class),
            new ViewOwnerProvider(this, 3));

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // cleared so no views are held after destruction; the jobs are tied to the view lifecycle,
        // which ends here
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // views inflated through this fragment see the Hilt-wrapped context
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * applied on every start: no dismissal on back press or outside touch, with a full-width (-1),
     * content-height (-2) window; each step is skipped when mDialog is null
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

    @Override
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        ExportViewBinding viewBinding = binding;
        Checks.checkNotNull(viewBinding);
        // the lazy returns the same instance every time, so folderState, the folder click listener
        // and later selections all work on this one view model
        ResultViewModelR value = (ResultViewModelR) resultViewModel.getValue();
        ExportItemAdapter itemAdapter = new ExportItemAdapter(this);
        // the result is unused; the call throws IllegalStateException when the fragment is not
        // attached to an activity
        requireActivity();
        LinearLayoutManager manager = new LinearLayoutManager(1);
        RecyclerView recyclerView = (RecyclerView) viewBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(itemAdapter);
        SharedRepository repository = sharedRepository;
        if (repository == null) {
            Checks.throwUninitializedPropertyAccessException("sharedRepository");
            throw null;
        }
        // read-only view, so LoadViewJob can collect the saved lists but cannot emit into them
        StateStream savedLists = FlowUtils.asReadOnly(repository.storage.savedStorageLists);
        FragmentLifecycleOwner owner = getViewLifecycleOwner();
        // LoadViewJob gets the owner, the saved lists, the binding and the adapter; its scope
        // comes from the view lifecycle owner, which ends at onDestroyView, where binding is
        // cleared
        CoroutineBuilders.launch(V_2.f(owner), null, null, new LoadViewJob(owner, savedLists, null, viewBinding, itemAdapter), 3);
        StateStream folderState = value.folderState;
        FragmentLifecycleOwner owner1 = getViewLifecycleOwner();
        // ObserveResultJob collects folderState under a second view-lifecycle scope and is handed
        // the same binding and adapter as the first job
        CoroutineBuilders.launch(V_2.f(owner1), null, null, new ObserveResultJob(owner1, folderState, null, viewBinding, itemAdapter), 3);
        // the listener receives the view model and this dialog, so clicks on the folder row reach
        // the same view model that selections update
        ResultClickListener folderListener = new ResultClickListener(value, 6, this);
        ((ConstraintLayout) viewBinding.folderLayout).setOnClickListener(folderListener);
        DialogClickListener closeListener = new DialogClickListener(2, this);
        ((AppCompatButton) viewBinding.closeButton).setOnClickListener(closeListener);
        String title;
        // isMultiple true selects one string resource and false the other; both branches need
        // stringUtil from inject and throw if it is missing
        if (((ExportViewArgs) args.getValue()).isMultiple) {
            StringUtil util = stringUtil;
            if (util == null) {
                Checks.throwUninitializedPropertyAccessException("stringUtil");
                throw null;
            }
            title = util.getString("Unknown", 2131886277);
        } else {
            StringUtil util = stringUtil;
            if (util == null) {
                Checks.throwUninitializedPropertyAccessException("stringUtil");
                throw null;
            }
            title = util.getString("Unknown", 2131886276);
        }
        ((AppCompatTextView) viewBinding.titleText).setText(title);
    }

    /**
     * double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked recheck stops a second creation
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
     * both fields come from the activity component's providers, reached through the generated
     * component, and are set only once per fragment
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ExportViewComponent component = (ExportViewComponent) generatedComponent();
            ExportViewDialog dialog = (ExportViewDialog) UnsafeCasts.unsafeCast(this);
            ActivityComponent activityComponent = ((ComponentEntryPoint) component).activityComponent;
            dialog.stringUtil = (StringUtil) activityComponent.stringUtilProvider.get();
            dialog.sharedRepository = (SharedRepository) activityComponent.sharedRepositoryProvider.get();
        }
    }

    /**
     * any exception from the call inside goes to ErrorReporter and is swallowed, so
     * onSavedStorageSelected always returns normally after it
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
     * the order matters: the FolderPathAction with the folder path is sent first, then the URI
     * path is checked, the job is launched and the dialog closes. If getUriPath returns null,
     * checkNotNullParameter throws after the folder path has already been sent and before the
     * dialog closes
     */
    @Override
    public final void onSavedStorageSelected(SavedStorageList list) {
        LazyValue viewModelLazy = resultViewModel;
        ((ResultViewModelR) viewModelLazy.getValue()).onAction(new FolderPathAction(list.getFolderPath()));
        ResultViewModelR value = (ResultViewModelR) viewModelLazy.getValue();
        String uriPath = list.getUriPath();
        Checks.checkNotNullParameter(uriPath, "uriPath");
        // the job's scope is built from the view model, not from this dialog or its view
        // lifecycle; launch returns without waiting, so closeDialog runs while ResultUriJob may
        // still be working
        CloseableScope scope = V_2.h(value);
        IoDispatcher dispatcher = CoroutineDispatchers.io();
        MainDispatcher mainDispatcher = MainDispatchers.main();
        // getClass() works as a null check, throwing NullPointerException if io() returned null
        // before the launch
        dispatcher.getClass();
        CoroutineBuilders.launch(scope, c_2.s(dispatcher, mainDispatcher), null, new ResultUriJob(value, uriPath, null), 2);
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

    @Override
    public final void onAttach(Activity activity) {
        // sets mCalled instead of calling super; the check fails on an attach to a different
        // activity from the one behind the existing wrapper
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
     * eight required children are looked up in order, and the first null leads to the throw below.
     * For example, if the folder layout, button and first image view are found but the text view
     * is missing, missingId holds 2131362269. The children 2131362270 and 2131362503 must exist,
     * but the binding keeps no reference to them
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558446, group, false);
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131361864;
        ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131361864);
        if (layout != null) {
            missingId = 2131361975;
            AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(view, 2131361975);
            if (button != null) {
                missingId = 2131362074;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131362074);
                if (imageView != null) {
                    missingId = 2131362269;
                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(view, 2131362269);
                    if (textView != null) {
                        missingId = 2131362270;
                        if ((AppCompatTextView) ViewFinder.findChildViewById(view, 2131362270) != null) {
                            missingId = 2131362331;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362331);
                            if (recyclerView != null) {
                                missingId = 2131362385;
                                AppCompatImageView imageView1 = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131362385);
                                if (imageView1 != null) {
                                    missingId = 2131362503;
                                    if ((AppCompatTextView) ViewFinder.findChildViewById(view, 2131362503) != null) {
                                        ScrollView root;
                                        // the root is cast to ScrollView, so any other root type
                                        // fails with ClassCastException
                                        binding = new ExportViewBinding(root = (ScrollView) view, layout, button, imageView,
                                                textView, recyclerView, imageView1);
                                        Checks.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
