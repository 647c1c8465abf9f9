/*
 * Runs a home screen that binds its layout, wires five action buttons, hosts a banner ad, asks for
 * media or storage permission before running an action, and picks up images shared to the app.
 * Hilt supplies its dependencies: the context wrapper is built lazily, and the injected base
 * helper is set only once onAttach has run. Two lazily created view models hold state that
 * outlives view recreation: the home one keeps orientation, ad timing and one-shot flags, and the
 * other refreshes a native ad. The binding exists only between onCreateView and onDestroyView,
 * while the banner view lives until onDestroy.
 */
package com.dravodex.imgconverter.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.AdViewModel;

import kotlin.jvm.functions.Function0;
import com.dravodex.imgconverter.databinding.FragmentHomeBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import unnamed.ActionClickListener;
import unnamed.AdLoadListener;
import unnamed.BaseActions;
import unnamed.DialogBinding;
import unnamed.DialogClickListener;
import unnamed.FileRepository;
import unnamed.FileUtils2;
import unnamed.FragmentComponentImpl;
import unnamed.HomeClickListener;
import unnamed.HomeViewModelProvider;
import unnamed.ImageActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LauncherCallback;
import unnamed.LifecycleFlowCollector;
import unnamed.LoadFilesContinuation;
import unnamed.PermissionUtils;
import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Reflection;
import unnamed.SharedImagesContinuation;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent().
 */
