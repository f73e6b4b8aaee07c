/*
 * Application that forwards process-level framework callbacks to the plugin objects held in three
 * static collections of c_2: a_4 holding d_2, b_4 holding h, and c holding a. Each forwarding
 * callback calls super first, then walks the three collections in that order; attachBaseContext
 * and onCreate instead hand the application to c_2.d and c_2.c.
 */
package com.velsavex.jni;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import b.h.h.c_2;
import b.h.i.a;
import b.h.i.d_2;
import b.h.i.h;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so it is null until the application's onCreate has run.
     */
    public static MyApplication instance;

    // onConfigurationChanged callback
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (d_2 plugin : c_2.a_4.values()) {
            plugin.doOnConfigurationChanged(newConfig);
        }
        for (h plugin : c_2.b_4.values()) {
            plugin.doOnConfigurationChanged(newConfig);
        }
        for (a plugin : c_2.c.values()) {
            plugin.doOnConfigurationChanged(newConfig);
        }
    }
    // onLowMemory callback
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (d_2 plugin : c_2.a_4.values()) {
            plugin.doOnLowMemory();
        }
        for (h plugin : c_2.b_4.values()) {
            plugin.doOnLowMemory();
        }
        for (a plugin : c_2.c.values()) {
            plugin.doOnLowMemory();
        }
    }
    // onTerminate callback
    @Override
    public void onTerminate() {
        // Android does not call onTerminate on production devices, so plugins cannot depend on
        // doOnTerminate for cleanup.
        super.onTerminate();
        for (d_2 plugin : c_2.a_4.values()) {
            plugin.doOnTerminate();
        }
        for (h plugin : c_2.b_4.values()) {
            plugin.doOnTerminate();
        }
        for (a plugin : c_2.c.values()) {
            plugin.doOnTerminate();
        }
    }
    // onTrimMemory callback
    @Override
    public void onTrimMemory(int level) {
        // level is not passed on: every plugin gets the same doOnTrimMemory call whatever the trim
        // level.
        super.onTrimMemory(level);
        for (d_2 plugin : c_2.a_4.values()) {
            plugin.doOnTrimMemory();
        }
        for (h plugin : c_2.b_4.values()) {
            plugin.doOnTrimMemory();
        }
        for (a plugin : c_2.c.values()) {
            plugin.doOnTrimMemory();
        }
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so c_2.d(this) always precedes c_2.c(this)
        // below.
        c_2.d(this);
    }
    // onCreate callback
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("MyApplication", "native onCreate: doApplication");
        instance = this;
        c_2.c(this);
    }
}
