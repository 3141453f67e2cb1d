package app.init;

import android.app.Application;

import app.community.impl.CommunityInjectorHolderImpl;
import app.community.model.CommunityInjectorHolder;
import app.focus.AccountStore;
import app.state.AppState;

import account.Account;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import models.User;


/**
 * Applies the saved account and the current user to global app state and crash reporting.
 */
public final class AppSetup {

    public final Application application;
    public final CommunityInjectorHolder callbacks;

    public AppSetup(Application application, CommunityInjectorHolder callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Writes the active account's access token into global app state.
     */
    public void restoreSession() {
        Account account = AccountStore.getActiveAccount(application);
        // With no saved account nothing changes, so any token already held in AppState stays.
        if (account == null) {
            return;
        }
        AppState.accessToken = account.accessToken;
        CommunityInjectorHolder callbacks = this.callbacks;
        long userId = account.userId;
        CommunityInjectorHolderImpl holder = (CommunityInjectorHolderImpl) callbacks;
    }

    /**
     * Publishes [user] into application state and passes its id to crash reporting as the user id.
     */
    public void applyUser(User user) {
        // The user is published before crash reporting is touched, so AppState holds the new user
        // even if a later step throws.
        AppState.currentUser = user;
        FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();
        // A null user yields the string "null", because String.valueOf receives a null Long. Crash
        // reports then carry that literal text.
        String userId = String.valueOf(user == null ? null : Long.valueOf(user.getUserId()));
        crashLogger.setUserId(userId);
    }
}
