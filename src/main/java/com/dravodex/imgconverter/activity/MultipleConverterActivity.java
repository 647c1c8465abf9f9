/*
 * Drives a batch image conversion screen. onCreate builds the view binding by hand and throws if
 * any required view is absent. It then starts an InitTask in the background and wires the header,
 * footer and preview controls to listener objects built with this activity. Conversion starts from
 * startConversion, processPickedIntent or convertSelected. Each of these shows the progress layout
 * first and then hands the work to a task on a new single-thread executor. Output names come from
 * the format radio group, the prefix input and the item index, through buildFileName and
 * getFileExtension. onStart builds and loads a native ad request each time the activity starts,
 * and onDestroy calls a() on adLoader when it is set.
 */
package com.dravodex.imgconverter.Activity;

import base.AdListenerAdapter;
import base.ActionClickListener;
import base.ActivityResultHandler;
import base.BaseActivity;
import base.ConversionTask;
import base.InitTask;
import base.IntentProcessTask;
import base.OptionClickListener;
import base.PremiumClickListener;
import base.QualitySeekListener;
import base.ResultCallback;
import base.WatchAdClickListener;
import base.WorkTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravodex.imgconverter.R;

import data.ResultHolder;

import databinding.ContentHeaderBinding;
import databinding.SizeInfoBinding;

import utils.ImagePreviewer;
import utils.SourceProvider;
import utils.UriResolver;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m.l_2;

import u0.q_2;

import x3.d_2;
import x3.n_2;

import x4.ax;
import x4.fl;
import x4.hl;
import x4.jo;
import x4.kz;
import x4.lk;
import x4.on;
import x4.pn;
import x4.rq;
import x4.sk;
import x4.tk0;
import x4.xl;
import x4.xn;
import x4.yn;

public class MultipleConverterActivity extends BaseActivity implements n_2 {

    public static final int DEFAULT_MODE = 0;

    public l4.a_2 rewardedAd;

    public databinding.ActivityMultipleConverterBinding binding;

    public final ImagePreviewer fileHelper = new ImagePreviewer(this);

    public final SourceProvider clickHandler = new SourceProvider(this, 0);

    public final UriResolver toastHelper = new UriResolver(this);

