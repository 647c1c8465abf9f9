/*
 * Runs an image resize screen. onCreate binds a nested view tree, may load an interstitial ad,
 * starts an initial coroutine, registers six result launchers and attaches numbered listeners to
 * the controls. Picked images come in through addImageInfo, which turns a Uri into an ImageItem
 * with path, name, byte length and pixel size and puts it at the front of imageList. The width and
 * height text, the flags and scaleMode are resize settings shared with the listeners and
 * coroutines that receive this activity. binding stays null until onCreate has found every
 * required view, so showPreview and the listeners depend on onCreate finishing first.
 */
package com.dravodex.imgconverter.activity;

import adrequest.AdRequestBuilder;
import adrequest.InterstitialLoadCallback;

import admanager.AdCallback;
import admanager.AdConfig;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import backpress.BackPressedCallback;

import banner.BannerBinding;

import base.ActivityCoroutine;
import base.AdErrorCallback;
import base.AdLoadCallback;
import base.BaseAdActivity;
import base.CheckedChangeListener;
import base.CrashHandler;
import base.InitCoroutine;
import base.InputRangeFilter;
import base.LauncherCallback;
import base.SeekListener;
import base.TextWatcherListener;
import base.ToggleListener;
import base.ViewClickListener;

import binding.ActivityBinding;
import binding.PanelBinding;
import binding.SettingsBinding;

import callback.ActivityCallback;

import com.google.android.gms.internal.ads.MO;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.play_billing.x_2;

import compat.ContextCompat;

import config.RemoteConfigManager;

import contract.GetContent;
import contract.OpenDocument;
import contract.PickVisualMedia;

import controller.CrashlyticsController;

import crashlytics.Crashlytics;

import executor.TaskExecutor;

import factory.ViewModelFactory;

import file.FileNameResolver;
import file.ImageSaver;

import firebase.FirebaseAppProvider;

import format.ImageFormat;

import interstitial.FullScreenAd;

import java.io.File;
import java.util.ArrayList;

import ktx.LifecycleKt;
import ktx.Tasks;

import model.ImageItem;

import nav.NavBinding;

import network.ConnectivityChecker;

import options.OptionsBinding;

import path.PathResolver;

import result.ActivityResultLauncher;

import scale.ScaleMode;

import settings.AppSettings;

import text.StringsKt;

import thumbnail.ThumbnailOptions;

import toolbar.ToolbarHelper;

import ui.ThemeHelper;
import ui.ToolbarBinding;

import viewmodel.LazyViewModel;

public final class ResizerActivity extends BaseAdActivity {
   /**
    * Static, so the value outlives any single activity instance and every instance sees the same
    * one; destroyAds skips it while it is null.
    */
   public static pb adManagerInterstitial;
   /**
    * Static like adManagerInterstitial; destroyAds calls show on it with the activity it receives,
    * and only when it is non-null.
    */
   public static FullScreenAd interstitialAd;
   /**
    * Assigned only after every required view has been found in onCreate, and read by showPreview
    * and the listener wiring; null before that.
    */
   public ActivityBinding binding;
   public long startTime;
   public boolean isAdShown;
   public ActivityResultLauncher openOutputLauncher;
   public final ActivityCallback activityCallback;
   public final ToolbarHelper toolbarHelper;
   public final PathResolver pathResolver;
   public final FileNameResolver fileNameResolver;
   public final ConnectivityChecker connectivityChecker;
   public ActivityResultLauncher getContentLauncher;
   public ActivityResultLauncher openTreeLauncher;
   public ActivityResultLauncher openFileLauncher;
   public ActivityResultLauncher pickMediaLauncher;
   public ActivityResultLauncher openFolderLauncher;
   /**
    * Holds ImageItem objects in a raw list, so reads need the cast used in addImageInfo;
    * insertions there go to index 0, so the most recently added image comes first.
    */
   public final ArrayList imageList;
   /**
    * Starts empty; onCreate attaches TextWatcherListener 0 to the width field and 1 to the height
    * field, and both receive this activity.
    */
   public String widthText;
   public String heightText;
   /**
    * Starts true; showPreview is the only code in this class that sets it to false.
    */
   public boolean showPlaceholder;
   /**
    * keepAspectRatio and isPixelMode start true and scaleMode starts as FIT_EXACT. These are the
    * values in place until a check box or radio group listener changes them.
    */
   public boolean keepAspectRatio;
   public boolean isPixelMode;
   public ScaleMode scaleMode;
   public final LazyViewModel viewModel;
   /**
    * startLoading passes this handler to x_2.q with its coroutine, while onCreate's initial call
    * passes null in the same place.
    */
   public final CrashHandler crashHandler;

