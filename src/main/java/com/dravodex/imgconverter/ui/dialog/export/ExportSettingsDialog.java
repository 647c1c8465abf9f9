package com.dravodex.imgconverter.ui.dialog.export;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.helper.model.SavedStorageList;

import unnamed.AppComponent;
import unnamed.BaseActions;
import unnamed.BaseDialogFragment;
import unnamed.ClickAction;
import unnamed.ContextFixes;
import unnamed.ContextUtils;
import unnamed.ConverterCoroutine;
import unnamed.CoroutineContextHolder;
import unnamed.CoroutineHelper;
import unnamed.CoroutineScope2;
import unnamed.DialogClickListener;
import unnamed.Dispatcher;
import unnamed.ErrorLogger;
import unnamed.ErrorUtils;
import unnamed.ExportSettingsDialogInjector;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.ImageSaveContinuation;
import unnamed.LifecycleSavedStateOwner;
import unnamed.MenuHolder;
import unnamed.MiscUtilsKt;
import unnamed.OnSavedListSelectedListener;
import unnamed.ResolutionAdapter;
import unnamed.SavedStorageManager;
import unnamed.ScopeFactory;
import unnamed.SupportUtils;
import unnamed.d82;
import unnamed.g9;
import unnamed.gj2;
import unnamed.pw0;
import unnamed.vo0;
import unnamed.z70;

/**
 * Dialog listing saved storage lists, with a clear-all button. Selecting an entry hands it to
 * exportDatabase and does not close the dialog.
 */
public final class ExportSettingsDialog extends BaseDialogFragment implements OnSavedListSelectedListener, vo0 {
    public MenuHolder binding;
    public gj2 componentManager;
    public volatile g9 generatedComponent;
    public final Object componentLock;
    public boolean injected;

    public BaseActions stringUtil;
    public SavedStorageManager exportDatabase;

    public ResolutionAdapter adapter;

    public ExportSettingsDialog(){
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The saved-list collector is tied to the view lifecycle, so binding is valid only between
        // onCreateView and onDestroyView.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);

        return layoutInflaterOnGetLayoutInflater.cloneInContext(new gj2(layoutInflaterOnGetLayoutInflater, this));

    }


    @Override
    public final void onStart() {
        super.onStart();
        // Back presses and outside taps never dismiss the dialog. Width fills the screen (-1) and
        // height wraps content (-2), set after super.onStart() shows it.
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(false);
        }
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        adapter = new ResolutionAdapter(this);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // Called only for its check: it throws when there is no host activity.
        requireActivity();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        SavedStorageManager exportDatabase = this.exportDatabase;
        // exportDatabase is set only by inject(). Throwing null here raises a
        // NullPointerException.
        if (exportDatabase == null) {
            pw0.o("exportDB");
            throw null;
        }
        d82 savedLists = exportDatabase.savedLists;
        CoroutineScope2 savedListFlow = new CoroutineScope2(savedLists);
        LifecycleSavedStateOwner owner = getViewLifecycleOwner();
        // Unlike the result dialog, this collector gets the dialog itself rather than binding and
        // adapter. It runs in the view lifecycle owner's scope.
        CoroutineHelper.launch(MiscUtilsKt.lifecycleScope(owner), null, null, new ImageSaveContinuation(owner, savedListFlow, null, this, 6), 3);
        FileUtils2 instance = FileUtils2.INSTANCE;
        ((AppCompatButton) binding.btnClearAll).setOnClickListener(new ClickAction(4, this));

        ((AppCompatButton) binding.btnCancel).setOnClickListener(new DialogClickListener(3, this));
    }


    public final void injectIfNecessary() {
        if (this.componentManager == null) {
            // Uses super.getContext(): the overridden getContext() calls this method and would
            // recurse.
            this.componentManager  = new gj2(super.getContext(), this);
            this.disableGetContext = ContextFixes.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Guarded so the providers run once even though both onAttach overloads call this.
        if (this.injected) {
            return;
        }
        this.injected = true;
        AppComponent appComponent = ((FragmentComponentImpl) (ExportSettingsDialogInjector) a()).appComponent;
        this.stringUtil =  (BaseActions) appComponent.stringUtilProvider.get();
        this.exportDatabase =  (SavedStorageManager) appComponent.exportDbProvider.get();
    }


    @Override
    public final Object a() {
        // Double-checked locking on a volatile field, so generatedComponent is created at most
        // once.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g9(this);
                }
            }
        }
        return this.generatedComponent.a();
    }


    // Listener Implementation
    @Override
    public final void onSavedListSelected(SavedStorageList listItem) {
        SavedStorageManager repository = exportDatabase;
        if (repository == null) {
            pw0.o("exportDB");
            throw null;
        }
        Dispatcher dispatcher = z70.a;
        CoroutineContextHolder context = CoroutineContextHolder.INSTANCE;
        ErrorLogger logger = FileUtils2.logger;
        // Runs in a newly created scope that this dialog never cancels, so the work continues
        // after the dialog closes.
        CoroutineHelper.launch(ScopeFactory.create(ContextUtils.plus(context, logger)), null, null, new ConverterCoroutine(10, null, repository, listItem), 3);
    }


    // Base Methods
    public boolean disableGetContext = false;
    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is set. Otherwise it always returns
        // componentManager.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        gj2 componentManager = this.componentManager;
        // Only a first attach or a reattach to the same activity passes the state check.
        SupportUtils.checkState(componentManager == null || g9.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when componentManager is built.
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onAttach, which precedes onCreate, so exportDatabase is set here.
        // Loading starts on every creation, before the view begins collecting savedLists.
        SavedStorageManager exportDatabase = this.exportDatabase;
        if (exportDatabase == null) {
            pw0.o("exportDB");
            throw null;
        }
        exportDatabase.startLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.dialog_export_settings, container, false);
        // missingId tracks the view being checked, so the error names the first absent one. The
        // title and guidelines are only checked to exist, and the root must be a ScrollView.
        int missingId = R.id.btn_cancel;
        AppCompatButton btnCancel = (AppCompatButton) MiscUtilsKt.findChildViewById(inflate, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_clear_all;
            AppCompatButton btnClearAll = (AppCompatButton) MiscUtilsKt.findChildViewById(inflate, R.id.btn_clear_all);
            if (btnClearAll != null) {
                missingId = R.id.end_five_percentage;
                Guideline endFivePercentage = (Guideline) MiscUtilsKt.findChildViewById(inflate, R.id.end_five_percentage);
                if (endFivePercentage != null) {
                    missingId = R.id.export_empty;
                    AppCompatImageView exportEmpty = (AppCompatImageView) MiscUtilsKt.findChildViewById(inflate, R.id.export_empty);
                    if (exportEmpty != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) MiscUtilsKt.findChildViewById(inflate, R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = R.id.start_five_percentage;
                            Guideline startFivePercentage = (Guideline) MiscUtilsKt.findChildViewById(inflate, R.id.start_five_percentage);
                            if (startFivePercentage != null) {
                                missingId = R.id.title;
                                AppCompatTextView title = (AppCompatTextView) MiscUtilsKt.findChildViewById(inflate, R.id.title);
                                if (title != null) {
                                    ScrollView root = (ScrollView) inflate;
                                    this.binding = new MenuHolder(root, btnCancel, btnClearAll, exportEmpty, recyclerView);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorUtils.throwNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
