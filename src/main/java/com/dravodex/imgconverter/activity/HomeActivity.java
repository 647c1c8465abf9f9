/*
 * Runs the home screen: onCreate inflates the layout, checks that every required child view is
 * present, builds HomeBinding from them, wires the click and back-press handlers, registers four
 * permission launchers and then calls requestPermissions. requestPermissions picks a permission
 * set by API level and, only when nothing is missing, moves on to requestConsentAndInitAds, which
 * asks for consent and may start ad initialization, guarded so it runs at most once. The getter
 * methods refresh cached grant flags that ensurePermissionsThen later reads. onResume hides the ad
 * containers and creates the app-open ad manager when a stored preference is true, and can start
 * an update check that remote config turns on. onDestroy clears the cache directory and releases
 * whichever ad managers were created.
 */
package com.dravodex.imgconverter.activity;

import reporting.ErrorReporter;

import coroutines.Dispatchers;

import consent.ConsentInformation;
import consent.ConsentInformationHolder;
import consent.ConsentProvider;

import consentclient.ConsentClient;

import consenttask.ConsentRequestTask;

import tasks.Task;
import tasks.TaskExecutors;

import consentparams.AdRequestConfig;

import remoteconfig.RemoteConfigManager;

import ads.AdSize;
import ads.BannerAdView;

import admanager.AdManagerBannerView;

import prefs.PrefsHelper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ResultCallback;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.play_billing.x_2;

import activityresult.ActivityResultLauncher;

import contracts.RequestMultiplePermissions;
import contracts.RequestPermission;

import backpress.BackPressedCallback;

import appcompat.AlertParams;
import appcompat.SystemSetup;

import compat.ContextCompat;

import crash.CrashReporter;
import crashcore.CrashController;
import firebase.ComponentRegistry;
import worker.BackgroundWorker;

import databinding.HomeBinding;

import listeners.ConsentFailureListener;

import update.UpdateListener;

import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;

import fileio.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import interstitial.InterstitialAdManager;

import ui.AdManagerLayoutListener;
import ui.BannerAdListener;
import ui.BannerLayoutListener;
import ui.BaseAdActivity;
import ui.ButtonClickListener;
import ui.DialogClickListener;
import ui.DialogDismissListener;
import ui.InitAdsCoroutine;
import ui.LauncherCallback;
import ui.ClickListener;
import ui.PermissionCallback;
import ui.UpdateSuccessListener;

import appopen.AppOpenAdManager;

/**
 * State here is per activity instance: the one-shot AtomicBoolean guards and the cached permission
 * flags reset whenever the activity is recreated.
 */
public final class HomeActivity extends BaseAdActivity {
    /**
     * Assigned in onCreate only after every required view has been found; the methods below that
     * touch binding depend on onCreate having completed.
     */
    public HomeBinding binding;
    public AppUpdateManager appUpdateManager;
    /**
     * When true, onResume returns before reading remote config, so no update check is started.
     */
    public boolean updateCheckDone = false;

    public InterstitialAdManager interstitialAdManager;
    public AppOpenAdManager appOpenAdManager;

    public ConsentInformation consentInformation;
    public final ResultCallback resultCallback = new ResultCallback(this, 2);
    public final PrefsHelper prefsHelper = new PrefsHelper(this);
    /**
     * Each guard is flipped with getAndSet(true), so only the first caller sees false and goes on;
     * the atomic swap keeps this true even if callers race on different threads.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public final AtomicBoolean adManagerInitialized = new AtomicBoolean(false);
    public final AtomicBoolean nativeAdRequested = new AtomicBoolean(false);

    /**
     * All four are registered in onCreate before requestPermissions runs; AndroidX requires
     * registration before the activity reaches STARTED, so moving these later would throw.
     */
    public ActivityResultLauncher legacyPermissionLauncher;
    public ActivityResultLauncher mediaImagesPermissionLauncher;
    public ActivityResultLauncher visualMediaPermissionLauncher;
    public ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Cached grant results, written only by the three permission getters below and read again by
     * ensurePermissionsThen; they go stale until one of the getters runs again.
     */
    public boolean readStorageGranted;
    public boolean writeStorageGranted;
    public boolean mediaLocationGranted;
    public boolean readMediaImagesGranted;
    public boolean visualMediaSelectedGranted;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Builds the list of storage-era permissions still missing, for devices below Android 13, and
     * updates the cached flags as a side effect; returns null instead of an empty array when
     * nothing is missing.
     */
    public final String[] getStoragePermissions() {
        ArrayList<String> arrayList = new ArrayList<>();
        boolean readGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean writeGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // ACCESS_MEDIA_LOCATION exists only from API 29, so below that it is neither checked nor
        // requested and mediaLocationGranted keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean mediaGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            mediaLocationGranted = mediaGranted;
            if (!mediaGranted) {
                arrayList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
            }
        }

