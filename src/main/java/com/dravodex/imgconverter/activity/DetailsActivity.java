/*
 * Builds a details screen by inflating a layout, looking up ten child views one after another and
 * failing fast if any is absent, then storing them in a BindingHolder and showing the inflated
 * root. Once the content is set, it passes the two layout containers to showAd, hands a
 * DetailsLoader and the activity's lifecycle scope to x_2.q, and attaches DetailsClickListener in
 * modes 0 and 1 to the two image views. An exception thrown by the x_2.q call is not rethrown; it
 * is packaged with the current thread and time and submitted to the crash controller's background
 * worker.
 */
package com.dravodex.imgconverter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ComponentRegistry;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.play_billing.x_2;

import common.BaseAdActivity;
import common.DetailsClickListener;
import common.DetailsLoader;

import compat.CompatSetup;

import crash.CrashReporter;

import databinding.BindingHolder;

import reports.CrashController;

import util.Scopes;
import util.WorkerTasks;

import worker.BackgroundWorker;

public final class DetailsActivity extends BaseAdActivity {
    public static final int DEFAULT_STATE;
    /**
     * Assigned only after every required view was found in onCreate; the showAd calls and the
     * click listeners read their views through this holder rather than through the local
     * variables.
     */
    public BindingHolder binding;
    public String sourcePath;
    public String targetPath;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatSetup.apply();
        // Inflated with no parent and attachToRoot false, so the view tree stands alone until
        // setContentView attaches it below.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // missingId always holds the ID of the lookup being tried; when a lookup returns null the
        // nested ifs fall through to the end, and that ID becomes the exception message. Example:
        // if the firstImage lookup yields null, missingId still holds the value set just before
        // it, so the message names that image's resource and the seven later lookups never run.
        int missingId = 2131361893;
        // Each lookup result is cast to the expected widget class and null-checked before the next
        // lookup, so the order of lookups decides which view is reported when several are absent.
        ConstraintLayout firstLayout = (ConstraintLayout) f_2.d(view, 2131361893);
        if (firstLayout != null) {
            missingId = 2131361913;
            ConstraintLayout secondLayout = (ConstraintLayout) f_2.d(view, 2131361913);
            if (secondLayout != null) {
                missingId = 2131361965;
                AppCompatImageView firstImage = (AppCompatImageView) f_2.d(view, 2131361965);
                if (firstImage != null) {
                    missingId = 2131361969;
                    AppCompatTextView firstText = (AppCompatTextView) f_2.d(view, 2131361969);
                    if (firstText != null) {
                        missingId = 2131361970;
                        AppCompatTextView secondText = (AppCompatTextView) f_2.d(view, 2131361970);
                        if (secondText != null) {
                            missingId = 2131361973;
                            AppCompatTextView thirdText = (AppCompatTextView) f_2.d(view, 2131361973);
                            if (thirdText != null) {
                                missingId = 2131362342;
                                AppCompatImageView secondImage = (AppCompatImageView) f_2.d(view, 2131362342);
                                if (secondImage != null) {
                                    missingId = 2131362343;
                                    AppCompatTextView fourthText = (AppCompatTextView) f_2.d(view, 2131362343);
                                    if (fourthText != null) {
                                        missingId = 2131362344;
                                        AppCompatTextView fifthText = (AppCompatTextView) f_2.d(view, 2131362344);
                                        if (fifthText != null) {
                                            missingId = 2131362345;
                                            AppCompatTextView sixthText = (AppCompatTextView) f_2.d(view, 2131362345);
                                            if (sixthText != null) {
                                                // The inflated view itself is used as the root, so
                                                // the layout's top element must be a
                                                // ConstraintLayout or this cast throws
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // The root and all ten looked-up views go into one
                                                // holder, which becomes the binding before anything
                                                // else reads it.
                                                BindingHolder holder = new BindingHolder(0);
                                                holder.root = root;
                                                holder.firstLayout = firstLayout;
                                                holder.secondLayout = secondLayout;
                                                holder.firstImage = firstImage;
                                                holder.firstText = firstText;
                                                holder.secondText = secondText;
                                                holder.thirdText = thirdText;
                                                holder.secondImage = secondImage;
                                                holder.fourthText = fourthText;
                                                holder.fifthText = fifthText;
                                                holder.sixthText = sixthText;
                                                binding = holder;
                                                setContentView(root);

                                                // Ads are requested only after setContentView, and
                                                // both calls go through binding so they use the
                                                // instances stored in the holder.
                                                showAd(this, ((ConstraintLayout) binding.firstLayout));
                                                showAd(this, ((ConstraintLayout) binding.secondLayout));

                                                try {
                                                    // The loader is given this activity; if this call
                                                    // throws, the error is reported below and onCreate
                                                    // carries on, so the click listeners are still
                                                    // attached.
                                                    x_2.q(Scopes.lifecycleScope(this), null, new DetailsLoader(this, null), 3);
                                                } catch (Exception e) {
                                                    // Record the failure as a non-fatal crash report
                                                    CrashReporter crashReporter = (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
                                                    // A missing crash reporter turns the handled error
                                                    // into a NullPointerException that escapes onCreate.
                                                    if (crashReporter == null) {
                                                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                                    }
                                                    CrashController controller = crashReporter.core.controller;
                                                    Thread thread = Thread.currentThread();
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    // The report task captures the controller, the
                                                    // failure time in milliseconds, the exception and
                                                    // the thread that hit it, so it keeps that context
                                                    // when it runs later on the controller's own
                                                    // background worker.
                                                    cg reportTask = new cg(controller, currentTimeMillis, e, thread);
                                                    BackgroundWorker worker = controller.backgroundWorker;
                                                    WorkerTasks.submit(worker, worker, reportTask, 6);
                                                }

                                                ((AppCompatImageView) binding.secondImage).setOnClickListener(new DetailsClickListener(this, 0));
                                                ((AppCompatImageView) binding.firstImage).setOnClickListener(new DetailsClickListener(this, 1));
                                                // This is the only normal exit from onCreate; every
                                                // other path reaches the throw below.
                                                return;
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