   /**
    * Runs before onCreate, so every helper, list and default exists before the view tree is bound;
    * only binding and the launchers are left unset here.
    */
   public ResizerActivity() {
      this.activityCallback = new ActivityCallback(this, 2);
      this.toolbarHelper = new ToolbarHelper(this);
      // pathResolver and fileNameResolver are the two resolvers addImageInfo calls; a null path
      // from the first makes it ignore the Uri.
      this.pathResolver = new PathResolver(this, 2);
      this.fileNameResolver = new FileNameResolver(this, 0);
      this.connectivityChecker = new ConnectivityChecker(this);
      this.imageList = new ArrayList();
      this.widthText = "";
      this.heightText = "";
      this.showPlaceholder = true;
      this.keepAspectRatio = true;
      this.isPixelMode = true;
      this.scaleMode = ScaleMode.FIT_EXACT;
      this.viewModel = LifecycleKt.viewModels(this, new ViewModelFactory(4, this));
      this.crashHandler = new CrashHandler(this);
   }

   /**
    * Resolves a file path and a name from the Uri, reads the image size without decoding pixels,
    * and prepends an ImageItem. For a 4000 by 3000 image of 2,500,000 bytes, the item gets the
    * path, the name, length 2500000, width "4000", height "3000" and the Uri's string form, in
    * that order.
    */
   public static final void addImageInfo(ResizerActivity resizerActivity, Uri uri) {
      String string = resizerActivity.pathResolver.resolve(uri);
      // A Uri whose path resolves to null returns without touching imageList.
      if (string != null) {
         String nName = resizerActivity.fileNameResolver.resolve(uri);
         ArrayList list = resizerActivity.imageList;

         // Checks whether each item's thumbPath contains the resolved name as a substring, so a
         // name found inside a longer thumbPath also counts as taken. The loop stops at the first
         // match, so the name is replaced at most once.
         for (ImageItem item : (ArrayList<ImageItem>) list) {
            if (StringsKt.contains(item.thumbPath, nName)) {
               // The name is already listed, so a new one is generated
               ThumbnailOptions thumbnailOptions = new ThumbnailOptions(80, 90, 1);
               // The replacement comes from ImageSaver.save with a null first argument and options
               // passed through AppSettings.compress. The new name is not compared with the list
               // again.
               nName = ImageSaver.save((String) null, AppSettings.compress(ImageFormat.DEFAULT, thumbnailOptions), 1);
               break;
            }
         }

         // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
         // allocating the bitmap, so even a very large image costs no pixel memory here;
         // decodeFile's null result is ignored on purpose.
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(string, options);
         // If the file cannot be decoded, BitmapFactory leaves outWidth and outHeight at -1, so
         // the item carries "-1" for both sizes.
         String iWidth = String.valueOf(options.outWidth);
         String iHeight = String.valueOf(options.outHeight);
         // File.length returns 0 for a file that does not exist or cannot be read, so such a path
         // still yields an item, with length 0.
         long length = (new File(string)).length();
         // Only the name is checked for duplicates, so the same path added twice gives two items,
         // the newer one at index 0.
         list.add(0, new ImageItem(string, nName, length, iWidth, iHeight, String.valueOf(uri)));
      }
   }

   /**
    * Builds an ActivityCoroutine for this activity with a null second argument and passes it to
    * x_2.q together with the activity's lifecycle scope and crashHandler. A
    * LifecycleCoroutineScope cancels its work once the activity's lifecycle is destroyed.
    */
   public static final void startLoading(ResizerActivity resizerActivity) {
      LifecycleCoroutineScope scope = LifecycleKt.lifecycleScope(resizerActivity);
      ActivityCoroutine coroutine = new ActivityCoroutine(resizerActivity, null);
      x_2.q(scope, resizerActivity.crashHandler, coroutine, 2);
   }

