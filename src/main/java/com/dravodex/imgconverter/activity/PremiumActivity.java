/*
 * Runs the premium screen: onCreate inflates a ScrollView layout, looks up thirteen required child
 * views in a fixed order and throws if any is missing, then builds a PremiumBinding, sets the
 * content and attaches PremiumClickListener in modes 0 and 1. It then calls initBilling, which
 * creates a BillingManager for this activity, registers subscription and in-app listeners on its
 * callbacks and attaches a StatusObserver to premiumStatus. The billingClient field links that
 * setup to onDestroy, where the manager is released if one was created. An exception from
 * initBilling is packaged and queued for crash reporting instead of ending onCreate.
 */
package com.dravodex.imgconverter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.E_2;

import app.ComponentRegistry;

import billing.BillingStateListener;

import billingclient.BillingManager;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.cg;

import common.InAppListener;
import common.ObserverAdapter;
import common.PremiumClickListener;
import common.SubscriptionListener;

import compat.CompatActivity;
import compat.CompatSetup;

import crash.CrashReporter;

import databinding.PremiumBinding;

import handlers.ActivityCallback;

import observer.StatusObserver;

import purchase.PurchaseListener;

import reports.CrashController;

import util.WorkerTasks;

import worker.BackgroundWorker;

public final class PremiumActivity extends CompatActivity {
    public static final int DEFAULT_STATE;
    public PremiumBinding binding;
    /**
     * Null until initBilling assigns it; onDestroy checks for null, so teardown still works when
     * billing setup failed or never ran.
     */
    public BillingManager billingClient;
    public final ActivityCallback lifecycleObserver = new ActivityCallback(this, 2);
    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    public final BillingStateListener restoreListener = new BillingStateListener(this);
    /**
     * Receives false at the start of initBilling, before the billing manager exists and before the
     * StatusObserver is attached.
     */
    public final E_2 premiumStatus = new E_2();

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Creates the billing manager and wires its listeners; any exception it throws propagates to
     * the try block in onCreate.
     */
    public final void initBilling() {
        final Boolean isPremium = false;
        // The value false is passed through g first, so this call comes before every listener
        // registration and before the observer is attached at the end of the method.
        this.premiumStatus.g(isPremium);
        BillingManager billingClient = new BillingManager(this);
        // The manager is stored in the field right away, so onDestroy can release it even if a
        // later step in this method throws.
        this.billingClient = billingClient;
        SubscriptionListener subsListener = new SubscriptionListener(this);
        // Listeners are appended to lists held by the manager's callbacks object; each call to
        // initBilling adds fresh listeners to a newly created manager.
        billingClient.getCallbacks().subscriptionListeners.add(subsListener);
        BillingManager billingClient2 = this.billingClient;
        if (billingClient2 != null) {
            InAppListener inAppListener = new InAppListener(this);
            billingClient2.getCallbacks().inAppListeners.add(inAppListener);
        }
        StatusObserver premiumObserver = new StatusObserver(3, this);
        // The observer is attached with this activity as owner, only after both billing listeners
        // are in place.
        premiumStatus.d(this, new ObserverAdapter(0, premiumObserver));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatSetup.apply();
        View view = getLayoutInflater().inflate(2131558434, null, false);
        // missingId tracks the lookup in progress; a null result skips every later lookup and the
        // final throw names that ID's resource. Example: if the first LinearLayout lookup returns
        // null, the message names the ID assigned just before it and the remaining eight lookups
        // never run.
        int missingId = 2131361959;
        // Each result is cast to the widget class the layout is expected to hold; a view of
        // another class throws ClassCastException instead of reaching the missing-view message.
        AppCompatTextView firstText = (AppCompatTextView) f_2.d(view, 2131361959);
        if (firstText != null) {
            missingId = 2131361984;
            ImageView firstImage = (ImageView) f_2.d(view, 2131361984);
            if (firstImage != null) {
                missingId = 2131362069;
                ConstraintLayout firstLayout = (ConstraintLayout) f_2.d(view, 2131362069);
                if (firstLayout != null) {
                    missingId = 2131362108;
                    AppCompatImageView secondImage = (AppCompatImageView) f_2.d(view, 2131362108);
                    if (secondImage != null) {
                        missingId = 2131362155;
                        LinearLayout firstRow = (LinearLayout) f_2.d(view, 2131362155);
                        if (firstRow != null) {
                            missingId = 2131362158;
                            AppCompatImageView thirdImage = (AppCompatImageView) f_2.d(view, 2131362158);
                            if (thirdImage != null) {
                                missingId = 2131362238;
                                LinearLayout secondRow = (LinearLayout) f_2.d(view, 2131362238);
                                if (secondRow != null) {
                                    missingId = 2131362239;
                                    AppCompatTextView secondText = (AppCompatTextView) f_2.d(view, 2131362239);
                                    if (secondText != null) {
                                        missingId = 2131362240;
                                        AppCompatTextView thirdText = (AppCompatTextView) f_2.d(view, 2131362240);
                                        if (thirdText != null) {
                                            missingId = 2131362282;
                                            LinearLayout thirdRow = (LinearLayout) f_2.d(view, 2131362282);
                                            if (thirdRow != null) {
                                                missingId = 2131362378;
                                                LinearLayout fourthRow = (LinearLayout) f_2.d(view, 2131362378);
                                                if (fourthRow != null) {
                                                    missingId = 2131362463;
                                                    ConstraintLayout secondLayout = (ConstraintLayout) f_2.d(view,
                                                            2131362463);
                                                    if (secondLayout != null) {
                                                        missingId = 2131362466;
                                                        LinearLayout fifthRow = (LinearLayout) f_2.d(view, 2131362466);
                                                        if (fifthRow != null) {
                                                            // The inflated view itself serves as the root, so
                                                            // the layout's top element must be a ScrollView.
                                                            ScrollView root = (ScrollView) view;
                                                            // The constructor takes the root followed by the
                                                            // thirteen views in lookup order; the field names
                                                            // read below, such as premiumButton and backButton,
                                                            // belong to PremiumBinding.
                                                            binding = new PremiumBinding(root, firstText, firstImage,
                                                                    firstLayout, secondImage, firstRow, thirdImage,
                                                                    secondRow, secondText, thirdText, thirdRow,
                                                                    fourthRow, secondLayout, fifthRow);
                                                            setContentView(root);

                                                            AppCompatTextView btnPremium = (AppCompatTextView) binding.premiumButton;
                                                            // Both listeners are attached before billing setup,
                                                            // so these controls respond even if initBilling
                                                            // throws.
                                                            btnPremium.setOnClickListener(new PremiumClickListener(this, 0));
                                                            ImageView btnBack = (ImageView) binding.backButton;
                                                            btnBack.setOnClickListener(new PremiumClickListener(this, 1));

                                                            try {
                                                                // Runs only after the content and listeners are in
                                                                // place; a throw here is handled below and does not
                                                                // stop onCreate.
                                                                initBilling();
                                                            } catch (Exception e) {
                                                                // Record the failure as a non-fatal crash report
                                                                CrashReporter crashReporter = (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
                                                                // Without a crash reporter the handled error becomes
                                                                // a NullPointerException that leaves onCreate.
                                                                if (crashReporter == null) {
                                                                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                                                                }
                                                                CrashController controller = crashReporter.core.controller;
                                                                Thread thread = Thread.currentThread();
                                                                long currentTimeMillis = System.currentTimeMillis();
                                                                // The task holds the controller, the failure time,
                                                                // the exception and the current thread, and is
                                                                // handed to the controller's background worker
                                                                // rather than run here.
                                                                cg reportTask = new cg(controller, currentTimeMillis, e, thread);
                                                                BackgroundWorker worker = controller.backgroundWorker;
                                                                WorkerTasks.submit(worker, worker, reportTask, 6);
                                                                ConstraintLayout btnMonthly = (ConstraintLayout) binding.monthlyPlanLayout;
                                                                btnMonthly.setOnClickListener(new PremiumClickListener(this, 2));
                                                            }
                                                            // The only normal exit; any path that leaves the
                                                            // nested checks early ends at the throw below.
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
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // After the superclass teardown the manager is released; the null check covers the case
        // where initBilling never reached its assignment.
        super.onDestroy();
        BillingManager billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.release();
        }
    }
}
