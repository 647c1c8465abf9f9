/*
 * Runs a screen where the user picks images, sets conversion options and starts a conversion, with
 * an ad panel and a premium panel alongside. onCreate inflates the layout and checks that every
 * required view exists, throwing with the id of the first one missing. It then builds the
 * bindings, preloads an interstitial, passes InitJob and LoadJob to x_2.q with the activity's
 * scope, registers six result launchers and attaches every listener. Picked images enter through
 * addPickedImage, which pushes a display name, a uri string and a file name onto the front of
 * three parallel lists. startConversion and showProgress show the progress view and hand
 * ConversionJob or ProgressJob a flag read from the options. The binding field is null until
 * onCreate assigns it, and each method that reads it ends in a throw when it is null, so onCreate
 * must run first; the two static ad fields are shared by all instances and read by showAds.
 */
package com.dravodex.imgconverter.activity;

import adapter.AdapterListener;

import admanager.ManagerAdRequest;
import admanager.ManagerRequestBuilder;

import adrequest.AdLoadRequest;
import adrequest.RequestBuilder;

import ads.AdEligibility;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r_2;

import back.BackCallback;

import binding.AdPanelBinding;
import binding.OptionsBinding;
import binding.PickerBinding;
import binding.ScreenBinding;

import click.ActivityClickListener;

import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.play_billing.x_2;

import common.Globals;

import config.RemoteConfigManager;

import contract.ActivityContract;
import contract.ContentContract;
import contract.PickContract;

import crash.CrashController;

import crashlytics.CrashReporter;

import factory.ViewModelFactory;

import handler.ActivityHandler;

import holder.ProgressHolder;

import interstitial.LoadedInterstitial;

import java.util.ArrayList;

import ktx.ActivityExtensions;
import ktx.TaskUtils;

import lazy.LazyViewModel;

import naming.NameGenerator;
import naming.UriPathResolver;

import random.RandomSource;

import range.NumberRange;

import registry.AppRegistry;

import result.ResultLauncher;

import support.BaseAdActivity;
import support.CheckChangeHandler;
import support.ClickHandler;
import support.ConversionContext;
import support.ConversionJob;
import support.InitJob;
import support.InterstitialLoadCallback;
import support.LoadJob;
import support.ManagerLoadCallback;
import support.ProgressJob;
import support.RadioChangeHandler;
import support.ResultHandler;
import support.SeekHandler;

import ui.StartupHooks;
import ui.ToolbarBinding;

import uri.UriNameResolver;

import widget.ClearIconWatcher;
import widget.PremiumBinding;

import worker.TaskWorker;

/**
 * Keeps the screen's state in public fields: view bindings, result launchers, helper objects built
 * from this activity, lists of picked items and a few flags. The helper fields are created when
 * the activity object is constructed, which happens before onCreate, so at that moment binding is
 * still null.
 */
public final class ConverterActivity extends BaseAdActivity {
    /**
     * Static, so one value is shared by every instance of this activity and outlives any one of
     * them. No method of this class assigns it; showAds calls c on it only when it is non-null.
     */
    public static pb interstitialAd;
    /**
     * Also static and shared across instances. showAds shows it before interstitialAd and skips it
     * while it is null.
     */
    public static LoadedInterstitial appOpenAd;
    /**
     * Null until onCreate assigns the fully built ScreenBinding, which happens only after every
     * required view has been found. Each reader copies it to a local, checks for null and ends in
     * a throw when it is missing, so calling any of those methods before onCreate fails at once.
     */
    public ScreenBinding binding;
    /**
     * Like the five launchers below, this one stays null until onCreate registers it with an
     * ActivityContract and ResultHandler index 3; code that launches it must run after onCreate.
     */
    public ResultLauncher premiumLauncher;
    /**
     * Registered in onCreate with a ContentContract and ResultHandler index 1.
     */
    public ResultLauncher getContentLauncher;
    /**
     * Registered in onCreate with PickContract(0) and ResultHandler index 0, the first launcher
     * set up.
     */
    public ResultLauncher pickImagesLauncher;
    /**
     * Registered in onCreate with an ActivityContract and ResultHandler index 5, the last launcher
     * set up.
     */
    public ResultLauncher previewLauncher;
    /**
     * Registered in onCreate with an ActivityContract and ResultHandler index 4.
     */
    public ResultLauncher outputLauncher;
    /**
     * Registered in onCreate with an ActivityContract and ResultHandler index 2.
     */
    public ResultLauncher settingsLauncher;
    public final ActivityClickListener backClickListener = new ActivityClickListener(this, 2);
    public final ActivityHandler clearClickListener = new ActivityHandler(this);
    /**
     * addPickedImage asks this resolver for a display name; a null answer makes addPickedImage
     * return without touching any list.
     */
    public final UriNameResolver uriNameResolver = new UriNameResolver(this, 2);
    /**
     * addPickedImage takes from this resolver the file name that goes into nameList, and runs its
     * duplicate check on that name, not on the display name.
     */
    public final UriPathResolver uriPathResolver = new UriPathResolver(this, 0);
    public final AdapterListener adapterListener = new AdapterListener(this);
    public final ProgressHolder pageChangeListener = new ProgressHolder(this, 3);
    /**
     * onCreate preloads an interstitial only when canLoadAds() on this AdEligibility returns true
     * and Globals.isPremium is false; both are checked once, when onCreate runs.
     */
    public final AdEligibility itemTouchHelper = new AdEligibility(this);
    public final ArrayList selectedUris = new ArrayList<>();
    /**
     * addPickedImage inserts into this list, selectedUriStrings and nameList at index 0 in the
     * same call, so it keeps the three aligned with the newest pick first. Example: after picking
     * A then B, each of the three lists holds B's entry at 0 and A's at 1.
     */
    public final ArrayList selectedNames = new ArrayList<>();
    /**
     * Holds the uri as text produced by String.valueOf, in step with selectedNames.
     */
    public final ArrayList selectedUriStrings = new ArrayList<>();
    /**
     * File names of the picks, newest first; an entry may be a generated name when the resolved
     * one was already present. addPickedImage compares each new file name against this list before
     * inserting.
     */
    public final ArrayList nameList = new ArrayList<>();
    public final ArrayList sizeList = new ArrayList<>();
    public final ArrayList pathList = new ArrayList<>();
    public boolean isFirstLaunch = true;
    /**
     * Starts true; showMainContent sets it to false when the empty state is hidden. No method of
     * this class sets it back to true.
     */
    public boolean isStartScreenShown = true;
    public boolean isAdEnabled = true;
    /**
     * Created through ActivityExtensions.lazyViewModel from a ViewModelFactory built with 1 and
     * this activity, at the time the activity object is constructed.
     */
    public final LazyViewModel viewModel = ActivityExtensions.lazyViewModel(this, new ViewModelFactory(1, this));
    /**
     * startConversion passes this to x_2.q together with ConversionJob, where the other jobs
     * started in this class pass null in that position.
     */
    public final ConversionContext ioDispatcher = new ConversionContext(this);

