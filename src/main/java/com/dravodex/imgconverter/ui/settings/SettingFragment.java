/*
 * Builds the app's settings screen as a dagger.hilt fragment. On attach it wraps its context in a
 * fragment component context and pulls premium, saved-storage, configuration and helper objects
 * from the generated components. onCreateView inflates the layout, checks that every required
 * child view exists and keeps them in a SettingBinding. It then asks the configuration store to
 * load and the saved-storage manager to start loading. onViewCreated watches the premium state
 * flow in a coroutine tied to the view lifecycle and gives each action row a SettingClickListener
 * with its own integer code. The calls must come in the order attach, create view, view created,
 * because each step reads fields that the one before it set.
 */
package com.dravodex.imgconverter.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;

import unnamed.AppLog;
import unnamed.ApplicationComponent;
import unnamed.SettingsStore;
import unnamed.ErrorDialogBinding;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.ImageActions;
import unnamed.ImageConvertLambda;
import kotlinx.coroutines.flow.StateFlow;
import dagger.hilt.internal.Preconditions;
import unnamed.PremiumDB;
import unnamed.SavedStorageManager;
import unnamed.SettingBinding;
import unnamed.SettingClickListener;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Implements GeneratedComponentManager so Hilt code can reach this fragment's component through
 * generatedComponent. Most fields are filled by inject or onCreateView rather than by a
 * constructor.
 */