        readStorageGranted = readGranted;
        // Write access is not needed above Android 10
        writeStorageGranted = writeGranted || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;

        // The list order is media location, write, read. Example on API 29 with nothing granted:
        // the result is ACCESS_MEDIA_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE; on
        // API 28 with read granted and write denied it is WRITE_EXTERNAL_STORAGE alone.
        if (!writeStorageGranted) {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!readStorageGranted) {
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Callers test for null, not for length, to decide whether a request is needed.
        return arrayList.isEmpty() ? null : arrayList.toArray(new String[0]);
    }

    /**
     * Android 13 variant: requires both READ_MEDIA_IMAGES and ACCESS_MEDIA_LOCATION and records
     * both results in the cached flags; returns null once both are granted.
     */
    public final String[] getMediaImagePermissions() {
        readMediaImagesGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        mediaLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
        ArrayList<String> arrayList = new ArrayList<>();
        if (!readMediaImagesGranted) {
            arrayList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (!mediaLocationGranted) {
            arrayList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }
        return arrayList.isEmpty() ? null : arrayList.toArray(new String[0]);
    }

    /**
     * Android 14 and later variant: all three permissions must be granted for a null result, so
     * any single one being denied yields a non-null array listing the denied ones in the order
     * images, location, user-selected.
     */
    public final String[] getVisualMediaPermissions() {
        readMediaImagesGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        visualMediaSelectedGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
        mediaLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;

        ArrayList<String> arrayList = new ArrayList<>();
        if (!readMediaImagesGranted) {
            arrayList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (!mediaLocationGranted) {
            arrayList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }
        if (!visualMediaSelectedGranted) {
            arrayList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return arrayList.isEmpty() ? null : arrayList.toArray(new String[0]);
    }

    /**
     * Runs the layout checks first; setContentView, the listener wiring, the launcher registration
     * and the first permission request all happen only if every required view is found.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SystemSetup.init();

        View view = getLayoutInflater().inflate(2131558432, null, false);
        // Parent and ID of the first required child view that is missing
        View lookupParent = view;
        // missingId is moved forward before each check, so when a break leaves the labelled block
        // it still holds the ID of the first view that came back null.
        int missingId = 2131361862;
        // Every break jumps past the return at the end of this block to the NullPointerException
        // below; the normal path never leaves the block except through that return.
        lookup:
        {
            AppCompatImageView firstIcon = (AppCompatImageView) f_2.d(view, 2131361862);
            if (firstIcon == null) {
                break lookup;
            }
            missingId = 2131361863;
            AppCompatImageView secondIcon = (AppCompatImageView) f_2.d(view, 2131361863);
            if (secondIcon == null) {
                break lookup;
            }
            missingId = 2131361880;
            ConstraintLayout adLayout = (ConstraintLayout) f_2.d(view, 2131361880);
            if (adLayout == null) {
                break lookup;
            }
            missingId = 2131361910;
            FrameLayout backupBannerFrame = (FrameLayout) f_2.d(view, 2131361910);
            if (backupBannerFrame == null) {
                break lookup;
            }
            missingId = 2131362159;
            FrameLayout bannerFrame = (FrameLayout) f_2.d(view, 2131362159);
            if (bannerFrame == null) {
                break lookup;
            }
            missingId = 2131362160;
            AppCompatTextView titleText = (AppCompatTextView) f_2.d(view, 2131362160);
            if (titleText == null) {
                break lookup;
            }
            missingId = 2131362286;
            ConstraintLayout firstOptionLayout = (ConstraintLayout) f_2.d(view, 2131362286);
            if (firstOptionLayout == null) {
                break lookup;
            }
            missingId = 2131362290;
            ConstraintLayout secondOptionLayout = (ConstraintLayout) f_2.d(view, 2131362290);
            if (secondOptionLayout == null) {
                break lookup;
            }
            missingId = 2131362323;
            ConstraintLayout thirdOptionLayout = (ConstraintLayout) f_2.d(view, 2131362323);
            if (thirdOptionLayout == null) {
                break lookup;
            }
            missingId = 2131362384;
            AppCompatImageView animImage = (AppCompatImageView) f_2.d(view, 2131362384);
            if (animImage == null) {
                break lookup;
            }
            // The views from here to the card view are checked for presence only and are not
            // passed into HomeBinding.
            missingId = 2131362385;
            if ((AppCompatTextView) f_2.d(view, 2131362385) == null) {
                break lookup;
            }
            missingId = 2131362386;
            if ((LinearLayout) f_2.d(view, 2131362386) == null) {
                break lookup;
            }
            missingId = 2131362387;
            if ((AppCompatImageView) f_2.d(view, 2131362387) == null) {
                break lookup;
            }
            missingId = 2131362389;
            if ((AppCompatImageView) f_2.d(view, 2131362389) == null) {
                break lookup;
            }
            missingId = 2131362398;
            if ((LinearLayout) f_2.d(view, 2131362398) == null) {
                break lookup;
            }
            missingId = 2131362399;
            if ((AppCompatImageView) f_2.d(view, 2131362399) == null) {
                break lookup;
            }
            missingId = 2131362400;
            if ((LinearLayout) f_2.d(view, 2131362400) == null) {
                break lookup;
            }
            missingId = 2131362407;
            View cardView = f_2.d(view, 2131362407);
            if (cardView == null) {
                break lookup;
            }

            // Children of the included card layout
            lookupParent = cardView;
            // From here lookups go through the card view, and lookupParent was switched to it so
            // the error message resolves the ID through that view's resources.
            missingId = 2131361959;
            AppCompatTextView cardTitle = (AppCompatTextView) f_2.d(cardView, 2131361959);
            if (cardTitle == null) {
                break lookup;
            }
            missingId = 2131362155;
            LinearLayout cardRow = (LinearLayout) f_2.d(cardView, 2131362155);
            if (cardRow == null) {
                break lookup;
            }
            missingId = 2131362158;
            AppCompatImageView cardIcon = (AppCompatImageView) f_2.d(cardView, 2131362158);
            if (cardIcon == null) {
                break lookup;
            }
            // The card view itself is the card's root, which is why it is passed twice to the Ie
            // constructor below.
            ConstraintLayout cardRoot = (ConstraintLayout) cardView;
            missingId = 2131362238;
            LinearLayout cardButtons = (LinearLayout) f_2.d(cardView, 2131362238);
            if (cardButtons == null) {
                break lookup;
            }
            missingId = 2131362240;
            AppCompatTextView cardText = (AppCompatTextView) f_2.d(cardView, 2131362240);
            if (cardText == null) {
                break lookup;
            }
            missingId = 2131362447;
            AppCompatTextView cardCaption = (AppCompatTextView) f_2.d(cardView, 2131362447);
            if (cardCaption == null) {
                break lookup;
            }
            missingId = 2131362463;
            ConstraintLayout cardFirstLayout = (ConstraintLayout) f_2.d(cardView, 2131362463);
            if (cardFirstLayout == null) {
                break lookup;
            }
            missingId = 2131362477;
            ConstraintLayout cardSecondLayout = (ConstraintLayout) f_2.d(cardView, 2131362477);
            if (cardSecondLayout == null) {
                break lookup;
            }

            Ie includedCard = new Ie(cardRoot, cardTitle, cardRow, cardIcon, cardRoot, cardButtons,
                    cardText, cardCaption, cardFirstLayout, cardSecondLayout);
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new HomeBinding(root, firstIcon, secondIcon, adLayout, backupBannerFrame,
                    bannerFrame, titleText, firstOptionLayout, secondOptionLayout, thirdOptionLayout,
                    animImage, includedCard);
            // Content is set only after the binding has been fully built, so a layout missing a
            // required view fails before anything is shown.
            setContentView(root);

            getSharedPreferences("boolean", MODE_PRIVATE);

            // Each option gets its own ClickListener instance, told apart by the integer passed
            // with the activity.
            binding.toImgLayout.setOnClickListener(new ClickListener(this, 0));

            binding.takeCameraLayout.setOnClickListener(new ClickListener(this, 1));

            binding.toPdfLayout.setOnClickListener(new ClickListener(this, 2));

            binding.clFormat.setOnClickListener(new ClickListener(this, 3));

            binding.clResize.setOnClickListener(new ClickListener(this, 4));

            AppCompatTextView txtImages = (AppCompatTextView) binding.includedCard.u;
            txtImages.setOnClickListener(new ClickListener(this, 5));

            binding.simpleAnimLayout.setOnClickListener(new ButtonClickListener());


            // Launchers 0 to 2 take a String array of permissions and launcher 3 a single
            // permission; the LauncherCallback integers 0 to 3 line up with the visual-media,
            // media-images, legacy and notification launchers in that order.
            visualMediaPermissionLauncher = registerForActivityResult(
                    new LauncherCallback(this, 0),
                    new RequestMultiplePermissions());

            mediaImagesPermissionLauncher = registerForActivityResult(
                    new LauncherCallback(this, 1),
                    new RequestMultiplePermissions());

            legacyPermissionLauncher = registerForActivityResult(
                    new LauncherCallback(this, 2),
                    new RequestMultiplePermissions());

            notificationPermissionLauncher = registerForActivityResult(
                    new LauncherCallback(this, 3),
                    new RequestPermission());


            // Registered with this activity as lifecycle owner, so the back-press callback is
            // active only while the activity is at least started and is removed when it is
            // destroyed.
            getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));
            // Called last, because it needs the launchers registered just above.
            requestPermissions();
            return;
        }
        // Example: if the view checked with ID 2131362160 is absent, missingId still holds that
        // value, and the message names it through its resource entry name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(lookupParent.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skipped while the activity is finishing, destroyed or being recreated, so no ad manager
        // is built for an instance that is going away.
        if (!isActivityUnusable()) {
            Context context = prefsHelper.context;
            String key = prefsHelper.key;
            // The preference file and key come from prefsHelper, and the same string is used as
            // both file name and key; false is the default when the key was never written.
            if (context.getSharedPreferences(key, 0).getBoolean(key, false)) {
                binding.adLayout.setVisibility(View.GONE);
                binding.backupBannerContainer.setVisibility(View.GONE);

                // adManagerInitialized makes this creation happen at most once per activity
                // instance even though onResume runs on every return to the screen.
                if (!adManagerInitialized.getAndSet(true)) {
                    try {
                        appOpenAdManager = new AppOpenAdManager(this);
                    } catch (Exception e) {
                        // Failures are logged instead of crashing the screen, but if the
                        // crash-reporting component is not registered a NullPointerException is
                        // thrown from here instead.
                        CrashReporter crashReporter = (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
                        if (crashReporter == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        CrashController controller = crashReporter.core.controller;
                        Thread thread = Thread.currentThread();
                        long currentTimeMillis = System.currentTimeMillis();
                        cg logTask = new cg(controller, currentTimeMillis, e, thread);
                        BackgroundWorker worker = controller.worker;
                        ErrorReporter.submit(worker, worker, logTask, 6);
                    }
                }
            }
        }

        if (updateCheckDone) return;

        // The remote flag is read on each resume until updateCheckDone is true.
        if (RemoteConfigManager.getInstance().getBoolean("showUpdates")) {
            try {
                // Checked again inside the try, so an activity that began finishing after the
                // earlier check does not create an update manager.
                if (isActivityUnusable()) return;

                appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
                // A null manager gives a null task and the success listener is simply not
                // attached.
                Task updateInfoTask = appUpdateManager != null ? appUpdateManager.getAppUpdateInfo() : null;

                if (updateInfoTask != null) {

                    UpdateListener listenerUpdateAvailable = new UpdateListener(2, this);
                    // The listener is dispatched on the main-thread executor, so the
                    // UpdateListener it wraps can touch views.
                    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                            new UpdateSuccessListener(listenerUpdateAvailable));
                }
            } catch (Exception e) {
                CrashReporter crashReporter = (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
                if (crashReporter == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                CrashController controller = crashReporter.core.controller;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                cg logTask = new cg(controller, currentTimeMillis, e, thread);
                BackgroundWorker worker = controller.worker;
                ErrorReporter.submit(worker, worker, logTask, 6);
            }
        }
    }


    /**
     * Runs only when prefsHelper reports consent ready; otherwise it does nothing, neither
     * requesting consent nor starting ads.
     */
    public final void requestConsentAndInitAds() {
        if (prefsHelper.isConsentReady()) {

            String appId = RemoteConfigManager.getInstance().getString("appID");
            // Remote config gives back an empty string when no appID is set, and the fixed ID
            // below is used in that case.
            if (appId.isEmpty()) {
                appId = "ca-app-pub-0000000000000000~0000000000";
            }

            // The request is built with tagForUnderAgeOfConsent false and no maximum content
            // rating.
            AdRequestConfig requestConfig = new AdRequestConfig();
            requestConfig.tagForUnderAgeOfConsent = false;
            requestConfig.appId = appId;
            requestConfig.maxAdContentRating = null;

            // The result is kept in consentInformation so the check after the request reads the
            // same instance.
            ConsentInformation information = (ConsentInformation) ((ConsentInformationHolder) ConsentProvider.getInstance(this).informationHolder).get();
            consentInformation = information;

            if (information != null) {
                LauncherCallback consentCallback = new LauncherCallback(this, 4);
                ConsentFailureListener failureListener = new ConsentFailureListener(2);
                // requestInProgress is set under the information's own lock before the task is
                // queued, so any code that takes that lock sees the request as started before the
                // task can run.
                synchronized (information.lock) {
                    information.requestInProgress = true;
                }
                ConsentClient client = information.client;
                // The request runs on the client's executor, not on the calling thread, with
                // LauncherCallback case 4 for results and the failure listener for errors.
                ConsentRequestTask requestTask = new ConsentRequestTask(client, this, requestConfig,
                        consentCallback, failureListener);
                ((Executor) client.executor).execute(requestTask);
            }


            // Checked right after the task is queued, so the result reflects consent state at this
            // moment; ads start here when there is no consent information or it is already
            // complete, and otherwise initializeAds is not called from this method.
            ConsentInformation current = consentInformation;
            if (current == null || current.isConsentComplete()) {
                initializeAds();
            }
        }
    }

    /**
     * Builds a dialog whose negative button uses a DialogDismissListener and whose positive button
     * uses DialogClickListener case 0; a further string is passed to the builder together with
     * DialogClickListener case 1.
     */
    public final void showPermissionRationaleDialog() {
        qv builder = new qv(this);
        String title = getResources().getString(2131820804);
        ((AlertParams) builder.v).title = title;
        builder.v(true);


        String message = getResources().getString(2131820759);
        ((AlertParams) builder.v).message = message;

        String string2 = getResources().getString(2131820616);
        DialogDismissListener dismissListener = new DialogDismissListener(2);
        AlertParams params = (AlertParams) builder.v;
        params.negativeButtonText = string2;
        params.negativeButtonListener = dismissListener;


        String string3 = getResources().getString(2131820751);
        DialogClickListener enableListener = new DialogClickListener(this, 0);
        AlertParams params2 = (AlertParams) builder.v;
        params2.positiveButtonText = string3;
        params2.positiveButtonListener = enableListener;

        builder.w(getResources().getString(2131820593), new DialogClickListener(this, 1));
        builder.l().show();
    }

    /**
     * Two remote flags together pick one of four paths: backupBanner picks the container, and
     * showAdManagerAd picks the view type placed in it.
     */
    public final void loadBannerAd() {

        // Backup path: adLayout is hidden and the view goes into backupBannerContainer with no ad
        // listener attached; the layout listeners receive 1 here and 0 on the main path, matching
        // the container used.
        if (RemoteConfigManager.getInstance().getBoolean("backupBanner")) {
            binding.adLayout.setVisibility(View.GONE);

            // An empty remote value falls back to the fixed unit ID, the same rule applied on the
            // main path.
            String adUnitId = RemoteConfigManager.getInstance().getString("AdBanner");
            if (adUnitId.isEmpty()) {
                adUnitId = "ca-app-pub-0000000000000000/0000000000";
            }

            if (RemoteConfigManager.getInstance().getBoolean("showAdManagerAd")) {
                AdManagerBannerView adManagerBannerView = new AdManagerBannerView(this);
                binding.backupBannerContainer.setVisibility(View.VISIBLE);
                binding.backupBannerContainer.addView(adManagerBannerView);
                // The layout listener gets the view and unit ID rather than the ad being loaded
                // right away, so the work waits until the container has been laid out.
                binding.backupBannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new AdManagerLayoutListener(this, adManagerBannerView, adUnitId, 1));
            } else {
                BannerAdView bannerAdView = new BannerAdView(this);
                binding.backupBannerContainer.setVisibility(View.VISIBLE);
                binding.backupBannerContainer.addView(bannerAdView);
                binding.backupBannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new BannerLayoutListener(this, bannerAdView, adUnitId, 1));
            }
        } else {
            String adUnitId = RemoteConfigManager.getInstance().getString("AdBanner");
            if (adUnitId.isEmpty()) {
                adUnitId = "ca-app-pub-0000000000000000/0000000000";
            }

            if (RemoteConfigManager.getInstance().getBoolean("showAdManagerAd")) {
                AdManagerBannerView adManagerBannerView = new AdManagerBannerView(this);
                // Only the main-container paths attach a BannerAdListener, case 0 for the ad
                // manager view and case 1 for the plain banner view.
                adManagerBannerView.setAdListener(new BannerAdListener(this,0));
                binding.bannerContainer.setVisibility(View.VISIBLE);
                binding.bannerContainer.addView(adManagerBannerView);
                binding.bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new AdManagerLayoutListener(this, adManagerBannerView, adUnitId, 0));
            } else {
                BannerAdView bannerAdView = new BannerAdView(this);
                bannerAdView.setAdListener(new BannerAdListener(this,1));
                binding.bannerContainer.setVisibility(View.VISIBLE);
                binding.bannerContainer.addView(bannerAdView);
                binding.bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new BannerLayoutListener(this, bannerAdView, adUnitId, 0));
            }
        }

    }

    /**
     * True when the activity is destroyed, finishing, or being torn down for a configuration
     * change; used to skip work that would target a dead instance.
     */
    public final boolean isActivityUnusable() {
        return isDestroyed() || isFinishing() || isChangingConfigurations();
    }

    /**
     * Maps the remote bannerAdSize string to a fixed size; any value other than the three named
     * ones gives an adaptive banner sized to the current width in dp.
     */
    public final AdSize getBannerAdSize() {
        String string = RemoteConfigManager.getInstance().getString("bannerAdSize");
        switch (string) {
            case "small":
                AdSize adSize = AdSize.BANNER;
                return adSize;
            case "medium":
                AdSize adSize2 = AdSize.LARGE_BANNER;
                return adSize2;
            case "large":
                AdSize adSize3 = AdSize.MEDIUM_RECTANGLE;
                return adSize3;
            default:
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                int width;
                // From API 30 the width comes from the current window bounds; older releases use
                // the display metrics width in pixels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics windowMetrics =
                            getWindowManager().getCurrentWindowMetrics();

                    android.graphics.Rect bounds = windowMetrics.getBounds();

                    width = bounds.width();

                } else {
                    width = displayMetrics.widthPixels;
                }

                float density = displayMetrics.density;
                // Pixels are turned into dp and the fraction is dropped by the int cast: for
                // example 1080 px at density 2.75 gives 392.7, passed as 392.
                return AdSize.getAdaptive(this, (int) (width / density));
        }
    }

    /**
     * Starts ad setup off the calling thread by passing InitAdsCoroutine along with
     * Dispatchers.IO.
     */
    public final void initializeAds() {
        // The flag is set before the consent check, so only the first call per activity instance
        // gets past this line, whatever the consent state at that time.
        if (adsInitStarted.getAndSet(true)) return;

            if (prefsHelper.isConsentReady()) {
                x_2.q(x_2.a(Dispatchers.IO), null,
                        new InitAdsCoroutine(this, null), 3);
            }
    }


    /**
     * Chooses the permission getter and launcher for the running API level; when something is
     * missing it hands the array to that launcher and returns, so consent and ads are reached from
     * here only when nothing is missing.
     */
    public final void requestPermissions() {
        String[] missingPermissions;
        // Example on API 33 with READ_MEDIA_IMAGES granted and ACCESS_MEDIA_LOCATION denied: the
        // Android 13 branch gets an array holding only ACCESS_MEDIA_LOCATION, passes it to
        // mediaImagesPermissionLauncher and returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            missingPermissions = getVisualMediaPermissions();
            if (missingPermissions != null) {
                if (visualMediaPermissionLauncher != null) {
                    visualMediaPermissionLauncher.k(missingPermissions);
                }
                // Returns even when the launcher is null, so a missing permission always stops the
                // path before consent.
                return;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            missingPermissions = getMediaImagePermissions();
            if (missingPermissions != null) {
                if (mediaImagesPermissionLauncher != null) {
                    mediaImagesPermissionLauncher.k(missingPermissions);
                }
                return;
            }
        } else {
            missingPermissions = getStoragePermissions();
            if (missingPermissions != null) {
                if (legacyPermissionLauncher != null) {
                    legacyPermissionLauncher.k(missingPermissions);
                }
                return;
            }
        }

        // Reached only when the getter for this API level returned null.
        requestConsentAndInitAds();
    }

    /**
     * Gates an action on the cached flags; when the gating flag is false it refreshes the flags,
     * hands any missing permissions to the matching launcher and returns without running the
     * callback on this call.
     */
    public final void ensurePermissionsThen(PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and later only the user-selected flag gates the callback, and on
            // Android 13 only READ_MEDIA_IMAGES, even though the getters also check other
            // permissions.
            if (!visualMediaSelectedGranted) {
                String[] missing = getVisualMediaPermissions();
                if (missing != null && visualMediaPermissionLauncher != null)
                    visualMediaPermissionLauncher.k(missing);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!readMediaImagesGranted) {
                String[] missing = getMediaImagePermissions();
                if (missing != null && mediaImagesPermissionLauncher != null)
                    mediaImagesPermissionLauncher.k(missing);
                return;
            }
        } else {
            // Below Android 13 both storage flags must be true; writeStorageGranted is already
            // true above API 29 because of how getStoragePermissions sets it.
            if (!readStorageGranted || !writeStorageGranted) {
                String[] missing = getStoragePermissions();
                if (missing != null && legacyPermissionLauncher != null)
                    legacyPermissionLauncher.k(missing);
                return;
            }
        }

        // Reached only when the gating flags were already true from an earlier getter call.
        callback.proceed();
    }

    /**
     * Runs cleanup after super.onDestroy(); the cache directory is removed on every destroy,
     * including recreation for a configuration change.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Deletes the cache directory and everything inside it recursively, so files other parts
        // of the app left in the cache do not survive this screen.
        File cacheDir = getCacheDir();
        if (cacheDir != null) {
            FileUtils.deleteRecursively(cacheDir);
        }

        // Each manager is released only if it was created; appOpenAdManager is set only on the
        // preference path in onResume, so it can still be null here.
        InterstitialAdManager adsListener = interstitialAdManager;
        if (adsListener != null) {
            adsListener.release();
        }

        AppOpenAdManager openAdManager = appOpenAdManager;
        if (openAdManager != null) {
            openAdManager.release();
        }
    }
}
