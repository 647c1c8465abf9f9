package com.dravodex.imgconverter.ui.home;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import data.AppConfiguration;
import data.RateUsDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FileRepository;
import unnamed.PremiumDB;

public final class HomeViewModel extends ViewModel {

    public final Context context;
    public final PremiumDB premiumDB;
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

    // The picked files of the last conversion, cleared when the home screen shows again
    public final FileRepository fileRepository;

    // The banner: the orientation it was loaded for, whether it loaded, and when it was last requested
    public int orientation = 0;
    public final AtomicBoolean orientationInitialized = new AtomicBoolean(false);
    public boolean adLoaded = false;
    public long lastAdRequest = 0;

    // Set once the intent of images shared to the app has been looked at
    public final AtomicBoolean intentChecked = new AtomicBoolean(false);

    public HomeViewModel(Context context, PremiumDB premiumDB, RateUsDatabase rateUsDB, AppConfiguration appConfiguration, FileRepository fileRepository) {
        this.context = context;
        this.fileRepository = fileRepository;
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