public final class SettingFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Fragment context wrapped by FragmentComponentManager; it is created once by
     * initializeComponentContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager published inside the lock in generatedComponent is seen by
     * threads that read the field without locking.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in onCreateView, and only after every required view has been found.
     */
    public SettingBinding binding;
    /**
     * Filled by inject from the singleton component; onViewCreated throws
     * UninitializedPropertyAccessException if inject has not run.
     */
    public PremiumDB premiumDatabase;
    /**
     * Taken from the activity component rather than the singleton one, so it follows the hosting
     * activity; it is read through getBaseHelper.
     */
    public ImageActions baseHelper;
    /**
     * Singleton-provided manager whose startLoading is called each time onCreateView succeeds.
     */
    public SavedStorageManager exportDatabase;
    /**
     * Singleton-provided store whose load is called each time onCreateView succeeds, before the
     * saved-storage manager starts loading.
     */
    public SettingsStore configurationStore;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Dedicated monitor for generatedComponent, so that creating the component manager never locks
     * on the fragment object itself.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that a second onAttach does not reassign the injected fields.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The default inflater is cloned into the component context so that views inflated for
        // this fragment get a context that can reach the fragment component.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SettingBinding settingBinding = this.binding;
        // getClass here serves only as a null check: it throws NullPointerException when binding
        // was never set by onCreateView.
        settingBinding.getClass();
        PremiumDB resolutionRepository = this.premiumDatabase;
        if (resolutionRepository == null) {
            // The property name passed here is what appears in the exception message; the
            // following throw is never reached because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
            throw null;
        }
        StateFlow mutableStateFlow = resolutionRepository.isPremium();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Launched in the view lifecycle's scope rather than the fragment's, so the job is
        // cancelled when the view is destroyed and a recreated view starts a fresh one.
        // ImageConvertLambda receives the owner, the premium flow, the binding and the code 7.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageConvertLambda(viewLifecycleOwner, mutableStateFlow, null, settingBinding, 7));
        // Below, each action row gets a SettingClickListener holding this fragment and a distinct
        // integer from 0 to 12. That integer is the only argument that differs between the
        // listeners, so the numbers must stay paired with their rows.
        FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
        ((AppCompatImageButton) settingBinding.actionExit).setOnClickListener(new SettingClickListener(this, 4));
        ((LinearLayout) settingBinding.actionFast).setOnClickListener(new SettingClickListener(this, 5));
        ((LinearLayout) settingBinding.actionSaveConfiguration).setOnClickListener(new SettingClickListener(this, 6));
        ((LinearLayout) settingBinding.actionResetExport).setOnClickListener(new SettingClickListener(this, 7));
        ((LinearLayout) settingBinding.actionDuplicate).setOnClickListener(new SettingClickListener(this, 8));
        ((LinearLayout) settingBinding.actionSavedLocation).setOnClickListener(new SettingClickListener(this, 9));
        ((LinearLayout) settingBinding.actionRateUs).setOnClickListener(new SettingClickListener(this, 10));
        ((LinearLayout) settingBinding.actionMoreApps).setOnClickListener(new SettingClickListener(this, 11));
        ((LinearLayout) settingBinding.actionPrivacyPolicy).setOnClickListener(new SettingClickListener(this, 12));
        ((LinearLayout) settingBinding.actionShareApp).setOnClickListener(new SettingClickListener(this, 0));
        ((LinearLayout) settingBinding.actionReportBugs).setOnClickListener(new SettingClickListener(this, 1));
        ((LinearLayout) settingBinding.actionContactUs).setOnClickListener(new SettingClickListener(this, 2));
        ((ErrorDialogBinding) settingBinding.featureApp).tryButton.setOnClickListener(new SettingClickListener(this, 3));
    }

    /**
     * Returns the injected helper, or fails with UninitializedPropertyAccessException naming the
     * property base if inject has not yet assigned it.
     */
    public final ImageActions getBaseHelper() {
        ImageActions imageActions = this.baseHelper;
        if (imageActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("base");
            throw null;
        }
        return imageActions;
    }

    /**
     * Builds the wrapper only on the first call. Both the wrapper and the disableGetContextFix
     * flag are derived from the base context that Fragment.getContext returns at that moment.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs its body at most once per instance. The component returned by generatedComponent must
     * be a FragmentComponentImpl, otherwise the cast throws ClassCastException.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
            ApplicationComponent applicationComponent = fragmentComponent.singletonComponent;
            premiumDatabase = (PremiumDB) applicationComponent.premiumDBProvider.get();
            // baseHelper is the only dependency taken from the activity component; the other three
            // come from singleton providers, each fetched with get.
            baseHelper = fragmentComponent.activityComponent.provideBaseUtil();
            exportDatabase = (SavedStorageManager) applicationComponent.savedStorageManagerProvider.get();
            configurationStore = (SettingsStore) applicationComponent.configurationProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null outside it
                // from creating two separate managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the single manager, so every caller receives the component produced by that
        // same manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and disableGetContextFix false, this returns null, matching a
        // detached fragment. Otherwise it makes sure the wrapper exists and returns it; after a
        // detach that is the wrapper built earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach is allowed only to the activity that the existing wrapper was built
        // from. Attaching to a different activity fails checkState with the message below, because
        // the stored wrapper and the injected fields belong to the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both steps must run during attach, since onCreateView and onViewCreated read the
        // injected fields; the Activity overload above ends the same way.
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // i4 is set to each id just before it is looked up. When a lookup fails, control falls out
        // of the nested ifs to the end, which reports i4. For example, a missing action_exit
        // leaves i4 equal to R.id.action_exit.
        int i4 = R.id.action_contact_us;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_contact_us);
        if (linearLayout != null) {
            i4 = R.id.action_duplicate;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_duplicate);
            if (linearLayout2 != null) {
                i4 = R.id.action_exit;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.action_exit);
                if (appCompatImageButton != null) {
                    i4 = R.id.action_fast;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_fast);
                    if (linearLayout3 != null) {
                        i4 = R.id.action_more_apps;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_more_apps);
                        if (linearLayout4 != null) {
                            i4 = R.id.action_privacy_policy;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_privacy_policy);
                            if (linearLayout5 != null) {
                                i4 = R.id.action_rate_us;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_rate_us);
                                if (linearLayout6 != null) {
                                    i4 = R.id.action_report_bugs;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_report_bugs);
                                    if (linearLayout7 != null) {
                                        i4 = R.id.action_reset_export;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_reset_export);
                                        if (linearLayout8 != null) {
                                            i4 = R.id.action_save_configuration;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_save_configuration);
                                            if (linearLayout9 != null) {
                                                i4 = R.id.action_saved_location;
                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_saved_location);
                                                if (linearLayout10 != null) {
                                                    i4 = R.id.action_share_app;
                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.action_share_app);
                                                    if (linearLayout11 != null) {
                                                        i4 = R.id.feature_app;
                                                        // feature_app is a nested layout whose own children
                                                        // are looked up inside it, with i5 holding their
                                                        // ids. A failure there logs and returns null
                                                        // directly instead of falling through to the end.
                                                        View findViewByIdInChildren = ViewBindings.findChildViewById(inflate, R.id.feature_app);
                                                        if (findViewByIdInChildren != null) {
                                                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.action_try);
                                                            int i5;
                                                            if (appCompatButton == null) {
                                                                i5 = R.id.action_try;
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            if ((Barrier) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.barrier) == null) {
                                                                i5 = R.id.barrier;
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            // The nested root must be a ConstraintLayout; any
                                                            // other view type makes this cast throw
                                                            // ClassCastException.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) findViewByIdInChildren;
                                                            i5 = R.id.temp_ad;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.temp_ad) == null) {
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            i5 = R.id.temp_img;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.temp_img) == null) {
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            i5 = R.id.temp_subtitle;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.temp_subtitle) == null) {
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            i5 = R.id.temp_title;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(findViewByIdInChildren, R.id.temp_title) == null) {
                                                                AppLog.fail("Missing required view with ID: ".concat(findViewByIdInChildren.getResources().getResourceName(i5)));
                                                                return null;
                                                            }
                                                            // barrier, temp_ad, temp_img, temp_subtitle and
                                                            // temp_title were only checked for presence; the
                                                            // nested binding keeps just the try button and the
                                                            // nested root.
                                                            ErrorDialogBinding errorDialogBinding = new ErrorDialogBinding(appCompatButton, constraintLayout);
                                                            i4 = R.id.temp_app_related;
                                                            // From here the outer layout's remaining views are
                                                            // checked for presence only; of these, just
                                                            // temp_feature_title is kept in the binding.
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.temp_app_related)) != null) {
                                                                i4 = R.id.temp_app_related_title;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.temp_app_related_title)) != null) {
                                                                    i4 = R.id.temp_feature_title;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.temp_feature_title);
                                                                    if (appCompatTextView4 != null) {
                                                                        i4 = R.id.temp_img_saved_path;
                                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.temp_img_saved_path)) != null) {
                                                                            i4 = R.id.temp_text_saved_path;
                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.temp_text_saved_path)) != null) {
                                                                                i4 = R.id.temp_tool_related;
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.temp_tool_related)) != null) {
                                                                                    i4 = R.id.temp_tool_related_title;
                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.temp_tool_related_title)) != null) {
                                                                                        i4 = R.id.twenty_percentage;
                                                                                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.twenty_percentage)) != null) {
                                                                                            // The inflated root must be a ScrollView. The
                                                                                            // binding receives the twelve action views, the
                                                                                            // nested binding and the feature title.
                                                                                            this.binding = new SettingBinding((ScrollView) inflate, linearLayout, linearLayout2, appCompatImageButton, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, errorDialogBinding, appCompatTextView4);
                                                                                            SettingsStore configurationStore2 = this.configurationStore;
                                                                                            if (configurationStore2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("configuration");
                                                                                                throw null;
                                                                                            }
                                                                                            // Both loads run on every successful onCreateView,
                                                                                            // so a recreated view triggers them again. Each
                                                                                            // needs inject to have run first, as the checks
                                                                                            // before them enforce.
                                                                                            configurationStore2.load();
                                                                                            SavedStorageManager savedStorageManager = this.exportDatabase;
                                                                                            if (savedStorageManager == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("exportDB");
                                                                                                throw null;
                                                                                            }
                                                                                            savedStorageManager.startLoading();
                                                                                            SettingBinding settingBinding2 = this.binding;
                                                                                            settingBinding2.getClass();
                                                                                            // Returns the binding's root, which is the
                                                                                            // ScrollView inflated above; getClass again acts
                                                                                            // only as a null check.
                                                                                            ScrollView scrollView = (ScrollView) settingBinding2.root;
                                                                                            scrollView.getClass();
                                                                                            return scrollView;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when an outer lookup fails. i4 then holds the id of the first missing view,
        // so the message names it, and null is returned in place of a view.
        String resourceName = inflate.getResources().getResourceName(i4);
        AppLog.fail("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