    /**
     * Records one picked image at the front of three lists. It resolves a display name and returns
     * with no change when the name is null. Otherwise it inserts the name and the uri text at
     * index 0, resolves a file name, replaces that file name with a generated one when nameList
     * already holds it, and inserts the result at index 0 of nameList. The activity is passed in
     * explicitly because the method is static.
     */
    public static final void addPickedImage(ConverterActivity activity, Uri uri) {
        String name = activity.uriNameResolver.resolveName(uri);
        if (name != null) {
            // Inserting at index 0 shifts every older entry up by one, so with n earlier picks
            // each call moves n elements in the ArrayList.
            activity.selectedNames.add(0, name);
            // String.valueOf stores the uri's text form, inserted at the same index as its name so
            // the two lists stay in step.
            activity.selectedUriStrings.add(0, String.valueOf(uri));
            // The file name comes from a second resolver, separate from the display name above; it
            // is what the duplicate check and nameList use.
            String fileName = activity.uriPathResolver.resolve(uri);
            ArrayList nameList = activity.nameList;
            x_2.i(fileName, "<this>");
            x_2.i(nameList, "nameList");
            // A name already in the list is replaced by a generated one
            if (nameList.contains(fileName)) {
                // The generated name uses a number that Globals.randomInRange draws from
                // NumberRange(80, 90, 1) with RandomSource.instance, passed to
                // NameGenerator.generateName with null and 1. Example: if nameList already holds
                // the resolved file name, that name is discarded and the generated one is inserted
                // in its place; otherwise the resolved name is inserted unchanged.
                NumberRange range = new NumberRange(80, 90, 1);
                fileName = NameGenerator.generateName(null, Globals.randomInRange(RandomSource.instance, range), 1);
            }
            // The name, the uri text and the file name all enter their lists at index 0 within
            // this single call.
            nameList.add(0, fileName);
        }
    }

    /**
     * Returns the current text of pdfTxtInput with blank characters cut from both ends; it reads
     * the field fresh on every call and needs onCreate to have set binding.
     */
    public static final String getTrimmedPdfText(ConverterActivity activity) {
        ScreenBinding screenBinding = activity.binding;
        if (screenBinding == null) {
            x_2.v("binding");
            // In Java, throw null throws a NullPointerException; this line is reached only when
            // binding is unset, which is why the method must not run before onCreate.
            throw null;
        }
        // String.valueOf turns the field's content into a String, so the scan below works on that
        // String and not on the live field.
        String text = String.valueOf(((OptionsBinding) screenBinding.optionsInclude).pdfTxtInput.getText());
        // end starts at the last index. For empty text end is -1, the loop never runs, and
        // subSequence(0, 0) returns an empty string.
        int end = text.length() - 1;
        int start = 0;
        // startFound switches the loop between two phases: 0 while moving start forward, 1 while
        // moving end backward.
        int startFound = 0;
        // Strips characters up to and including the space from both ends
        while (start <= end) {
            int isBlank;
            // In phase 0 the character at start is tested, in phase 1 the one at end; a result of
            // zero or below from the comparison with 32 marks the character blank.
            if (x_2.k(text.charAt(startFound == 0 ? start : end), 32) <= 0) {
                isBlank = 1;
            } else {
                isBlank = 0;
            }
            // Phase 0: a non-blank character fixes start where it is and switches to phase 1
            // without advancing; a blank one moves start forward by one.
            if (startFound == 0) {
                if (isBlank == 0) {
                    startFound = 1;
                    continue;
                }
                start++;
                continue;
            }
            // Phase 1: the first non-blank character found from the end stops the loop. For
            // all-blank text phase 1 is never reached: for two spaces, start climbs to 2 while end
            // stays 1, the loop condition fails, and the result is empty.
            if (isBlank == 0) {
                break;
            }
            // Only end moves in phase 1, so start stays fixed on the first non-blank character
            // found in phase 0.
            end--;
        }
        // Example: for a five-character text of two spaces, a, b and a space, start moves from 0
        // to 2, then end moves from 4 to 3, and subSequence(2, 4) returns ab.
        return text.subSequence(start, end + 1).toString();
    }

