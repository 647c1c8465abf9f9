package com.dravodex.imgconverter.ui.home;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import data.AppConfiguration;
import data.PremiumDatabase;
import data.RateUsDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeViewModel extends ViewModel {

    public final Context context;
    public final PremiumDatabase premiumDB;
    public final RateUsDatabase rateUsDB;
    public final AppConfiguration configuration;

    /**
     * AtomicBoolean lets callers claim these flags atomically across threads.
     */
    public final AtomicBoolean isChecking;
    public final AtomicBoolean isNavigating;
    public long lastCheckTime = 0;
    public boolean pendingCheck = false;
    public int retryCount = 0;

    public HomeViewModel(Context context, PremiumDatabase premiumDB, RateUsDatabase rateUsDB, AppConfiguration appConfiguration) {
        this.context = context;
        this.premiumDB = premiumDB;
        this.rateUsDB = rateUsDB;
        this.configuration = appConfiguration;
        this.isChecking = new AtomicBoolean(false);
        this.isNavigating = new AtomicBoolean(false);
    }

    @Override
    public final void onCleared() {
        // Resets every guard so nothing stays marked in progress; retryCount is left unchanged.
        this.lastCheckTime = 0;
        this.pendingCheck = false;
        this.isNavigating.set(false);
        this.isChecking.set(false);
    }
}
