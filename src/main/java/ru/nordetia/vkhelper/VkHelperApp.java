/*
 * Application startup: installs multidex, sets a process-wide crash handler, applies dynamic
 * colors, and restores the saved night mode.
 */
package ru.nordetia.vkhelper;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.material.color.DynamicColors;

import app.base.GeneratedApplication;


import unnamed.CustomizedExceptionHandler;

public final class VkHelperApp extends GeneratedApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so crashes during the base class's setup are also caught.
        java.lang.Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/storage/emulated/0/"));
        super.onCreate();
        DynamicColors.applyToActivitiesIfAvailable(this);
        // The default of -1 is MODE_NIGHT_FOLLOW_SYSTEM, used when no theme was saved.
        AppCompatDelegate.setDefaultNightMode(this.getSharedPreferences("ru.nordetia.vkhelper.appPref", MODE_PRIVATE).getInt("defaultTheme", -1));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