public final class HomeFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Launcher for the media permission request made by checkMediaPermission; its result goes to
     * LauncherCallback with index 0.
     */
    public final androidx.activity.result.ActivityResultLauncher multiplePermissionLauncher;
    /**
     * Launcher for the storage permission request made by requestStoragePermission when no scoped
     * or media path applies.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Resolved on first getValue(); holds orientation, ad timing, the one-shot flags, the premium
     * source and the file repository used by this screen.
     */
    public final androidx.lifecycle.ViewModelLazy homeViewModel;
    public final androidx.lifecycle.ViewModelLazy mainViewModel;
    /**
     * Last callback passed to requestStoragePermission, kept so it outlives the asynchronous
     * permission request.
     */
    public Function0 pendingAction;
    /**
     * Non-null only between onCreateView and onDestroyView; any use outside that window
     * dereferences null.
     */
    public FragmentHomeBinding binding;
    /**
     * Injected on first attach; code that reads it before then throws an uninitialized-property
     * exception.
     */
    public ImageActions base;
    /**
     * Outlives the fragment's views and is dropped only in onDestroy, so a recreated view reuses
     * the same banner.
     */
    public AdView adView;
    public android.content.ContextWrapper fragmentContext;
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean hasSuperContext = false;
    /**
     * Shared by both onAttach overloads so that injection runs only once even when both are
     * called.
     */
    public boolean injected = false;

    public HomeFragment() {
        // Each ViewModelLazy defers creation until getValue(), with the providers supplying store,
        // extras and factory.
        this.homeViewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeViewModelProvider(this, 0), new HomeViewModelProvider(this, 2), new HomeViewModelProvider(this, 1));
        this.mainViewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(AdViewModel.class), new HomeViewModelProvider(this, 3), new HomeViewModelProvider(this, 5), new HomeViewModelProvider(this, 4));
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the fragment is created.
        this.multiplePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LauncherCallback(this, 0));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LauncherCallback(this, 1));
    }

    /**
     * Runs the callback at once when the images permission is already held, otherwise asks for the
     * media permissions; the callback is not run here after a grant.
     */
    public final void checkMediaPermission(Function0 permissionCallback) {
        // When this flag is false, neither the callback runs nor any request is launched.
        if (PermissionUtils.hasMediaPermission) {
            // A result of 0 is PERMISSION_GRANTED.
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_MEDIA_IMAGES") == 0) {
                permissionCallback.invoke();
                return;
            }
            String[] strArr = PermissionUtils.mediaPermissions;
            this.multiplePermissionLauncher.launch(strArr, null);
        }
    }

    /**
     * Builds the Hilt context wrapper once around the host context; later calls are no-ops while
     * fragmentContext is set.
     */
    public final void initContext() {
        if (this.fragmentContext == null) {
            this.fragmentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether the getContext fix flag is disabled, which getContext uses to decide
            // if it may return the wrapper before attach.
            this.hasSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Chooses between the rationale dialog and the base helper's permission dialog for the given
     * permission name; any exception is reported rather than thrown.
     */
    public final void handleSelection(String str) {
        try {
            // True when the user has denied the permission before without choosing not to be asked
            // again, so the explanatory options dialog is shown first.
            if (shouldShowRequestPermissionRationale(str)) {
                showOptionsDialog();
                return;
            }
            ImageActions imageActions = this.base;
            if (imageActions == null) {
                // The helper always throws, so the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("base");
                throw null;
            }
            imageActions.showPermissionDialog();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * Shows the ad area, attaches the shared banner to the main ad frame and decides whether to
     * request a new ad from the orientation and the timing stored in the home view model.
     */
    public final void loadBannerAd() {
        FragmentHomeBinding itemViews = this.binding;
        HomeViewModel homeViewModel = (HomeViewModel) this.homeViewModel.getValue();
        View constraintLayout2 = (ConstraintLayout) itemViews.adPlaceHolder;
        // 0 is View.VISIBLE, so both the placeholder and the ad frame become visible before any ad
        // has loaded.
        constraintLayout2.setVisibility(0);
        FrameLayout frameLayout = (FrameLayout) itemViews.mainAd;
        frameLayout.setVisibility(0);
        AdView adView = this.adView;
        // The banner is built only once per fragment instance and reused across view recreations
        // until onDestroy clears it.
        if (adView == null) {
            adView = new AdView(requireContext());
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adView.setAdSize(AdSize.BANNER);
            this.adView = adView;
        }
        // The listener is replaced on every call so that it refers to the current binding, not the
        // one from a destroyed view.
        adView.setAdListener(new AdLoadListener(0, itemViews, homeViewModel));
        frameLayout.removeAllViews();
        View view = this.adView;
        if (view != null) {
            try {
                ViewParent parent = view.getParent();
                // A view can have only one parent, and addView below would throw if the banner
                // were still attached to the frame of an earlier view.
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
            } catch (Exception e) {
                FileUtils2.reportError(e);
            }
        }
        frameLayout.addView(this.adView);
        Context applicationContext = homeViewModel.context;
        int i = 0;
        try {
            // Configuration.orientation is 1 for portrait and 2 for landscape; if reading it
            // fails, 0 is used.
            i = applicationContext.getResources().getConfiguration().orientation;
        } catch (Exception unused) {
        }
        // A new orientation always needs a fresh ad; otherwise reload only when no ad is loading and the last request is stale
        if (homeViewModel.orientation != i) {
            // Example: stored 1, device now 2, so 2 is stored and a new ad is requested;
            // lastAdRequest is not updated on this path.
            homeViewModel.orientation = i;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            BaseAdView view2 = this.adView;
            if (view2 != null) {
                view2.loadAd(adRequest);
            }
        } else {
            // A loaded ad with response info is kept as is, so returning to the screen does not
            // replace a shown ad.
            if (homeViewModel.adLoaded) {
                BaseAdView view3 = this.adView;
                if ((view3 != null ? view3.getResponseInfo() : null) != null) {
                    return;
                }
            }
            BaseAdView view4 = this.adView;
            if (view4 != null) {
                boolean z = false;
                try {
                    if (false) {
                        // The condition is constant false, so only isLoading can raise
                        // RemoteException here.
                        throw (RemoteException) null;
                    }
                    z = view4.isLoading();
                } catch (RemoteException e2) {
                    Log.w("Ads", "#007 Could not call remote method.", e2);
                }
                // Requests only when no load is in flight and more than 10000 ms have passed; e.g.
                // last request at 5000 and now 12000 gives 7000, so nothing is sent, while at
                // 16000 the gap is 11000 and a request goes out.
                if (!z && System.currentTimeMillis() - homeViewModel.lastAdRequest > 10000L) {
                    AdRequest.Builder builder2 = new AdRequest.Builder();
                    AdRequest adRequest2 = builder2.build();
                    BaseAdView view5 = this.adView;
                    if (view5 != null) {
                        view5.loadAd(adRequest2);
                    }
                    homeViewModel.lastAdRequest = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Stores the callback first, then runs it at once, defers it to checkMediaPermission, or
     * launches the storage permission request, depending on the platform flags and current grants.
     */
    public final void requestStoragePermission(boolean z, Function0 permissionCallback) {
        this.pendingAction = permissionCallback;
        if (PermissionUtils.hasScopedStorage) {
            // With scoped storage, only callers that pass true need the media check; others run
            // the callback directly.
            if (z) {
                checkMediaPermission(permissionCallback);
                return;
            }
            permissionCallback.invoke();
            return;
        }
        if (PermissionUtils.hasMediaPermission) {
            checkMediaPermission(permissionCallback);
            return;
        }
        // Before the media permission existed, a granted read-storage permission is enough to run
        // the callback.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            permissionCallback.invoke();
            return;
        }
        // Otherwise the request goes out, and the stored pendingAction is what remains for a later
        // grant.
        String[] storagePermissions = PermissionUtils.storagePermissions();
        this.permissionLauncher.launch(storagePermissions, null);
    }

    /**
     * Builds an alert dialog from the custom card layout; both buttons get their listeners before
     * show() so that neither can be tapped unwired.
     */
    public final void showOptionsDialog() {
        LayoutInflater inflater = getLayoutInflater();
        DialogBinding inflate = DialogBinding.inflate(inflater);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        dialogBuilder.setView((CardView) inflate.cardView);
        // create() is called before the listeners are set because each listener needs the dialog
        // instance to dismiss or act on it.
        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        ((AppCompatButton) inflate.positiveButton).setOnClickListener(new DialogClickListener(6, dialog, this));
        ((AppCompatButton) inflate.negativeButton).setOnClickListener(new ActionClickListener(dialog, 5));
        dialog.show();
    }

    /**
     * Creates the Hilt component manager lazily with double-checked locking, so concurrent callers
     * share one manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context, so anything resolving dependencies
     * from this context sees the fragment's component.
     */
    @Override
    public final Context getContext() {
        // Before attach the host context is null; null is returned unless the fix flag is
        // disabled.
        if (super.getContext() == null && !this.hasSuperContext) {
            return null;
        }
        initContext();
        return this.fragmentContext;
    }

    /**
     * Called on attach with a context; sets up the wrapper and injects base once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // base comes from the activity-level component reached through this fragment's
            // generated component.
            this.base = ((FragmentComponentImpl) generatedComponent()).activityComponent.provideBaseUtil();
        }
    }

    /**
     * Activity overload of attach; it runs the same one-time injection as the context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.fragmentContext;
        // A wrapper already made for another activity means the fragment was reattached elsewhere,
        // which throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            this.base = ((FragmentComponentImpl) generatedComponent()).activityComponent.provideBaseUtil();
        }
    }

    /**
     * Inflates the home layout and checks each required child in order; i always holds the ID
     * being checked, so a failure names the view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        int i = R.id.action_popup_menu;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.action_popup_menu);
        if (appCompatImageButton != null) {
            i = R.id.action_premium;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.action_premium);
            if (appCompatImageButton2 != null) {
                i = R.id.ad_place_holder;
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ad_place_holder);
                if (constraintLayout != null) {
                    i = R.id.main_ad;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.main_ad);
                    if (frameLayout != null) {
                        i = R.id.main_ad_text;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.main_ad_text);
                        if (appCompatTextView != null) {
                            i = R.id.multiple_action;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.multiple_action);
                            if (constraintLayout2 != null) {
                                i = R.id.result_action;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.result_action);
                                if (constraintLayout3 != null) {
                                    i = R.id.single_action;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.single_action);
                                    if (constraintLayout4 != null) {
                                        i = R.id.sixty_percentage;
                                        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sixty_percentage);
                                        if (guideline != null) {
                                            i = R.id.tag_app_icon;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tag_app_icon);
                                            if (appCompatImageView != null) {
                                                i = R.id.tag_app_title;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tag_app_title);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.temp_multiple_img;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_multiple_img);
                                                    if (appCompatImageView2 != null) {
                                                        i = R.id.temp_multiple_subtitle;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_multiple_subtitle);
                                                        if (appCompatTextView3 != null) {
                                                            i = R.id.temp_multiple_title;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_multiple_title);
                                                            if (appCompatTextView4 != null) {
                                                                i = R.id.temp_result_img;
                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_result_img);
                                                                if (appCompatImageView3 != null) {
                                                                    i = R.id.temp_result_subtitle;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_result_subtitle);
                                                                    if (appCompatTextView5 != null) {
                                                                        i = R.id.temp_result_title;
                                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_result_title);
                                                                        if (appCompatTextView6 != null) {
                                                                            i = R.id.temp_single_icon;
                                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_single_icon);
                                                                            if (appCompatImageView4 != null) {
                                                                                i = R.id.temp_single_subtitle;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_single_subtitle);
                                                                                if (appCompatTextView7 != null) {
                                                                                    i = R.id.temp_single_title;
                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.temp_single_title);
                                                                                    if (appCompatTextView8 != null) {
                                                                                        i = R.id.twenty_percentage;
                                                                                        Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.twenty_percentage);
                                                                                        if (guideline2 != null) {
                                                                                            // The root of the layout is the ScrollView; the
                                                                                            // guidelines, icons and titles are only checked for
                                                                                            // presence and are not kept in the binding.
                                                                                            ScrollView scrollView = (ScrollView) inflate;
                                                                                            this.binding = new FragmentHomeBinding(scrollView, appCompatImageButton, appCompatImageButton2, constraintLayout, frameLayout, appCompatTextView, constraintLayout2, constraintLayout3, constraintLayout4);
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
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Drops the binding once the view is gone so that no destroyed views are held; the banner view
     * is kept until onDestroy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Clones the inflater with the Hilt wrapper so that views inflated by this fragment receive
     * the wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Pauses the banner before the superclass so that the ad stops while the fragment is still
     * fully resumed.
     */
    @Override
    public final void onPause() {
        BaseAdView view = this.adView;
        if (view != null) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The native ad in the shared view model is refreshed if stale on each resume, then the
        // banner resumes.
        super.onResume();
        ((AdViewModel) this.mainViewModel.getValue()).refreshNativeAdIfStale();
        BaseAdView view = this.adView;
        if (view != null) {
            view.resume();
        }
    }

    /**
     * The stale-ad refresh runs on stop as well, before the superclass stops the fragment.
     */
    @Override
    public final void onStop() {
        ((AdViewModel) this.mainViewModel.getValue()).refreshNativeAdIfStale();
        super.onStop();
    }

    /**
     * Destroys the banner and clears the field, so a later loadBannerAd on a new instance builds a
     * fresh AdView.
     */
    @Override
    public final void onDestroy() {
        BaseAdView view = this.adView;
        if (view != null) {
            view.destroy();
            this.adView = null;
        }
        super.onDestroy();
    }

    /**
     * Records the starting orientation once, starts collecting premium state, wires the buttons,
     * handles a shared-image intent once, and starts loading files.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        HomeViewModel homeViewModel = (HomeViewModel) this.homeViewModel.getValue();
        // getAndSet makes this run only on the first view of the view model, so after a rotation
        // the stored value still holds the old orientation for loadBannerAd to compare.
        if (!homeViewModel.orientationInitialized.getAndSet(true)) {
            Context context = homeViewModel.context;
            int orientation = 0;
            try {
                orientation = context.getResources().getConfiguration().orientation;
            } catch (Exception unused) {
            }
            homeViewModel.orientation = orientation;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Runs in the view lifecycle scope, so collection of the premium flag stops when the view
        // is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleFlowCollector(lifecycleOwner, ((HomeViewModel) this.homeViewModel.getValue()).premiumDB.isPremium(), null, this, 10));
        FragmentHomeBinding itemViews = this.binding;
        ((ConstraintLayout) itemViews.singleAction).setOnClickListener(new HomeClickListener(this, 0));
        FragmentHomeBinding itemViews2 = this.binding;
        ((ConstraintLayout) itemViews2.multipleAction).setOnClickListener(new HomeClickListener(this, 1));
        FragmentHomeBinding itemViews3 = this.binding;
        ((ConstraintLayout) itemViews3.resultAction).setOnClickListener(new HomeClickListener(this, 2));
        FragmentHomeBinding itemViews4 = this.binding;
        ((AppCompatImageButton) itemViews4.actionPopupMenu).setOnClickListener(new HomeClickListener(this, 3));
        FragmentHomeBinding itemViews5 = this.binding;
        ((AppCompatImageButton) itemViews5.actionPremium).setOnClickListener(new HomeClickListener(this, 4));
        // Images shared to the app are handled once: null means no image intent, otherwise whether several were sent
        if (!((HomeViewModel) this.homeViewModel.getValue()).intentChecked.getAndSet(true)) {
            Activity activity = FileUtils2.fetchOrNull(this);
            Intent intent;
            if (activity != null) {
                intent = activity.getIntent();
            } else {
                intent = null;
            }
            Boolean isMultiple;
            if (intent != null) {
                try {
                    String type;
                    // Example: a SEND intent of type image/png gives false, a SEND_MULTIPLE of
                    // image/jpeg gives true, and a SEND of text/plain gives null.
                    if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND") && (type = intent.getType()) != null
                            && type.startsWith("image/")) {
                        isMultiple = Boolean.FALSE;
                    } else {
                        String type1;
                        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")
                                && (type1 = intent.getType()) != null && type1.startsWith("image/")) {
                            isMultiple = Boolean.TRUE;
                        } else {
                            String type2;
                            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")
                                    && (type2 = intent.getType()) != null && type2.startsWith("image/")) {
                                isMultiple = Boolean.FALSE;
                            } else {
                                isMultiple = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the intent is treated as no image intent.
                    isMultiple = null;
                }
            } else {
                isMultiple = null;
            }
            if (isMultiple != null) {
                boolean booleanValue = isMultiple;
                BaseActions baseActions = this.base;
                if (baseActions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("base");
                    throw null;
                }
                // The loading indicator is shown before the coroutine starts, so the user sees
                // progress while the shared images are processed.
                baseActions.showLoading(R.string.please_wait);
                // This job runs in the view lifecycle scope, with FileUtils2.logger added to its
                // context.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), FileUtils2.logger, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SharedImagesContinuation(this, booleanValue, null));
            }
        }
        HomeViewModel homeViewModel2 = (HomeViewModel) this.homeViewModel.getValue();
        FileRepository fileRepository = homeViewModel2.fileRepository;
        // This scope is separate on the IO dispatcher and is not tied to the lifecycle, so the
        // file load runs on after the view is destroyed.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(FileUtils2.logger)),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFilesContinuation(fileRepository, null, 0));
    }
}
