package app.comments;

import android.app.Application;
import android.content.Context;

import q8.w0_2;

public final class ContextHolder {

    public final Context context;

    /**
     * Keeps the application context, whose lifetime is the whole process, rather than the
     * Application passed in.
     */
    public ContextHolder(Application app) {
        Context applicationContext = app.getApplicationContext();
        w0_2.d(applicationContext, "app.applicationContext");
        this.context = applicationContext;
    }
}
