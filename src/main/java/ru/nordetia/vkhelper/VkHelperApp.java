package ru.nordetia.vkhelper;

import android.content.Context;

import androidx.appcompat.widget.j1_2;

import f.k_2;

import app.base.GeneratedApplication;

import r3.a_2;

import unnamed.CustomizedExceptionHandler;

public final class VkHelperApp extends GeneratedApplication {
    @Override
    public void attachBaseContext(Context base) {
        a_2.e(this);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Installed before super.onCreate, so failures during the rest of startup also reach it.
        // It is given a fixed external storage path.
        java.lang.Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/storage/emulated/0/"));
        super.onCreate();
        k9.a_2.f_2 instance = k9.a_2.f;
        registerActivityLifecycleCallbacks(new k9.a_2.e_2(0, instance));
        // The stored theme value, or -1 when the key was never saved, is passed on before any
        // activity is created.
        k_2.z(this.getSharedPreferences("ru.nordetia.vkhelper.appPref", MODE_PRIVATE).getInt("defaultTheme", -1));
        j1_2.a = true;
    }
}
