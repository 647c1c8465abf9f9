/*
 * Builds a result screen that previews a single output file, offers a native ad and starts
 * background work as soon as it is created. onCreate finds every child view of the inflated
 * layout, builds the binding, and throws naming the first missing view. It then registers an
 * activity-result launcher, configures and requests a native ad, hides the ad placeholder when a
 * stored flag is off, and runs SingleDoneBackgroundTask on its own thread. getSourceUri and
 * loadPreview read the shared fields filePath, binding and the intent extras to locate and show
 * the file. The options menu closes the screen or opens the premium flow.
 */
package com.dravodex.imgconverter.Activity;

import base.BaseActivity;
import base.SingleDoneAdListener;
import base.SingleDoneBackgroundTask;
import base.SingleDoneNativeAdCallback;
import base.SingleDoneResultCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravodex.imgconverter.R;

import databinding.ActivityBinding;

import state.SharedUri;

import util.ImagePreviewer;
import util.SourceProvider;
import util.UriResolver;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m.l_2;

import x3.d_2;
import x3.q_2;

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
import x4.xl;
import x4.xn;
import x4.yn;

public class SingleDoneActivity extends BaseActivity {

    public static final int REQUEST_NONE = 0;

    /**
     * Stays null until every view lookup in onCreate succeeds; the null check after the lookup
     * block depends on this.
     */
    public ActivityBinding binding;
    /**
     * Starts null; onDestroy calls a() on it only once it has been assigned.
     */
    public j4.b_2 cleanupHandle = null;
    public d.c_2<Intent> activityLauncher;
    /**
     * getSourceUri chooses between the PDF and image resolvers by whether this path ends with
     * ".pdf".
     */
    public String filePath = "";
    public String pendingPath = "";
    public final SourceProvider sourceProvider = new SourceProvider(this, 0);
    public final ImagePreviewer imagePreviewer = new ImagePreviewer(this);
    public final UriResolver uriResolver = new UriResolver(this);
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (s()  != null) s().c(true);
        // Inflated without a parent; it becomes the content view only after all its children have
        // been found.
        View view = getLayoutInflater().inflate(R.layout.activity_single_done, null, false);

        // Look up every child view; the first one that is missing is reported below
        int id;
        // Each step sets id before looking up its view, so a break leaves id holding the missing
        // view's id for the exception message below.
        bind: {
            id = R.id.delete;
            ConstraintLayout delete = (ConstraintLayout) l_2.a(view, id);
            if (delete == null) break bind;
            id = R.id.fl_adplaceholder;
            CardView flAdplaceholder = (CardView) l_2.a(view, id);
            if (flAdplaceholder == null) break bind;
            id = R.id.holderImageView;
            ImageView holderImageView = (ImageView) l_2.a(view, id);
            if (holderImageView == null) break bind;
            id = R.id.holderPath;
            TextView holderPath = (TextView) l_2.a(view, id);
            if (holderPath == null) break bind;
            id = R.id.holderSize;
            TextView holderSize = (TextView) l_2.a(view, id);
            if (holderSize == null) break bind;
            id = R.id.imageView12;
            ImageView imageView12 = (ImageView) l_2.a(view, id);
            if (imageView12 == null) break bind;
            id = R.id.imageView14;
            ImageView imageView14 = (ImageView) l_2.a(view, id);
            if (imageView14 == null) break bind;
            id = R.id.imageView15;
            ImageView imageView15 = (ImageView) l_2.a(view, id);
            if (imageView15 == null) break bind;
            id = R.id.imageView8;
            ImageView imageView8 = (ImageView) l_2.a(view, id);
            if (imageView8 == null) break bind;
            id = R.id.open;
            ConstraintLayout open = (ConstraintLayout) l_2.a(view, id);
            if (open == null) break bind;
            id = R.id.rate_layout;
            ConstraintLayout rateLayout = (ConstraintLayout) l_2.a(view, id);
            if (rateLayout == null) break bind;
            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) l_2.a(view, id);
            if (ratingBar == null) break bind;
            id = R.id.save_cons;
            ConstraintLayout saveCons = (ConstraintLayout) l_2.a(view, id);
            if (saveCons == null) break bind;
            id = R.id.save_icon;
            ImageView saveIcon = (ImageView) l_2.a(view, id);
            if (saveIcon == null) break bind;
            id = R.id.save_title;
            TextView saveTitle = (TextView) l_2.a(view, id);
            if (saveTitle == null) break bind;
            id = R.id.share;
            ConstraintLayout share = (ConstraintLayout) l_2.a(view, id);
            if (share == null) break bind;
            id = R.id.submit;
            ConstraintLayout submit = (ConstraintLayout) l_2.a(view, id);
            if (submit == null) break bind;
            id = R.id.textView11;
            TextView textView11 = (TextView) l_2.a(view, id);
            if (textView11 == null) break bind;
            id = R.id.textView13;
            TextView textView13 = (TextView) l_2.a(view, id);
            if (textView13 == null) break bind;
            id = R.id.textView14;
            TextView textView14 = (TextView) l_2.a(view, id);
            if (textView14 == null) break bind;
            id = R.id.textView6;
            TextView textView6 = (TextView) l_2.a(view, id);
            if (textView6 == null) break bind;
            id = R.id.textView7;
            TextView textView7 = (TextView) l_2.a(view, id);
            if (textView7 == null) break bind;
            id = R.id.textView8;
            TextView textView8 = (TextView) l_2.a(view, id);
            if (textView8 == null) break bind;
            id = R.id.textView9;
            TextView textView9 = (TextView) l_2.a(view, id);
            if (textView9 == null) break bind;
            id = R.id.top_cons;
            ConstraintLayout topCons = (ConstraintLayout) l_2.a(view, id);
            if (topCons == null) break bind;