    /**
     * Its size decides in getIndexSuffix whether output names get an index: exactly one path gets
     * none. The field is not final, so other code may swap in a whole new list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public final ArrayList<String> pendingPaths = new ArrayList<>();
    public final ArrayList<String> convertedPaths = new ArrayList<>();

    public int quality = 40;
    public String filePrefix = "";
    public String fileName = "";

    public boolean isProcessing = false;

    public d.c_2<Intent> pickImagesLauncher;

    public d.c_2<Intent> saveLocationLauncher;
    public j4.b_2 adLoader;

    /**
     * Inflates the limits layout with the content view as parent only for layout parameters, since
     * attach is false, and builds the dialog from it. The premium and watch-ad listeners both
     * receive that same dialog instance, so the dialog has to be created before the listeners are
     * attached.
     */
    public final void showLimitsDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_show_limits_dialog,
                (ViewGroup) findViewById(android.R.id.content), false);
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        AlertController.b_2 params = builder.a;
        params.m = true;
        params.q = dialogView;
        androidx.appcompat.app.b_2 dialog = builder.a();
        dialogView.findViewById(R.id.get_premium).setOnClickListener(new PremiumClickListener(this, dialog));
        dialogView.findViewById(R.id.watch_btn).setOnClickListener(new WatchAdClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().c(true);
        }

        // Inflated with no parent; setContentView further down attaches it as the activity's
        // content.
        View rootView = getLayoutInflater().inflate(R.layout.activity_multiple_converter, null, false);
        // missingId is set before each lookup, so when a lookup returns null the exception at the
        // end names that view. For example, a null scrollView leaves missingId at R.id.scrollView,
        // and the message gives its resource name.
        int missingId = R.id.fl_adplaceholder;
        CardView cardView = (CardView) l_2.a(rootView, R.id.fl_adplaceholder);
        if (cardView != null) {
            missingId = R.id.layout_progress;
            View progressView = l_2.a(rootView, R.id.layout_progress);
            if (progressView != null) {
                ConstraintLayout progressLayout = (ConstraintLayout) progressView;
                tk0 progressBinding = new tk0(progressLayout, progressLayout);
                missingId = R.id.scrollView;
                ScrollView scrollView = (ScrollView) l_2.a(rootView, R.id.scrollView);
                if (scrollView != null) {
                    missingId = R.id.tag_content_header;
                    View headerView = l_2.a(rootView, R.id.tag_content_header);
                    if (headerView != null) {
                        ContentHeaderBinding headerBinding = ContentHeaderBinding.bind(headerView);
                        missingId = R.id.tag_content_main_footer;
                        View footerView = l_2.a(rootView, R.id.tag_content_main_footer);
                        if (footerView != null) {
                            q_2 footerBinding = q_2.g(footerView);
                            missingId = R.id.tag_multiple_layout;
                            View multipleLayout = l_2.a(rootView, R.id.tag_multiple_layout);
                            if (multipleLayout != null) {
                                // Children of the multiple layout have their own tracker, so a
                                // missing child throws from the inner block with the child's name
                                // instead of R.id.tag_multiple_layout.
                                int missingChildId = R.id.compressedSize;
                                TextView compressedSize = (TextView) l_2.a(multipleLayout, R.id.compressedSize);
                                if (compressedSize != null) {
                                    missingChildId = R.id.fullScreen;
                                    ImageView fullScreen = (ImageView) l_2.a(multipleLayout, R.id.fullScreen);
                                    if (fullScreen != null) {
                                        missingChildId = R.id.holder;
                                        ImageView holder = (ImageView) l_2.a(multipleLayout, R.id.holder);
                                        if (holder != null) {
                                            missingChildId = R.id.originalSize;
                                            TextView originalSize = (TextView) l_2.a(multipleLayout, R.id.originalSize);
                                            if (originalSize != null) {
                                                missingChildId = R.id.size_value;
                                                TextView sizeValue = (TextView) l_2.a(multipleLayout, R.id.size_value);
                                                if (sizeValue != null) {
                                                    // Reached only when all five children are present,
                                                    // so the size-info binding and then the whole
                                                    // activity binding can be built safely from non-null
                                                    // views.
                                                    SizeInfoBinding sizeInfoBinding = new SizeInfoBinding((ConstraintLayout) multipleLayout, compressedSize, fullScreen, holder, originalSize, sizeValue);
                                                    constraintLayout = (ConstraintLayout) rootView;
                                                    this.binding = new databinding.ActivityMultipleConverterBinding(constraintLayout, cardView, progressBinding, scrollView, headerBinding, footerBinding, sizeInfoBinding);
                                                    // The progress layout is shown before InitTask
                                                    // starts on its own thread, so it is visible while
                                                    // initialisation runs.
                                                    setContentView(constraintLayout);
                                                    showProgress((ConstraintLayout) ((tk0) this.binding.progressBinding).n);
                                                    Executors.newSingleThreadExecutor().execute(new InitTask(this, 0));
                                                    // Both launchers are registered during onCreate,
                                                    // because AndroidX requires registration before the
                                                    // activity is started. The first sends results to
                                                    // ActivityResultHandler; the second sends them to
                                                    // ResultCallback with mode 1.
                                                    this.pickImagesLauncher = registerForActivityResult(new e.c_2(), new ActivityResultHandler(this));
                                                    this.saveLocationLauncher = registerForActivityResult(new e.c_2(), new ResultCallback(this, 1));
                                                    ((ContentHeaderBinding) this.binding.headerBinding).pickButton.setVisibility(View.VISIBLE);
                                                    ((ImageView) ((SizeInfoBinding) this.binding.sizeInfoBinding).holderImage).setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                    ((ContentHeaderBinding) this.binding.headerBinding).qualitySeekBar.setOnSeekBarChangeListener(new QualitySeekListener(this));
                                                    ((ImageView) ((q_2) this.binding.footerBinding).o).setOnClickListener(new ActionClickListener(this, 0));
                                                    ((ImageView) ((SizeInfoBinding) this.binding.sizeInfoBinding).fullScreenButton).setOnClickListener(new OptionClickListener(this, 0));
                                                    ((ContentHeaderBinding) this.binding.headerBinding).convertButton.setOnClickListener(new ActionClickListener(this, 1));
                                                    ContentHeaderBinding header = (ContentHeaderBinding) this.binding.headerBinding;
                                                    setupPair(header.prefixInput, header.pickButton);
                                                    ContentHeaderBinding header2 = (ContentHeaderBinding) this.binding.headerBinding;
                                                    setupPair(header2.fileNameInput, header2.clearButton);
                                                    ((ContentHeaderBinding) this.binding.headerBinding).pickButton.setOnClickListener(new OptionClickListener(this, 1));
                                                    ((ContentHeaderBinding) this.binding.headerBinding).clearButton.setOnClickListener(new ActionClickListener(this, 2));
                                                    ((ContentHeaderBinding) this.binding.headerBinding).convertButton.setVisibility(View.VISIBLE);
                                                    // Normal exit; the two throws below run only when a
                                                    // required view lookup came back null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when multipleLayout exists but one of its children is
                                // null; missingChildId holds the id of the first child that was
                                // missing.
                                throw new NullPointerException("Missing required view with ID: ".concat(multipleLayout.getResources().getResourceName(missingChildId)));
                            }
                        }
                    }
                }
            }
        }
        // Reached when a top-level lookup returned null; missingId holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onStart() {
        // Runs on every start, not only the first. Each SDK call sits in its own try, so a
        // RemoteException is logged and the remaining steps still run, leaving the activity usable
        // without an ad.
        String idNativeAds = getString(R.string.nativeAds);
        com.google.android.gms.common.internal.b_2.h(this, "context cannot be null");
        databinding.ActivityMultipleDoneBinding adClient = hl.f.b;
        ax adapterCreator = new ax();
        Objects.requireNonNull(adClient);
        // Every later configuration call goes to this one builder object: the native-ad callback,
        // the options, the ad listener and finally b() to build.
        xl builderApi = (xl) new fl(adClient, this, idNativeAds, adapterCreator, 0).d(this, false);
        // ResultCallback with mode 0 is the callback registered here; the log text below marks it
        // as the native ad listener.
        ResultCallback nativeAdCallback = new ResultCallback(this, 0);
        try {
            // the SDK methods declare no RemoteException, this keeps the catch valid
            if (false) {
                throw (RemoteException) null;
            }
            builderApi.v0(new kz(nativeAdCallback));
        } catch (RemoteException e) {
            x0.a_2.l("Failed to add google native ad listener", e);
        }
        x3.q_2.a_2 videoOptionsBuilder = new x3.q_2.a_2();
        x3.q_2 videoOptions = new x3.q_2(videoOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The options object wraps videoOptions, which is made from a fresh default builder
            // just above; the literal arguments are passed as they stand.
            builderApi.j3(new rq(4, false, -1, false, 1, new jo(videoOptions), false, 0));
        } catch (RemoteException e2) {
            x0.a_2.l("Failed to specify native ad options", e2);
        }
        AdListenerAdapter adListener = new AdListenerAdapter(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builderApi.e1(new lk(adListener));
        } catch (RemoteException e3) {
            x0.a_2.l("Failed to set AdListener.", e3);
        }
        d_2 loader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loader = new d_2(this, builderApi.b(), sk.a);
        } catch (RemoteException e4) {
            // When building fails, a loader is still made around a new yn object, so the load step
            // below always has a non-null loader to call.
            x0.a_2.i("Failed to build AdLoader.", e4);
            yn fallbackLoader = new yn();
            loader = new d_2(this, new xn(fallbackLoader), sk.a);
        }
        on onVar = new on();
        // A fixed identifier string is added to the request configuration before the request is
        // built from it.
        onVar.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pn request = new pn(onVar);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Starts the load with the built request. A failure is only logged, so the activity
            // continues without an ad.
            loader.c.c0(loader.a.a(loader.b, request));
        } catch (RemoteException e5) {
            x0.a_2.i("Failed to load ad.", e5);
        }
        // Called after all the ad setup, so the request is issued before the base class's start
        // logic runs.
        super.onStart();
    }

    /**
     * Format index 1 is the PDF choice, since getFileExtension maps it to .pdf. With a network
     * available, ConversionTask mode 0 runs behind the progress layout. If scheduling that task
     * throws, or there is no network, control falls through to runConversion, which runs mode 1
     * instead.
     */
    public final void startConversion() {
        boolean isPdf = this.getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).formatGroup) == 1;
        if (BaseActivity.isNetworkAvailable()) {
            try {
                this.showProgress((ConstraintLayout) ((tk0) this.binding.progressBinding).n);
                Executors.newSingleThreadExecutor().execute(new ConversionTask(this, isPdf, 0));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.runConversion(isPdf);
    }

    /**
     * Called from onActivityResult only with a non-null intent. The intent itself is handed to
     * IntentProcessTask on a background thread.
     */
    public final void processPickedIntent(Intent intent) {
        this.showProgress((ConstraintLayout) ((tk0) this.binding.progressBinding).n);
        Executors.newSingleThreadExecutor().execute(new IntentProcessTask(this, intent));
    }

    /**
     * Progress is shown on the calling thread before WorkTask mode 2 can start in the background.
     */
    public final void convertSelected() {
        this.showProgress((ConstraintLayout) ((tk0) this.binding.progressBinding).n);
        Executors.newSingleThreadExecutor().execute(new WorkTask(this, 2));
    }

    /**
     * Same pattern as the network branch of startConversion, but with ConversionTask mode 1.
     * shutdown lets the executor's single thread end after this task instead of waiting for more
     * work.
     */
    public final void runConversion(boolean isPdf) {
        this.showProgress((ConstraintLayout) ((tk0) this.binding.progressBinding).n);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ConversionTask(this, isPdf, 1));
        executor.shutdown();
    }

    /**
     * Returns the index in brackets, for example "(3)" for i = 3. It returns an empty string when
     * exactly one path is selected, or when the PDF format (index 1) is checked together with size
     * option index 0.
     */
    public final String getIndexSuffix(int i) {
        if (this.selectedPaths.size() == 1 || (getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).formatGroup) == 1 && getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).sizeGroup) == 0)) {
            return "";
        }
        return "(" + (i + "" + ")");
    }

    /**
     * Returns the whole name tail, not only the extension: the trimmed prefix input, then
     * getIndexSuffix(i), then the extension for format index 0 to 6. For example, prefix "img", i
     * = 2, format index 2 and several selected paths give "img(2).png". Any other index returns an
     * empty string.
     */
    public String getFileExtension(int i) {
        StringBuilder sb;
        String str;
        switch (this.getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).formatGroup)) {
            case 0:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".jpg";
                break;
            case 1:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".pdf";
                break;
            case 2:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".png";
                break;
            case 3:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".webp";
                break;
            case 4:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".gif";
                break;
            case 5:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".jpeg";
                break;
            case 6:
                sb = new StringBuilder();
                sb.append(this.getTrimmedText(((ContentHeaderBinding) this.binding.headerBinding).prefixInput));
                sb.append(this.getIndexSuffix(i));
                str = ".bmp";
                break;
            default:
                return "";
        }
        sb.append(str);
        return sb.toString();
    }

    /**
     * Joins namePrefix, the FORMAT_ constant for the checked format and the tail from
     * getFileExtension(i). Both methods switch on the same format index, so an unknown index
     * returns an empty string here before any tail is built.
     */
    public final String buildFileName(int i) {
        StringBuilder sb;
        String str;
        switch (this.getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).formatGroup)) {
            case 0:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_JPG;
                break;
            case 1:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_PDF;
                break;
            case 2:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_PNG;
                break;
            case 3:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_WEBP;
                break;
            case 4:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_GIF;
                break;
            case 5:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_JPEG;
                break;
            case 6:
                sb = new StringBuilder();
                sb.append(this.namePrefix);
                str = FORMAT_BMP;
                break;
            default:
                return "";
        }
        sb.append(str);
        sb.append(this.getFileExtension(i));
        return sb.toString();
    }

    /**
     * Leading and trailing whitespace is removed, so spaces typed around the name do not reach the
     * result.
     */
    public final String getFileName() {
        return ((ContentHeaderBinding) this.binding.headerBinding).fileNameInput.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so only a successful result for request code 211 is handled.
        // With no intent, WorkTask mode 0 runs only when ResultHolder.value holds something;
        // otherwise the result is ignored.
        if (requestCode == 211 && resultCode == -1) {
            if (intent == null) {
                if (ResultHolder.value != null) {
                    Executors.newSingleThreadExecutor().execute(new WorkTask(this, 0));
                }
                return;
            }
            this.processPickedIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Read into a local before the null check; a() runs only when adLoader has been assigned.
        j4.b_2 nativeAd = this.adLoader;
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    /**
     * The quality panel and the size group always share one visibility. Both are shown only while
     * the PDF format (index 1) is checked, and use GONE otherwise so they take no layout space.
     */
    public void radioOnClicked(View view) {
        int i;
        ViewGroup viewGroup;
        if (this.getCheckedIndex(((ContentHeaderBinding) this.binding.headerBinding).formatGroup) == 1) {
            viewGroup = ((ContentHeaderBinding) this.binding.headerBinding).qualityPanel;
            i = View.VISIBLE;
        }
        else {
            viewGroup = ((ContentHeaderBinding) this.binding.headerBinding).qualityPanel;
            i = View.GONE;
        }
        viewGroup.setVisibility(i);
        ((ContentHeaderBinding) this.binding.headerBinding).sizeGroup.setVisibility(i);
    }

}
