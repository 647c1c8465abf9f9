/*
 * Starts remote configuration at launch, records any failure with the crash reporter, then opens
 * HomeActivity and finishes.
 */
package com.dravodex.imgconverter.activity;

import helpers.TaskRunner;

import remote.ConfigClient;

import remotesettings.ConfigSettings;

import config.RemoteConfigManager;

import settings.FetchSettings;

import components.ComponentRegistry;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.cg;

import compat.CompatActivity;
import compat.ThemeDelegate;

import crashreport.CrashReporter;

public final class SplashActivity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDelegate.apply();
        // Prepares the client, builds fetch settings with timeout 60 and interval 120, runs a
        // ConfigTask on the client's executor, then starts the client. Any exception in these
        // steps is only recorded.
        try {
            ConfigClient client = RemoteConfigManager.instance();
            client.prepare();
            int[] codes = ConfigSettings.codes;
            FetchSettings fetchSettings = new FetchSettings(0);
            fetchSettings.timeout = 60L;
            fetchSettings.interval = 120L;
            d_2.e(new tasks.ConfigTask(client, 1, fetchSettings), client.executor);
            client.start();
        } catch (Exception e) {
            // Record the failure with the crash reporter instead of crashing
            CrashReporter reporter = (CrashReporter) ComponentRegistry.getDefault().get(CrashReporter.class);
            // With no CrashReporter registered, the catch block throws, and the move to
            // HomeActivity below never runs.
            if (reporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashcore.CrashController controller = reporter.core.controller;
            Thread thread = Thread.currentThread();
            controller.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            cg task = new cg(controller, currentTimeMillis, e, thread);
            work.BackgroundWorker worker = controller.worker;
            TaskRunner.submit(worker, worker, task, 6);
        }
        // Runs after either branch, so a configuration failure does not block launch. finish
        // removes the splash from the back stack.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