            // The cast assumes the layout's root element is a ScrollView.
            ScrollView root = (ScrollView) view;
            binding = new ActivityBinding(root, delete, flAdplaceholder, holderImageView,
                    holderPath, holderSize, imageView12, imageView14, imageView15,
                    imageView8, open, rateLayout, ratingBar, saveCons,
                    saveIcon, saveTitle, share, submit, textView11,
                    textView13, textView14, textView6, textView7, textView8,
                    textView9, topCons);
            // Runs only when every lookup succeeded, so the screen is never shown with a partial
            // binding.
            setContentView(root);
        }
        // binding can only be null here after a break; for example, if holderPath is absent, id
        // still holds R.id.holderPath and the message ends with that resource's name.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Results of activities launched through activityLauncher are delivered to
        // SingleDoneResultCallback.
        activityLauncher = o(new e.c_2(), new SingleDoneResultCallback(this));

        // Native ad loader
        String adUnitId = getString(R.string.nativeAds);
        com.google.android.gms.common.internal.b_2.h(this, "context cannot be null");
        h3.c_2 client = hl.f.b;
        ax adapterCreator = new ax();
        Objects.requireNonNull(client);
        // Each configuration step below has its own try, so one failing step is logged and the
        // later steps still run.
        xl builder = (xl) new fl(client, this, adUnitId, adapterCreator, 0).d(this, false);
        SingleDoneNativeAdCallback nativeAdCallback = new SingleDoneNativeAdCallback(this);
        try {
            builder.v0(new kz(nativeAdCallback));
        } catch (RemoteException ex) {
            x0.a_2.l("Failed to add google native ad listener", ex);
        }
        q_2 videoOptions = new q_2(new q_2.a_2());
        try {
            builder.j3(new rq(4, false, -1, false, 1, new jo(videoOptions), false, 0));
        } catch (RemoteException ex) {
            x0.a_2.l("Failed to specify native ad options", ex);
        }
        SingleDoneAdListener adListener = new SingleDoneAdListener(this);
        try {
            builder.e1(new lk(adListener));
        } catch (RemoteException ex) {
            x0.a_2.l("Failed to set AdListener.", ex);
        }
        d_2 adLoader;
        // If building fails, a loader is still made from a substitute argument, so the load call
        // below always has a d_2 to use.
        try {
            adLoader = new d_2(this, builder.b(), sk.a);
        } catch (RemoteException ex) {
            x0.a_2.i("Failed to build AdLoader.", ex);
            adLoader = new d_2(this, new xn(new yn()), sk.a);
        }
        on requestBuilder = new on();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pn adRequest = new pn(requestBuilder);
        try {
            // A failed load is only logged; the rest of onCreate continues and the screen stays
            // usable without an ad.
            adLoader.c.c0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException ex) {
            x0.a_2.i("Failed to load ad.", ex);
        }

        // Hide the ad placeholder when the stored flag is off
        prefs = getSharedPreferences("boolean", MODE_PRIVATE);
        boolean isChecked = prefs.getBoolean("boolean",true);
        if (!isChecked){
            binding.flAdplaceholder.setVisibility(View.GONE);
        }

        // The task runs on a separate thread, not the main thread; shutdown lets the already
        // submitted task finish while refusing new ones, so the thread ends with the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.execute(new SingleDoneBackgroundTask(this));
        } catch (Exception ignored) {
            finish();
        }
        executor.shutdown();
    }

    /**
     * A non-null SharedUri.fetchedUri takes priority over filePath; with it null, "out/a.pdf" goes
     * to the PDF resolver and "out/a.png" to the image resolver.
     */
    public final Uri getSourceUri() {
        Uri staticUri = SharedUri.fetchedUri;
        if (staticUri != null) return staticUri;

        if (filePath.endsWith(".pdf")) return uriResolver.getPdfUri(filePath);
        else return uriResolver.getImageUri(filePath);
    }

    /**
     * Needs binding, so it can only be used after onCreate has built it.
     */
    public final void loadPreview() {

        // A true boolean_passed extra makes the preview come from the string_value_passed extra;
        // otherwise sourceProvider supplies the source.
        if (getIntent().getBooleanExtra("boolean_passed", false)) {
            imagePreviewer.loadImage(getApplicationContext(), binding.holderImageView, getIntent().getStringExtra("string_value_passed"), true);
            return;
        }

        imagePreviewer.loadImage(getApplicationContext(), binding.holderImageView, sourceProvider.getSource(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_premium, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Calls a() on the handle before the superclass teardown runs.
        if (cleanupHandle != null) cleanupHandle.a();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // After opening the premium flow this does not return true itself; the superclass result
        // is returned.
        if (item.getItemId() == R.id.premium) {
            imagePreviewer.openPremium(this);
        }
        return super.onOptionsItemSelected(item);
    }

}