   /**
    * The order matters. super.onCreate runs first, then the theme, then the view tree, which must
    * bind completely before setContentView. Ads, the initial coroutine, the launchers and the
    * listeners come after that, and all of them read this.binding. Any absent view throws before
    * setContentView, so the screen is never shown half bound.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ThemeHelper.applyTheme();
      // Inflated with a null parent and attachToRoot false, so the root has no parent layout
      // params until setContentView attaches it.
      View root = this.getLayoutInflater().inflate(2131558436, null, false);
      // Holds the ID reported when a top-level view is absent. It starts at the banner's ID
      // because the banner is checked first, and each else branch below overwrites it with the ID
      // that failed.
      int rootView = 2131362148;
      View dBanner = com.bumptech.glide.f_2.d(root, 2131362148);
      // Binds the layout; a missing required view ends in a NullPointerException naming its ID
      missing: {
         if (dBanner != null) {
            ConstraintLayout bannerLayout = (ConstraintLayout) dBanner;
            BannerBinding bannerBinding = new BannerBinding(bannerLayout, bannerLayout, 7);
            // These views are cast directly, so a view of another type under that ID throws
            // ClassCastException instead of the missing-view message.
            ConstraintLayout dLoading = (ConstraintLayout) com.bumptech.glide.f_2.d(root, 2131362163);
            if (dLoading != null) {
               ScrollView dScroll = (ScrollView) com.bumptech.glide.f_2.d(root, 2131362308);
               if (dScroll != null) {
                  View dToolbar = com.bumptech.glide.f_2.d(root, 2131362388);
                  if (dToolbar != null) {
                     ToolbarBinding toolbarBinding = ToolbarBinding.bind(dToolbar);
                     View dPanel = com.bumptech.glide.f_2.d(root, 2131362391);
                     if (dPanel != null) {
                        PanelBinding panelBinding = PanelBinding.bind(dPanel);
                        View dSettings = com.bumptech.glide.f_2.d(root, 2131362397);
                        if (dSettings != null) {
                           // Set to each child's ID just before that child is looked up. Whichever
                           // lookup comes back null leaves its own ID here for the message thrown
                           // at the end of this block; if the seek bar is absent, for example, the
                           // value is still the seek bar's ID when the chain falls out.
                           int settingsMissingId = 2131361881;
                           settingsMissing: {
                           // Several lookups only test for presence and keep no reference. These
                           // views must exist even though no binding field receives them.
                           if ((CardView) com.bumptech.glide.f_2.d(dSettings, 2131361881) != null) {
                           settingsMissingId = 2131361890;
                           AppCompatEditText adjustHeightEdit = (AppCompatEditText) com.bumptech.glide.f_2.d(dSettings, 2131361890);
                           if (adjustHeightEdit != null) {
                           settingsMissingId = 2131361892;
                           AppCompatEditText adjustWidthEdit = (AppCompatEditText) com.bumptech.glide.f_2.d(dSettings, 2131361892);
                           if (adjustWidthEdit != null) {
                           settingsMissingId = 2131361967;
                           LinearLayout topRow = (LinearLayout) com.bumptech.glide.f_2.d(dSettings, 2131361967);
                           if (topRow != null) {
                           settingsMissingId = 2131361971;
                           CheckBox optionCheck = (CheckBox) com.bumptech.glide.f_2.d(dSettings, 2131361971);
                           if (optionCheck != null) {
                           settingsMissingId = 2131361997;
                           LinearLayout optionRow = (LinearLayout) com.bumptech.glide.f_2.d(dSettings, 2131361997);
                           if (optionRow != null) {
                           settingsMissingId = 2131362040;
                           CheckBox secondCheck = (CheckBox) com.bumptech.glide.f_2.d(dSettings, 2131362040);
                           if (secondCheck != null) {
                           settingsMissingId = 2131362053;
                           RadioButton firstRadio = (RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362053);
                           if (firstRadio != null) {
                           settingsMissingId = 2131362054;
                           RadioButton secondRadio = (RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362054);
                           if (secondRadio != null) {
                           settingsMissingId = 2131362055;
                           RadioButton thirdRadio = (RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362055);
                           if (thirdRadio != null) {
                           settingsMissingId = 2131362076;
                           RadioGroup firstRadioGroup = (RadioGroup) com.bumptech.glide.f_2.d(dSettings, 2131362076);
                           if (firstRadioGroup != null) {
                           settingsMissingId = 2131362081;
                           ConstraintLayout firstOptionLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362081);
                           if (firstOptionLayout != null) {
                           settingsMissingId = 2131362085;
                           ConstraintLayout secondOptionLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362085);
                           if (secondOptionLayout != null) {
                           settingsMissingId = 2131362098;
                           if ((HorizontalScrollView) com.bumptech.glide.f_2.d(dSettings, 2131362098) != null) {
                           settingsMissingId = 2131362109;
                           if ((AppCompatImageView) com.bumptech.glide.f_2.d(dSettings, 2131362109) != null) {
                           settingsMissingId = 2131362110;
                           if ((AppCompatImageView) com.bumptech.glide.f_2.d(dSettings, 2131362110) != null) {
                           settingsMissingId = 2131362123;
                           ImageView actionImage = (ImageView) com.bumptech.glide.f_2.d(dSettings, 2131362123);
                           if (actionImage != null) {
                           settingsMissingId = 2131362226;
                           SeekBar seekBar = (SeekBar) com.bumptech.glide.f_2.d(dSettings, 2131362226);
                           if (seekBar != null) {
                           settingsMissingId = 2131362227;
                           TextView seekValueText = (TextView) com.bumptech.glide.f_2.d(dSettings, 2131362227);
                           if (seekValueText != null) {
                           settingsMissingId = 2131362251;
                           if ((RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362251) != null) {
                           settingsMissingId = 2131362257;
                           if ((RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362257) != null) {
                           settingsMissingId = 2131362259;
                           RadioGroup secondRadioGroup = (RadioGroup) com.bumptech.glide.f_2.d(dSettings, 2131362259);
                           if (secondRadioGroup != null) {
                           settingsMissingId = 2131362261;
                           RadioButton fourthRadio = (RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362261);
                           if (fourthRadio != null) {
                           settingsMissingId = 2131362262;
                           RadioButton fifthRadio = (RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362262);
                           if (fifthRadio != null) {
                           settingsMissingId = 2131362266;
                           if ((RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362266) != null) {
                           settingsMissingId = 2131362271;
                           if ((RadioButton) com.bumptech.glide.f_2.d(dSettings, 2131362271) != null) {
                           settingsMissingId = 2131362287;
                           ImageView secondActionImage = (ImageView) com.bumptech.glide.f_2.d(dSettings, 2131362287);
                           if (secondActionImage != null) {
                           settingsMissingId = 2131362288;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362288) != null) {
                           settingsMissingId = 2131362289;
                           TextView infoText = (TextView) com.bumptech.glide.f_2.d(dSettings, 2131362289);
                           if (infoText != null) {
                           settingsMissingId = 2131362390;
                           // The options section sits inside the settings view, and its children
                           // are looked up in dOptions, not dSettings. An absent child there is
                           // still reported through settingsMissingId.
                           View dOptions = com.bumptech.glide.f_2.d(dSettings, 2131362390);
                           if (dOptions != null) {
                           settingsMissingId = 2131361921;
                           LinearLayout optionsRow = (LinearLayout) com.bumptech.glide.f_2.d(dOptions, 2131361921);
                           if (optionsRow != null) {
                           settingsMissingId = 2131362046;
                           AppCompatTextView firstText = (AppCompatTextView) com.bumptech.glide.f_2.d(dOptions, 2131362046);
                           if (firstText != null) {
                           settingsMissingId = 2131362047;
                           AppCompatTextView secondText = (AppCompatTextView) com.bumptech.glide.f_2.d(dOptions, 2131362047);
                           if (secondText != null) {
                           settingsMissingId = 2131362048;
                           AppCompatTextView thirdText = (AppCompatTextView) com.bumptech.glide.f_2.d(dOptions, 2131362048);
                           if (thirdText != null) {
                           settingsMissingId = 2131362049;
                           AppCompatTextView fourthText = (AppCompatTextView) com.bumptech.glide.f_2.d(dOptions, 2131362049);
                           if (fourthText != null) {
                           settingsMissingId = 2131362065;
                           AppCompatImageView optionIcon = (AppCompatImageView) com.bumptech.glide.f_2.d(dOptions, 2131362065);
                           if (optionIcon != null) {
                           settingsMissingId = 2131362228;
                           View innerView = com.bumptech.glide.f_2.d(dOptions, 2131362228);
                           if (innerView != null) {
                           // The view inside the options section gets its own ActivityBinding. Its
                           // actionPart layout later receives ViewClickListener 6.
                           ActivityBinding innerBinding = ActivityBinding.bind(innerView);
                           settingsMissingId = 2131362414;
                           ConstraintLayout firstInnerLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(dOptions, 2131362414);
                           if (firstInnerLayout != null) {
                           // These three lookups do not store their ID in settingsMissingId first.
                           // The matching else branches further down write the failing ID on the
                           // way out.
                           ConstraintLayout secondInnerLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(dOptions, 2131362421);
                           if (secondInnerLayout != null) {
                           AppCompatImageView endIcon = (AppCompatImageView) com.bumptech.glide.f_2.d(dOptions, 2131362428);
                           if (endIcon != null) {
                           AppCompatTextView endText = (AppCompatTextView) com.bumptech.glide.f_2.d(dOptions, 2131362429);
                           if (endText != null) {
                           ConstraintLayout optionsLayout = (ConstraintLayout) dOptions;
                           OptionsBinding optionsBinding = new OptionsBinding(optionsLayout, optionsRow, firstText, secondText,
                                   thirdText, fourthText, optionIcon, innerBinding, firstInnerLayout, secondInnerLayout, endIcon,
                                   endText, 1);
                           // These two lookups also depend on the exit code below to record
                           // 2131362411 or 2131362413. The following check reuses 2131362414,
                           // which is still in settingsMissingId from the options lookup.
                           if ((AppCompatImageView) com.bumptech.glide.f_2.d(dSettings, 2131362411) != null) {
                           if ((AppCompatTextView) com.bumptech.glide.f_2.d(dSettings, 2131362413) != null) {
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362414) != null) {
                           settingsMissingId = 2131362415;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362415) != null) {
                           settingsMissingId = 2131362418;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362418) != null) {
                           settingsMissingId = 2131362420;
                           if ((AppCompatTextView) com.bumptech.glide.f_2.d(dSettings, 2131362420) != null) {
                           settingsMissingId = 2131362423;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362423) != null) {
                           settingsMissingId = 2131362424;
                           if ((AppCompatImageView) com.bumptech.glide.f_2.d(dSettings, 2131362424) != null) {
                           settingsMissingId = 2131362425;
                           if ((AppCompatTextView) com.bumptech.glide.f_2.d(dSettings, 2131362425) != null) {
                           settingsMissingId = 2131362426;
                           if ((LinearLayout) com.bumptech.glide.f_2.d(dSettings, 2131362426) != null) {
                           settingsMissingId = 2131362434;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362434) != null) {
                           settingsMissingId = 2131362435;
                           if ((AppCompatTextView) com.bumptech.glide.f_2.d(dSettings, 2131362435) != null) {
                           settingsMissingId = 2131362436;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362436) != null) {
                           settingsMissingId = 2131362439;
                           if ((ConstraintLayout) com.bumptech.glide.f_2.d(dSettings, 2131362439) != null) {
                           settingsMissingId = 2131362441;
                           if ((LinearLayout) com.bumptech.glide.f_2.d(dSettings, 2131362441) != null) {
                           ConstraintLayout settingsLayout = (ConstraintLayout) dSettings;
                           // SettingsBinding receives only the views kept in variables; the
                           // presence-only lookups above have no field in it.
                           SettingsBinding settingsBinding = new SettingsBinding(adjustHeightEdit, adjustWidthEdit, topRow,
                                   optionCheck, optionRow, secondCheck, firstRadio, secondRadio, thirdRadio, firstRadioGroup,
                                   firstOptionLayout, secondOptionLayout, actionImage, seekBar, seekValueText, secondRadioGroup,
                                   fourthRadio, fifthRadio, secondActionImage, infoText, optionsBinding);
                           // The navigation part is the last top-level view checked. If it is
                           // absent, rootView takes its ID and control leaves through the outer
                           // message, not the settings one.
                           View dNav = com.bumptech.glide.f_2.d(root, 2131362403);
                           if (dNav != null) {
                           NavBinding navBinding = NavBinding.bind(dNav);
                           ConstraintLayout rootLayout = (ConstraintLayout) root;
                           // Assigned only after every required view has been found, so the code
                           // that follows can read any part of binding without null checks.
                           this.binding = new ActivityBinding(rootLayout, bannerBinding, dLoading, dScroll, toolbarBinding,
                                   panelBinding, settingsBinding, navBinding, 1);
                           this.setContentView(this.binding.getRoot());
                           // Ads are requested only when connectivityChecker reports a connection
                           // and AppSettings.isPro is false. Both are read once per onCreate, so a
                           // later change to either starts no load from this code.
                           if (this.connectivityChecker.isConnected() && !AppSettings.isPro) {
                              // The ad unit ID is read from remote config under
                              // "AdResizeInterstitial". An empty value is replaced by the built-in
                              // ID below, and the value "pass" skips loading altogether.
                              String adUnitId = RemoteConfigManager.getInstance().getString("AdResizeInterstitial");
                              if (adUnitId.length() == 0) {
                                 adUnitId = "ca-app-pub-0000000000000000/0000000000";
                              }

                              if (!"pass".equals(adUnitId)) {
                                 // The remote boolean "showAdManagerAd" chooses the loader. True
                                 // sends the ID through pb.d with an AdCallback built from an
                                 // AdConfig; false sends it through FullScreenAd.load with an
                                 // InterstitialLoadCallback. Only one of them runs.
                                 if (RemoteConfigManager.getInstance().getBoolean("showAdManagerAd")) {
                                    AdConfig adConfig = new AdConfig(3, 0);
                                    AdCallback adCallback = new AdCallback(adConfig);
                                    // Both loaders receive the application context, which lives as
                                    // long as the process rather than this activity.
                                    pb.d(this.getApplicationContext(), adUnitId, adCallback, new AdLoadCallback(1));
                                 } else {
                                    AdRequestBuilder requestBuilder = new AdRequestBuilder(3);
                                    InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(requestBuilder);
                                    FullScreenAd.load(this.getApplicationContext(), adUnitId, loadCallback, new AdErrorCallback(1));
                                 }
                              }
                           }

                           // InitCoroutine is passed with null where startLoading passes
                           // crashHandler. Any exception the call itself throws is caught and
                           // reported, so onCreate still goes on to register the launchers and
                           // listeners.
                           try {
                              x_2.q(LifecycleKt.lifecycleScope(this), null, new InitCoroutine(this, null), 3);
                           } catch (Exception e) {
                              // Reports the failure to Crashlytics as a non-fatal exception
                              Crashlytics crashlytics = (Crashlytics) FirebaseAppProvider.getInstance().get(Crashlytics.class);
                              // Without the Crashlytics component, the catch block throws its own
                              // NullPointerException, and onCreate ends before any launcher or
                              // listener is set.
                              if (crashlytics == null) {
                                 throw new NullPointerException("FirebaseCrashlytics component is not present.");
                              }
                              CrashlyticsController controller = crashlytics.core.controller;
                              Thread currentThread = Thread.currentThread();
                              long currentTimeMillis = System.currentTimeMillis();
                              // The time and thread are taken at the point of the catch and passed
                              // with the exception and the controller into a cg task, which
                              // Tasks.submit gets together with the controller's executor.
                              cg task = new cg(controller, currentTimeMillis, e, currentThread);
                              TaskExecutor executor = controller.executor;
                              Tasks.submit(executor, executor, task, 6);
                           }

                           // Each launcher gets a LauncherCallback with its own number from 0 to
                           // 5. Four of them use OpenDocument, so for those the callback number is
                           // the only thing telling the registrations apart.
                           this.pickMediaLauncher = this.registerForResult(new LauncherCallback(this, 0), new PickVisualMedia(0));
                           this.getContentLauncher = this.registerForResult(new LauncherCallback(this, 1), new GetContent());
                           this.openFileLauncher = this.registerForResult(new LauncherCallback(this, 2), new OpenDocument());
                           this.openOutputLauncher = this.registerForResult(new LauncherCallback(this, 3), new OpenDocument());
                           this.openFolderLauncher = this.registerForResult(new LauncherCallback(this, 4), new OpenDocument());
                           this.openTreeLauncher = this.registerForResult(new LauncherCallback(this, 5), new OpenDocument());
                           ((LinearLayout) ((PanelBinding) this.binding.panelPart).firstActionButton).setOnClickListener(new ViewClickListener(this, 0));
                           ((LinearLayout) ((PanelBinding) this.binding.panelPart).secondActionButton).setOnClickListener(new ViewClickListener(this, 1));
                           ((ConstraintLayout) ((PanelBinding) this.binding.panelPart).firstActionLayout).setOnClickListener(new ViewClickListener(this, 2));
                           ((ConstraintLayout) ((PanelBinding) this.binding.panelPart).secondActionLayout).setOnClickListener(new ViewClickListener(this, 3));
                           ((LinearLayout) ((PanelBinding) this.binding.panelPart).thirdActionButton).setOnClickListener(new ViewClickListener(this, 4));
                           // Every click handler in this method uses ViewClickListener with a
                           // number. The eighteen views wired here, before and after this line,
                           // get the distinct numbers 0 to 17, so a new view needs an unused
                           // number.
                           this.getBackDispatcher().addCallback(this, new BackPressedCallback(this, 6));
                           ((LinearLayout) ((NavBinding) this.binding.actionPart).secondNavItem).setOnClickListener(new ViewClickListener(this, 5));
                           ((LinearLayout) ((NavBinding) this.binding.actionPart).firstNavItem).setOnClickListener(new ViewClickListener(this, 12));
                           // setupIcon receives the options icon before ViewClickListener 7 is
                           // attached to the same view further down.
                           BaseAdActivity.setupIcon(this, (AppCompatImageView) ((SettingsBinding) this.binding.settingsPart).optionsBinding.iconView);
                           ((SettingsBinding) this.binding.settingsPart).adjustWidthEdit.setFilters(new InputFilter[]{new InputRangeFilter(this)});
                           ((SettingsBinding) this.binding.settingsPart).adjustHeightEdit.setFilters(new InputFilter[]{new InputRangeFilter(this)});
                           TextView widthEdit = ((SettingsBinding) this.binding.settingsPart).adjustWidthEdit;
                           // The watchers are added after the filters, so text the filter rejects
                           // never changes what the watchers see.
                           widthEdit.addTextChangedListener(new TextWatcherListener(this, 0));
                           TextView heightEdit = ((SettingsBinding) this.binding.settingsPart).adjustHeightEdit;
                           heightEdit.addTextChangedListener(new TextWatcherListener(this, 1));
                           ((SettingsBinding) this.binding.settingsPart).seekValueText.setOnClickListener(new ViewClickListener(this, 13));
                           ((SettingsBinding) this.binding.settingsPart).seekBar.setOnSeekBarChangeListener(new SeekListener(this, 2));
                           ((SettingsBinding) this.binding.settingsPart).optionCheck.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
                           ((LinearLayout) ((NavBinding) this.binding.actionPart).thirdNavItem).setOnClickListener(new ViewClickListener(this, 14));
                           ((SettingsBinding) this.binding.settingsPart).secondRadioGroup.setOnCheckedChangeListener(new ToggleListener(this, 0));
                           ((SettingsBinding) this.binding.settingsPart).firstRadioGroup.setOnCheckedChangeListener(new ToggleListener(this, 1));
                           ((AppCompatImageView) ((ToolbarBinding) this.binding.toolbarPart).toolbarIcon).setOnClickListener(new ViewClickListener(this, 15));
                           ((SettingsBinding) this.binding.settingsPart).firstOptionLayout.setOnClickListener(new ViewClickListener(this, 16));
                           ((SettingsBinding) this.binding.settingsPart).secondOptionLayout.setOnClickListener(new ViewClickListener(this, 17));
                           ((ConstraintLayout) ((ActivityBinding) ((SettingsBinding) this.binding.settingsPart).optionsBinding.innerBinding).actionPart).setOnClickListener(new ViewClickListener(this, 6));
                           ((AppCompatImageView) ((SettingsBinding) this.binding.settingsPart).optionsBinding.iconView).setOnClickListener(new ViewClickListener(this, 7));
                           ((LinearLayout) ((NavBinding) this.binding.actionPart).fourthNavItem).setOnClickListener(new ViewClickListener(this, 8));
                           ((SettingsBinding) this.binding.settingsPart).optionRow.setOnClickListener(new ViewClickListener(this, 9));
                           ((SettingsBinding) this.binding.settingsPart).secondActionImage.setOnClickListener(new ViewClickListener(this, 10));
                           ((SettingsBinding) this.binding.settingsPart).actionImage.setOnClickListener(new ViewClickListener(this, 11));
                           // A full bind returns here. Every path that does not reach this return
                           // ends in one of the three NullPointerException throws below.
                           return;
                           }
                           // An absent navigation view is the only case that takes this exit to
                           // the outer message.
                           rootView = 2131362403;
                           break missing;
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
                           // The lookups from 2131362415 onward store their ID before each check,
                           // so breaking out here reports the right view with no further
                           // assignment.
                           break settingsMissing;
                           }
                           // Reached when the 2131362413 lookup fails; the ID is written here
                           // because it was not stored before that check.
                           settingsMissingId = 2131362413;
                           break settingsMissing;
                           }
                           settingsMissingId = 2131362411;
                           break settingsMissing;
                           }
                           settingsMissingId = 2131362429;
                           } else {
                           settingsMissingId = 2131362428;
                           }
                           } else {
                           settingsMissingId = 2131362421;
                           }
                           }
                           }
                           }
                           }
                           }
                           }
                           }
                           }
                           // The message uses the resource's full name, so the exception names the
                           // absent view rather than a bare number; getResourceName itself throws
                           // if the ID has no resource.
                           String message = "Missing required view with ID: "
                                   .concat(dOptions.getResources().getResourceName(settingsMissingId));
                           throw new NullPointerException(message);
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
                           // Reached with settingsMissingId holding the first settings child that
                           // came back null.
                           String message = "Missing required view with ID: "
                                   .concat(dSettings.getResources().getResourceName(settingsMissingId));
                           throw new NullPointerException(message);
                        }
                        // Reached only when the settings container itself is null, because its
                        // block always returns or throws.
                        rootView = 2131362397;
                     } else {
                        rootView = 2131362391;
                     }
                  } else {
                     rootView = 2131362388;
                  }
               } else {
                  rootView = 2131362308;
               }
            } else {
               rootView = 2131362163;
            }
         }
      }

      // All top-level failures end here, with rootView naming the absent view. Nothing after
      // binding has run yet, so no ads, launchers or listeners exist.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(rootView));
      throw new NullPointerException(message);
   }

   /**
    * Clears showPlaceholder and swaps the placeholder for the preview. 8 is View.GONE, which also
    * removes the placeholder's layout space, and 0 is View.VISIBLE. Needs binding, which stays
    * null until onCreate has found every view.
    */
   public final void showPreview() {
      this.showPlaceholder = false;
      ((ConstraintLayout) ((PanelBinding) this.binding.panelPart).placeholderLayout).setVisibility(8);
      ((ConstraintLayout) this.binding.previewLayout).setVisibility(0);
   }