    /**
     * True only when the checked button of radioGroupPDF is that group's first child. With nothing
     * checked, the checked id is -1, findViewById finds no view, indexOfChild returns -1 and the
     * result is false. The index counts every child of the group, not only radio buttons, so
     * inserting any view before the first button changes the answer.
     */
    public static final boolean isFirstRadioChecked(ConverterActivity activity) {
        ScreenBinding screenBinding = activity.binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        RadioGroup radioGroup = ((OptionsBinding) screenBinding.optionsInclude).radioGroupPDF;
        x_2.h(radioGroup, "radioGroupPDF");
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())) == 0;
    }

    /**
     * Shows appOpenAd and then interstitialAd on the given activity, skipping whichever is null,
     * so both can show in one call. Both shows sit in one try, so an exception from the first also
     * skips the second. A caught exception is sent to the crash reporter instead of reaching the
     * caller.
     */
    public final void showAds(Activity activity) {
        x_2.i(activity, "activity");
        try {
            // The static fields are read on every call, so the method sees whatever value was last
            // stored by any instance.
            LoadedInterstitial loadedAd = ConverterActivity.appOpenAd;
            if (loadedAd != null) {
                loadedAd.show(activity);
            }
            pb managerAd = ConverterActivity.interstitialAd;
            if (managerAd != null) {
                managerAd.c(activity);
            }
        } catch (Exception e) {
            // Record the failure as a non-fatal crash
            CrashReporter reporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
            // If no CrashReporter is registered, the catch block throws a new
            // NullPointerException, which escapes showAds in place of the caught exception.
            if (reporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            // The controller and its worker come from reporter.core, the path used by both
            // reporting blocks in this class.
            CrashController controller = reporter.core.controller;
            // The thread and the time are taken inside the catch block, so the report carries the
            // moment the exception was caught and the thread that called showAds.
            Thread thread = Thread.currentThread();
            // getClass() on a null controller throws NullPointerException here, before the report
            // is built.
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // onCreate's catch around InitJob repeats these same reporting steps, so a change to
            // how failures are recorded must be made in both places.
            cg task = new cg(controller, currentTimeMillis, e, thread);
            TaskWorker worker = controller.worker;
            TaskUtils.enqueue(worker, worker, task, 6);
        }
    }

    /**
     * Builds the whole screen in one pass. It inflates the layout, looks up each required view by
     * id, and when any lookup returns null it throws a NullPointerException naming that id; no
     * listener, launcher or job is set up in that case. When every view is found it builds the
     * bindings, sets the content view, preloads an interstitial, starts InitJob and LoadJob,
     * registers the launchers and attaches all listeners, then returns before the trailing throw.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and with attachToRoot false, so the view stays detached until
        // setContentView; the number is the layout resource id.
        View rootView = getLayoutInflater().inflate(2131558428, null, false);
        // missingId is preset to the id of the first lookup, because no branch reassigns it when
        // that lookup fails. Every later failure on the root view overwrites it in its own else
        // branch before control reaches the root-level throw.
        int missingId = 2131362148;
        // A null result from f_2.d is treated as a missing view; each result is tested before its
        // view is used.
        View progressView = com.bumptech.glide.f_2.d(rootView, 2131362148);
        // Binds every required view; the id of the first missing one is reported
        missingRootView: {
            if (progressView != null) {
                ConstraintLayout progressLayout = (ConstraintLayout) progressView;
                // The progress layout is given twice to ProgressHolder, along with 7. The holder
                // goes into the ScreenBinding constructor, and showProgress and startConversion
                // later read its progress view through progressInclude.
                ProgressHolder progressHolder = new ProgressHolder(progressLayout, progressLayout, 7);
                ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(rootView, 2131362163);
                if (contentLayout != null) {
                    ScrollView scrollView = (ScrollView) com.bumptech.glide.f_2.d(rootView, 2131362308);
                    if (scrollView != null) {
                        View toolbarView = com.bumptech.glide.f_2.d(rootView, 2131362388);
                        if (toolbarView != null) {
                            // The toolbar and picker subviews are bound through their own bind
                            // methods; only the options view and its ad panel are checked inline
                            // here.
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            View pickerView = com.bumptech.glide.f_2.d(rootView, 2131362391);
                            if (pickerView != null) {
                                PickerBinding pickerBinding = PickerBinding.bind(pickerView);
                                View optionsView = com.bumptech.glide.f_2.d(rootView, 2131362392);
                                if (optionsView != null) {
                                    // Inside the options view, optionsMissingId is set to the next
                                    // id just before each lookup. When a lookup returns null, the
                                    // nested ifs fall through to the throw after the labeled block
                                    // with that id already in place.
                                    int optionsMissingId = 2131361956;
                                    missingOptionsView: {
                                        // Some lookups, like this one, only test that the view
                                        // exists and do not keep it, so removing such an id from
                                        // the layout still fails here. A view of another class
                                        // under a looked-up id fails with ClassCastException
                                        // instead of the missing-view message.
                                        if ((AppCompatImageView) com.bumptech.glide.f_2.d(optionsView, 2131361956) != null) {
                                            optionsMissingId = 2131361957;
                                            AppCompatImageView clearPasswordImg = (AppCompatImageView) com.bumptech.glide.f_2.d(optionsView,
                                                    2131361957);
                                            // clearPasswordImg is kept: later in onCreate it gets
                                            // click index 8 and is handed to the ClearIconWatcher
                                            // on the PDF text input.
                                            if (clearPasswordImg != null) {
                                                optionsMissingId = 2131361971;
                                                CheckBox optionCheckBox = (CheckBox) com.bumptech.glide.f_2.d(optionsView, 2131361971);
                                                if (optionCheckBox != null) {
                                                    optionsMissingId = 2131362032;
                                                    LinearLayout checkRow = (LinearLayout) com.bumptech.glide.f_2.d(optionsView,
                                                            2131362032);
                                                    if (checkRow != null) {
                                                        optionsMissingId = 2131362040;
                                                        CheckBox mergeCheckBox = (CheckBox) com.bumptech.glide.f_2.d(optionsView,
                                                                2131362040);
                                                        // mergeCheckBox is kept because startConversion
                                                        // reads its checked state when it starts a
                                                        // conversion.
                                                        if (mergeCheckBox != null) {
                                                            optionsMissingId = 2131362076;
                                                            RadioGroup formatRadioGroup = (RadioGroup) com.bumptech.glide.f_2.d(optionsView,
                                                                    2131362076);
                                                            if (formatRadioGroup != null) {
                                                                optionsMissingId = 2131362081;
                                                                ConstraintLayout compressCard = (ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                        2131362081);
                                                                if (compressCard != null) {
                                                                    optionsMissingId = 2131362082;
                                                                    if ((ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                            2131362082) != null) {
                                                                        optionsMissingId = 2131362083;
                                                                        if ((ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                2131362083) != null) {
                                                                            optionsMissingId = 2131362084;
                                                                            ConstraintLayout resizeCard = (ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                    2131362084);
                                                                            if (resizeCard != null) {
                                                                                optionsMissingId = 2131362086;
                                                                                ConstraintLayout formatCard = (ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                        2131362086);
                                                                                if (formatCard != null) {
                                                                                    optionsMissingId = 2131362087;
                                                                                    ConstraintLayout pdfCard = (ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                            2131362087);
                                                                                    if (pdfCard != null) {
                                                                                        optionsMissingId = 2131362098;
                                                                                        if ((HorizontalScrollView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                2131362098) != null) {
                                                                                            optionsMissingId = 2131362109;
                                                                                            if ((AppCompatImageView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                    2131362109) != null) {
                                                                                                optionsMissingId = 2131362123;
                                                                                                ImageView infoImg = (ImageView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362123);
                                                                                                if (infoImg != null) {
                                                                                                optionsMissingId = 2131362161;
                                                                                                ConstraintLayout passwordCard = (ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362161);
                                                                                                if (passwordCard != null) {
                                                                                                optionsMissingId = 2131362178;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362178) != null) {
                                                                                                optionsMissingId = 2131362219;
                                                                                                CheckBox passwordCheckBox = (CheckBox) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362219);
                                                                                                if (passwordCheckBox != null) {
                                                                                                optionsMissingId = 2131362220;
                                                                                                if ((AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362220) != null) {
                                                                                                optionsMissingId = 2131362222;
                                                                                                AppCompatEditText pdfTxtInput = (AppCompatEditText) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362222);
                                                                                                // pdfTxtInput is read by getTrimmedPdfText and gets
                                                                                                // the ClearIconWatcher near the end of onCreate.
                                                                                                if (pdfTxtInput != null) {
                                                                                                optionsMissingId = 2131362224;
                                                                                                LinearLayout passwordRow = (LinearLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362224);
                                                                                                if (passwordRow != null) {
                                                                                                optionsMissingId = 2131362225;
                                                                                                RadioButton portraitButton = (RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362225);
                                                                                                if (portraitButton != null) {
                                                                                                optionsMissingId = 2131362226;
                                                                                                SeekBar qualitySeekBar = (SeekBar) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362226);
                                                                                                if (qualitySeekBar != null) {
                                                                                                optionsMissingId = 2131362227;
                                                                                                AppCompatTextView qualityTxt = (AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362227);
                                                                                                if (qualityTxt != null) {
                                                                                                optionsMissingId = 2131362251;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362251) != null) {
                                                                                                optionsMissingId = 2131362257;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362257) != null) {
                                                                                                optionsMissingId = 2131362258;
                                                                                                RadioGroup orientationRadioGroup = (RadioGroup) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362258);
                                                                                                if (orientationRadioGroup != null) {
                                                                                                optionsMissingId = 2131362249;
                                                                                                RadioGroup radioGroupPDF = (RadioGroup) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362249);
                                                                                                // radioGroupPDF is the group that
                                                                                                // isFirstRadioChecked inspects.
                                                                                                if (radioGroupPDF != null) {
                                                                                                optionsMissingId = 2131362261;
                                                                                                RadioButton pdfSingleButton = (RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362261);
                                                                                                if (pdfSingleButton != null) {
                                                                                                optionsMissingId = 2131362262;
                                                                                                RadioButton pdfMultiButton = (RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362262);
                                                                                                if (pdfMultiButton != null) {
                                                                                                optionsMissingId = 2131362265;
                                                                                                RadioButton pdfEachButton = (RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362265);
                                                                                                if (pdfEachButton != null) {
                                                                                                optionsMissingId = 2131362266;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362266) != null) {
                                                                                                optionsMissingId = 2131362271;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362271) != null) {
                                                                                                optionsMissingId = 2131362336;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362336) != null) {
                                                                                                optionsMissingId = 2131362340;
                                                                                                if ((AppCompatImageView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362340) != null) {
                                                                                                optionsMissingId = 2131362351;
                                                                                                SeekBar sizeSeekBar = (SeekBar) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362351);
                                                                                                if (sizeSeekBar != null) {
                                                                                                optionsMissingId = 2131362353;
                                                                                                LinearLayout sizeRow = (LinearLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362353);
                                                                                                if (sizeRow != null) {
                                                                                                optionsMissingId = 2131362354;
                                                                                                if ((RadioButton) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362354) != null) {
                                                                                                optionsMissingId = 2131362356;
                                                                                                AppCompatTextView sizeTxt = (AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362356);
                                                                                                if (sizeTxt != null) {
                                                                                                optionsMissingId = 2131362390;
                                                                                                // The ad panel is a nested layout with its own
                                                                                                // counter, adPanelMissingId. When the panel view
                                                                                                // itself is missing, control falls to the options
                                                                                                // throw with this panel id; failures inside the
                                                                                                // panel throw earlier, with the panel's own
                                                                                                // resources.
                                                                                                View adPanelView = com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362390);
                                                                                                if (adPanelView != null) {
                                                                                                // adPanelMissingId follows the same pattern as
                                                                                                // optionsMissingId: it is set just before each
                                                                                                // lookup inside the ad panel.
                                                                                                int adPanelMissingId = 2131361893;
                                                                                                LinearLayout installedRow = (LinearLayout) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361893);
                                                                                                if (installedRow != null) {
                                                                                                adPanelMissingId = 2131361913;
                                                                                                LinearLayout marketRow = (LinearLayout) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361913);
                                                                                                if (marketRow != null) {
                                                                                                adPanelMissingId = 2131361919;
                                                                                                ConstraintLayout bannerLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361919);
                                                                                                if (bannerLayout != null) {
                                                                                                adPanelMissingId = 2131361975;
                                                                                                View primaryCardView = com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361975);
                                                                                                if (primaryCardView != null) {
                                                                                                // Both ad cards are bound with ScreenBinding.bind.
                                                                                                // Later, onCreate casts each card's actionInclude to
                                                                                                // ConstraintLayout to attach its click listener, so
                                                                                                // the card layout must keep a ConstraintLayout
                                                                                                // there.
                                                                                                ScreenBinding primaryCard = ScreenBinding.bind(primaryCardView);
                                                                                                adPanelMissingId = 2131361976;
                                                                                                AppCompatTextView primaryTitle = (AppCompatTextView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361976);
                                                                                                if (primaryTitle != null) {
                                                                                                adPanelMissingId = 2131361977;
                                                                                                AppCompatTextView primarySubtitle = (AppCompatTextView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131361977);
                                                                                                if (primarySubtitle != null) {
                                                                                                adPanelMissingId = 2131362064;
                                                                                                AppCompatImageView primaryIcon = (AppCompatImageView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362064);
                                                                                                if (primaryIcon != null) {
                                                                                                adPanelMissingId = 2131362065;
                                                                                                AppCompatImageView secondaryIcon = (AppCompatImageView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362065);
                                                                                                if (secondaryIcon != null) {
                                                                                                adPanelMissingId = 2131362203;
                                                                                                View secondaryCardView = com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362203);
                                                                                                if (secondaryCardView != null) {
                                                                                                ScreenBinding secondaryCard = ScreenBinding.bind(secondaryCardView);
                                                                                                adPanelMissingId = 2131362205;
                                                                                                AppCompatTextView secondaryTitle = (AppCompatTextView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362205);
                                                                                                if (secondaryTitle != null) {
                                                                                                adPanelMissingId = 2131362207;
                                                                                                AppCompatTextView secondarySubtitle = (AppCompatTextView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362207);
                                                                                                if (secondarySubtitle != null) {
                                                                                                adPanelMissingId = 2131362414;
                                                                                                ConstraintLayout footerLayout = (ConstraintLayout) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362414);
                                                                                                if (footerLayout != null) {
                                                                                                adPanelMissingId = 2131362430;
                                                                                                AppCompatImageView footerIcon = (AppCompatImageView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362430);
                                                                                                if (footerIcon != null) {
                                                                                                adPanelMissingId = 2131362439;
                                                                                                AppCompatTextView footerTxt = (AppCompatTextView) com.bumptech.glide.f_2.d(adPanelView,
                                                                                                        2131362439);
                                                                                                if (footerTxt != null) {
                                                                                                ConstraintLayout adPanelLayout = (ConstraintLayout) adPanelView;
                                                                                                // Built only after all fifteen ad-panel parts have
                                                                                                // been found; the result becomes the adPanel member
                                                                                                // of OptionsBinding.
                                                                                                AdPanelBinding adPanel = new AdPanelBinding(adPanelLayout, installedRow,
                                                                                                        marketRow, bannerLayout, primaryCard, primaryTitle, primarySubtitle,
                                                                                                        primaryIcon, secondaryIcon, secondaryCard, secondaryTitle, secondarySubtitle,
                                                                                                        footerLayout, footerIcon, footerTxt);
                                                                                                // Nine further presence checks on the options view
                                                                                                // follow. Unlike the earlier lookups, they do not
                                                                                                // set optionsMissingId first. Each failed check
                                                                                                // lands in its own block after the success path,
                                                                                                // which assigns that check's id and breaks out of
                                                                                                // missingOptionsView. Example: a null at the third
                                                                                                // check skips the later six and reaches the block
                                                                                                // that assigns the third id.
                                                                                                if ((AppCompatImageView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362411) != null) {
                                                                                                if ((ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362412) != null) {
                                                                                                if ((AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362413) != null) {
                                                                                                if ((ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362419) != null) {
                                                                                                if ((AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362420) != null) {
                                                                                                if ((ConstraintLayout) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362423) != null) {
                                                                                                if ((AppCompatImageView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362424) != null) {
                                                                                                if ((AppCompatTextView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362425) != null) {
                                                                                                if ((HorizontalScrollView) com.bumptech.glide.f_2.d(optionsView,
                                                                                                        2131362438) != null) {
                                                                                                ConstraintLayout optionsLayout = (ConstraintLayout) optionsView;
                                                                                                // OptionsBinding keeps 26 parts: the 25 views passed
                                                                                                // here plus the ad panel. Views checked only for
                                                                                                // presence are not part of it.
                                                                                                OptionsBinding options = new OptionsBinding(clearPasswordImg, optionCheckBox, checkRow, mergeCheckBox,
                                                                                                        formatRadioGroup, compressCard, resizeCard, formatCard,
                                                                                                        pdfCard, infoImg, passwordCard, passwordCheckBox, pdfTxtInput,
                                                                                                        passwordRow, portraitButton, qualitySeekBar, qualityTxt, orientationRadioGroup,
                                                                                                        radioGroupPDF, pdfSingleButton, pdfMultiButton, pdfEachButton, sizeSeekBar,
                                                                                                        sizeRow, sizeTxt, adPanel);
                                                                                                // The premium view is looked up on the root view
                                                                                                // last. If it is missing, missingId is set and
                                                                                                // control breaks out of missingRootView to the
                                                                                                // root-level throw.
                                                                                                View premiumView = com.bumptech.glide.f_2.d(rootView,
                                                                                                        2131362403);
                                                                                                if (premiumView != null) {
                                                                                                // PremiumBinding becomes actionInclude of the screen
                                                                                                // binding; the unlock, restore, close and details
                                                                                                // actions are read from it further down.
                                                                                                PremiumBinding premiumBinding = PremiumBinding.bind(premiumView);
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                // From this assignment on, binding is non-null, so
                                                                                                // the null checks that follow pass. The trailing 0
                                                                                                // is passed to the constructor as given.
                                                                                                binding = new ScreenBinding(rootLayout, progressHolder, contentLayout, scrollView, toolbarBinding,
                                                                                                        pickerBinding, options, premiumBinding, 0);
                                                                                                // StartupHooks.run is called after binding is set
                                                                                                // and before the content view is installed.
                                                                                                StartupHooks.run();
                                                                                                ScreenBinding screenBinding = binding;
                                                                                                // The field is re-read into a local before each
                                                                                                // access. The check cannot fail this soon after the
                                                                                                // assignment, but every later access repeats the
                                                                                                // same pattern.
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                setContentView(screenBinding.getRootLayout());
                                                                                                // Preload the interstitial unless ads are off or the unit is disabled
                                                                                                if (itemTouchHelper.canLoadAds() && !Globals.isPremium) {
                                                                                                // The ad unit id comes from remote config under
                                                                                                // AdBatchInterstitial; an empty string is replaced
                                                                                                // by the fixed id on the next line.
                                                                                                String adUnitId = RemoteConfigManager.getInstance().getString("AdBatchInterstitial");
                                                                                                if (adUnitId.length() == 0) {
                                                                                                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                                                                                                }
                                                                                                // The value pass stops the preload. Any other value,
                                                                                                // including the fixed fallback, is used as the ad
                                                                                                // unit id.
                                                                                                if (!x_2.b(adUnitId, "pass")) {
                                                                                                // showAdManagerAd chooses the loader. When it is
                                                                                                // true, pb.d gets a ManagerAdRequest and
                                                                                                // ManagerLoadCallback(0); when it is false,
                                                                                                // LoadedInterstitial.load gets an AdLoadRequest and
                                                                                                // InterstitialLoadCallback(0). Both receive the
                                                                                                // application context rather than the activity.
                                                                                                if (RemoteConfigManager.getInstance().getBoolean("showAdManagerAd")) {
                                                                                                ManagerRequestBuilder managerBuilder = new ManagerRequestBuilder(3, 0);
                                                                                                ManagerAdRequest managerRequest = new ManagerAdRequest(managerBuilder);
                                                                                                pb.d(getApplicationContext(), adUnitId, managerRequest, new ManagerLoadCallback(0));
                                                                                                } else {
                                                                                                RequestBuilder requestBuilder = new RequestBuilder(3);
                                                                                                AdLoadRequest request = new AdLoadRequest(requestBuilder);
                                                                                                LoadedInterstitial.load(getApplicationContext(), adUnitId, request,
                                                                                                        new InterstitialLoadCallback(0));
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // A failure while handing InitJob to x_2.q is caught
                                                                                                // and reported, and onCreate goes on, so the
                                                                                                // launchers and listeners below are still set up.
                                                                                                try {
                                                                                                x_2.q(ActivityExtensions.scope(this), null, new InitJob(this, null),
                                                                                                        3);
                                                                                                } catch (Exception e) {
                                                                                                // Same reporting steps as in showAds. A missing
                                                                                                // CrashReporter turns the failure into a
                                                                                                // NullPointerException that ends onCreate at this
                                                                                                // point.
                                                                                                CrashReporter reporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
                                                                                                if (reporter == null) {
                                                                                                throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                                                                                }
                                                                                                CrashController controller = reporter.core.controller;
                                                                                                Thread thread = Thread.currentThread();
                                                                                                controller.getClass();
                                                                                                long currentTimeMillis = System.currentTimeMillis();
                                                                                                cg task = new cg(controller, currentTimeMillis, e,
                                                                                                        thread);
                                                                                                TaskWorker worker = controller.worker;
                                                                                                TaskUtils.enqueue(worker, worker, task, 6);
                                                                                                }
                                                                                                // LoadJob is handed over outside the try, so an
                                                                                                // exception here ends onCreate before any launcher
                                                                                                // or listener is registered.
                                                                                                x_2.q(ActivityExtensions.scope(this), null,
                                                                                                        new LoadJob(this, null), 3);
                                                                                                // Six launchers are registered, each from i with a
                                                                                                // contract and a ResultHandler whose index differs
                                                                                                // per launcher: pick 0, content 1, settings 2,
                                                                                                // premium 3, output 4, preview 5.
                                                                                                PickContract pickContract = new PickContract(0);
                                                                                                pickImagesLauncher = i(new ResultHandler(this, 0), pickContract);
                                                                                                ContentContract contentContract = new ContentContract();
                                                                                                getContentLauncher = i(new ResultHandler(this, 1), contentContract);
                                                                                                ActivityContract settingsContract = new ActivityContract();
                                                                                                settingsLauncher = i(new ResultHandler(this, 2), settingsContract);
                                                                                                ActivityContract premiumContract = new ActivityContract();
                                                                                                premiumLauncher = i(new ResultHandler(this, 3), premiumContract);
                                                                                                ActivityContract outputContract = new ActivityContract();
                                                                                                outputLauncher = i(new ResultHandler(this, 4), outputContract);
                                                                                                ActivityContract previewContract = new ActivityContract();
                                                                                                previewLauncher = i(new ResultHandler(this, 5), previewContract);
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PickerBinding) screenBinding.pickerInclude).galleryOption)
                                                                                                        .setOnClickListener(new ClickHandler(this, 16));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PickerBinding) screenBinding.pickerInclude).cameraOption)
                                                                                                        .setOnClickListener(new ClickHandler(this, 17));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((ConstraintLayout) ((PickerBinding) screenBinding.pickerInclude).pickCard)
                                                                                                        .setOnClickListener(new ClickHandler(this, 18));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((ConstraintLayout) ((PickerBinding) screenBinding.pickerInclude).importCard)
                                                                                                        .setOnClickListener(new ClickHandler(this, 19));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PickerBinding) screenBinding.pickerInclude).filesOption)
                                                                                                        .setOnClickListener(new ClickHandler(this, 20));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PremiumBinding) screenBinding.actionInclude).unlockAction)
                                                                                                        .setOnClickListener(new ClickHandler(this, 0));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PremiumBinding) screenBinding.actionInclude).restoreAction)
                                                                                                        .setOnClickListener(new ClickHandler(this, 10));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).qualityTxt
                                                                                                        .setOnClickListener(new ClickHandler(this, 11));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).sizeTxt
                                                                                                        .setOnClickListener(new ClickHandler(this, 12));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).qualitySeekBar
                                                                                                        .setOnSeekBarChangeListener(new SeekHandler(this,
                                                                                                        0));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).sizeSeekBar
                                                                                                        .setOnSeekBarChangeListener(new SeekHandler(this,
                                                                                                        1));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).orientationRadioGroup
                                                                                                        .setOnCheckedChangeListener(new RadioChangeHandler(this,
                                                                                                        1));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).optionCheckBox
                                                                                                        .setOnCheckedChangeListener(new CheckChangeHandler(this,
                                                                                                        0));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).passwordCheckBox
                                                                                                        .setOnCheckedChangeListener(new CheckChangeHandler(this,
                                                                                                        1));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).formatCard
                                                                                                        .setOnClickListener(new ClickHandler(this, 13));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).compressCard
                                                                                                        .setOnClickListener(new ClickHandler(this, 14));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).resizeCard
                                                                                                        .setOnClickListener(new ClickHandler(this, 15));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((AppCompatImageView) ((ToolbarBinding) screenBinding.toolbarInclude).backImg)
                                                                                                        .setOnClickListener(new ClickHandler(this, 1));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PremiumBinding) screenBinding.actionInclude).closeAction)
                                                                                                        .setOnClickListener(new ClickHandler(this, 2));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                // prepareView is applied to both ad-panel icons
                                                                                                // before their click listeners are attached;
                                                                                                // showProgress and startConversion use the same
                                                                                                // helper on the progress view.
                                                                                                BaseAdActivity.prepareView(this,
                                                                                                        (AppCompatImageView) ((OptionsBinding) screenBinding.optionsInclude).adPanel.secondaryIcon);
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                BaseAdActivity.prepareView(this,
                                                                                                        (AppCompatImageView) ((OptionsBinding) screenBinding.optionsInclude).adPanel.primaryIcon);
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((ConstraintLayout) ((ScreenBinding) ((OptionsBinding) screenBinding.optionsInclude).adPanel.primaryCard).actionInclude)
                                                                                                        .setOnClickListener(new ClickHandler(this, 3));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((AppCompatImageView) ((OptionsBinding) screenBinding.optionsInclude).adPanel.primaryIcon)
                                                                                                        .setOnClickListener(new ClickHandler(this, 4));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((ConstraintLayout) ((ScreenBinding) ((OptionsBinding) screenBinding.optionsInclude).adPanel.secondaryCard).actionInclude)
                                                                                                        .setOnClickListener(new ClickHandler(this, 5));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((AppCompatImageView) ((OptionsBinding) screenBinding.optionsInclude).adPanel.secondaryIcon)
                                                                                                        .setOnClickListener(new ClickHandler(this, 6));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((LinearLayout) ((PremiumBinding) screenBinding.actionInclude).detailsAction)
                                                                                                        .setOnClickListener(new ClickHandler(this, 7));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).formatRadioGroup
                                                                                                        .setOnCheckedChangeListener(new RadioChangeHandler(this,
                                                                                                        0));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                // The PDF text input is held as a TextView to attach
                                                                                                // a ClearIconWatcher, constructed with 1 and the
                                                                                                // clear image; getTrimmedPdfText reads the same
                                                                                                // field.
                                                                                                TextView passwordInput = ((OptionsBinding) screenBinding.optionsInclude).pdfTxtInput;
                                                                                                x_2.h(passwordInput, "pdfTxtInput");
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                AppCompatImageView clearImg = ((OptionsBinding) screenBinding.optionsInclude).clearPasswordImg;
                                                                                                x_2.h(clearImg, "clearPasswordImg");
                                                                                                passwordInput.addTextChangedListener(new ClearIconWatcher(1, clearImg));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).clearPasswordImg
                                                                                                        .setOnClickListener(new ClickHandler(this, 8));
                                                                                                screenBinding = binding;
                                                                                                if (screenBinding == null) {
                                                                                                x_2.v("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                ((OptionsBinding) screenBinding.optionsInclude).infoImg
                                                                                                        .setOnClickListener(new ClickHandler(this, 9));
                                                                                                // BackCallback is registered through h().a with this
                                                                                                // activity as the last setup step. The return below
                                                                                                // is the only normal exit, so reaching it means
                                                                                                // every required view was found.
                                                                                                h().a(this, new BackCallback(this, 1));
                                                                                                return;
                                                                                                }
                                                                                                // Reached when the premium view is missing; the
                                                                                                // break skips to the root-level throw with this id.
                                                                                                missingId = 2131362403;
                                                                                                break missingRootView;
                                                                                                }
                                                                                                // These blocks are the failure exits of the nine
                                                                                                // presence checks, listed innermost first, so this
                                                                                                // first one matches the last check. Each assigns the
                                                                                                // id of the failed check and breaks to the options
                                                                                                // throw.
                                                                                                optionsMissingId = 2131362438;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362425;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362424;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362423;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362420;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362419;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362413;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362412;
                                                                                                break missingOptionsView;
                                                                                                }
                                                                                                optionsMissingId = 2131362411;
                                                                                                break missingOptionsView;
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
                                                                                                // Ad-panel failures throw here, using the panel
                                                                                                // view's resources to turn adPanelMissingId into a
                                                                                                // resource name for the message.
                                                                                                String message = "Missing required view with ID: "
                                                                                                        .concat(adPanelView.getResources()
                                                                                                        .getResourceName(adPanelMissingId));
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
                                    // Reached either by a break from the trailing checks or by
                                    // falling out of any failed nested lookup in the options view;
                                    // the message uses optionsMissingId.
                                    String message = "Missing required view with ID: "
                                            .concat(optionsView.getResources().getResourceName(optionsMissingId));
                                    throw new NullPointerException(message);
                                }
                                // Reached only when the options view itself is missing, because a
                                // found options view always throws or returns inside the block
                                // above.
                                missingId = 2131362392;
                            } else {
                                // Each else on the root chain records the id of the lookup that
                                // failed, from the innermost outward.
                                missingId = 2131362391;
                            }
                        } else {
                            missingId = 2131362388;
                        }
                    } else {
                        missingId = 2131362308;
                    }
                } else {
                    missingId = 2131362163;
                }
            }
        }
        // Root-level failure: missingId holds the id assigned on the failing path, or the preset
        // first id when the progress lookup failed. getResourceName turns the integer into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Switches from the empty state to the main content. It clears isStartScreenShown, hides the
     * picker's emptyState with GONE (8) and shows contentLayout with VISIBLE (0). Calling it again
     * leaves the same state.
     */
    public final void showMainContent() {
        isStartScreenShown = false;
        ScreenBinding screenBinding = binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((ConstraintLayout) ((PickerBinding) screenBinding.pickerInclude).emptyState).setVisibility(8);
        screenBinding = binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        ((ConstraintLayout) screenBinding.contentLayout).setVisibility(0);
    }

    /**
     * Shows the main content, then the progress view, then passes a ProgressJob built with asPdf,
     * along with the activity scope, to x_2.q. The flag is fixed when the job is built.
     */
    public final void showProgress(boolean asPdf) {
        showMainContent();
        ScreenBinding screenBinding = binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        View progressView = (ConstraintLayout) ((ProgressHolder) screenBinding.progressInclude).progress;
        x_2.h(progressView, "progress");
        // prepareView is applied before the progress view is made visible, the same order
        // startConversion uses.
        BaseAdActivity.prepareView(this, progressView);
        progressView.setVisibility(0);
        x_2.q(ActivityExtensions.scope(this), null, new ProgressJob(this, asPdf, null), 3);
    }

    /**
     * Shows the progress view and starts ConversionJob with the merge check box's state. Unlike
     * showProgress, it does not call showMainContent, so the empty state and the content
     * visibility stay as they were.
     */
    public final void startConversion() {
        ScreenBinding screenBinding = binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        View progressView = (ConstraintLayout) ((ProgressHolder) screenBinding.progressInclude).progress;
        x_2.h(progressView, "progress");
        BaseAdActivity.prepareView(this, progressView);
        progressView.setVisibility(0);
        screenBinding = binding;
        if (screenBinding == null) {
            x_2.v("binding");
            throw null;
        }
        // The check box is read once, here; toggling it after this call does not change the flag
        // the job was built with.
        boolean checked = ((OptionsBinding) screenBinding.optionsInclude).mergeCheckBox.isChecked();
        r_2 scope = ActivityExtensions.scope(this);
        ConversionJob job = new ConversionJob(this, checked, null);
        // Unlike the other jobs in this class, ConversionJob is passed to x_2.q with ioDispatcher
        // and 2 instead of null and 3.
        x_2.q(scope, ioDispatcher, job, 2);
    }
}
