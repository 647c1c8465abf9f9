package com.dravodex.imgconverter.helper.more.extra;

import android.app.Application;

import bin.ghost.gho;

import unnamed.AppStartup;
import unnamed.ApplicationComponent;
import unnamed.ComponentFactory;
import unnamed.ErrorLogger;
import unnamed.g9;
import unnamed.vo0;

/**
 * Holds the application component and exposes it through a().
 */
public final class MyApplication extends Application implements vo0 {

    public final g9 componentHolder;
    public boolean _initialized = false;

    static {
        // Runs once when the class loads, before the constructor.
        System.loadLibrary("yrf");
        gho.z(true);
    }

    public MyApplication() {
        componentHolder = new g9(new ComponentFactory(10, this));
    }

    @Override
    public final Object a() {
        return componentHolder.a();
    }

    @Override
    public final void onCreate() {
        // This must run first because it calls super.onCreate.
        initializeOnce();

        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        // Startup errors are reported rather than thrown, so launch continues.
        try {
            AppStartup.start();
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * The flag limits component access to the first call.
     */
    public final void initializeOnce() {
        if (!_initialized) {
            _initialized = true;
            ApplicationComponent applicationComponent1 =
                    ((ApplicationComponent) componentHolder.a());
            applicationComponent1.getClass();
        }
        super.onCreate();
    }
}