   /**
    * Tints the field's background by focus, using one color resource when focused and another
    * otherwise. SRC_ATOP keeps the drawable's shape and alpha but takes the new color. A field
    * without a background is left unchanged.
    */
   public final void tintEditText(AppCompatEditText editText, boolean isFocused) {
      Drawable background = editText.getBackground();
      if (background != null) {
         int color = ContextCompat.getColor(this.getApplicationContext(), isFocused ? 2131099702 : 2131099714);
         // The setColorFilter(int, PorterDuff.Mode) overload is deprecated from API 29 and
         // BlendMode only exists from API 29. So newer devices go through MO with
         // BlendMode.SRC_ATOP, and older ones keep the PorterDuff form.
         if (Build.VERSION.SDK_INT >= 29) {
            MO.e();
            background.setColorFilter(MO.b(color, BlendMode.SRC_ATOP));
         } else {
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
         }
      }
   }

   /**
    * Calls show on interstitialAd and passes the activity to adManagerInterstitial.c, each only
    * when non-null; neither static field is cleared. An exception from either call is reported as
    * in onCreate and not rethrown, so a failure in the first call skips the second.
    */
   public final void destroyAds(Activity activity) {
      try {
         if (interstitialAd != null) {
            interstitialAd.show(activity);
         }

         if (adManagerInterstitial != null) {
            adManagerInterstitial.c(activity);
         }
      } catch (Exception e) {
         Crashlytics crashlytics = (Crashlytics) FirebaseAppProvider.getInstance().get(Crashlytics.class);
         // As in onCreate, without the Crashlytics component the report becomes a
         // NullPointerException thrown out of this method.
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }
         CrashlyticsController controller = crashlytics.core.controller;
         Thread currentThread = Thread.currentThread();
         long currentTimeMillis = System.currentTimeMillis();
         cg task = new cg(controller, currentTimeMillis, e, currentThread);
         TaskExecutor executor = controller.executor;
         Tasks.submit(executor, executor, task, 6);
      }
   }
}
