/*
 * Application subclass that builds a Hilt ApplicationComponentManager when constructed and serves
 * its component through generatedComponent(). On class load it loads the native library "yrf" and
 * calls gho.z(true). onCreate first fetches the component once and runs super.onCreate, then calls
 * AppStartup.start, reporting any exception through FileUtils2 so startup carries on.
 */
package com.dravodex.imgconverter.helper.more.extra;

import android.app.Application;

import bin.ghost.gho;

import unnamed.AppStartup;
import unnamed.ApplicationComponent;
import unnamed.ComponentFactory;
import unnamed.FileUtils2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the application component and exposes it through generatedComponent().
 */
public final class MyApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentHolder;
    public boolean _initialized = false;

    static {
        // This runs once, when the class loads, before the constructor.
        System.loadLibrary("yrf");
        gho.z(true);
    }

    public MyApplication() {
        componentHolder = new ApplicationComponentManager(new ComponentFactory(10, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // initializeOnce itself calls super.onCreate, so onCreate must not call it again.
        initializeOnce();

        FileUtils2 errorLogger = FileUtils2.INSTANCE;
        // Exceptions from startup are caught and reported, so the app keeps running.
        try {
            AppStartup.start();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    public final void initializeOnce() {
        // The flag limits the component fetch to the first call; super.onCreate still runs on
        // every call.
        if (!_initialized) {
            _initialized = true;
            ApplicationComponent applicationComponent1 =
                    ((ApplicationComponent) componentHolder.generatedComponent());
            // Calling getClass() throws NullPointerException if the component is null.
            applicationComponent1.getClass();
        }
        super.onCreate();
    }
}
