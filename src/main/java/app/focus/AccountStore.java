package app.focus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.Account;

/**
 * The saved accounts and which one is active, kept in the app's preferences: the accounts as a
 * Gson list under "accounts", the active one's user id under "activeAccountId" (the key that
 * ProfileFragment also writes when the switcher returns an account).
 */
public final class AccountStore {

    public static final String PREFS = "ru.nordetia.vkhelper.appPref";
    public static final String KEY_ACCOUNTS = "accounts";
    public static final String KEY_ACTIVE_ACCOUNT_ID = "activeAccountId";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static List<Account> allAccounts(Context context) {
        String json = prefs(context).getString(KEY_ACCOUNTS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Account[].class)));
    }

    private static void putAccounts(Context context, List<Account> accounts) {
        prefs(context).edit().putString(KEY_ACCOUNTS, new Gson().toJson(accounts)).apply();
    }

    /** The saved accounts other than the active one: those the account switcher offers. */
    public static List<Account> getAccounts(Context context) {
        Long activeId = getActiveAccountId(context);
        List<Account> accounts = allAccounts(context);
        List<Account> others = new ArrayList<>();
        for (Account account : accounts) {
            if (activeId == null || account.userId != activeId) {
                others.add(account);
            }
        }
        return others;
    }

    /** Adds the account, or replaces the saved one with the same user id. */
    public static void saveAccount(Context context, Account account) {
        List<Account> accounts = allAccounts(context);
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).userId == account.userId) {
                accounts.set(i, account);
                putAccounts(context, accounts);
                return;
            }
        }
        accounts.add(account);
        putAccounts(context, accounts);
    }

    /** Removes the saved account with this user id; the active id is left as it is. */
    public static void removeAccount(Context context, long userId) {
        List<Account> accounts = allAccounts(context);
        List<Account> kept = new ArrayList<>();
        for (Account account : accounts) {
            if (account.userId != userId) {
                kept.add(account);
            }
        }
        putAccounts(context, kept);
    }

    public static Long getActiveAccountId(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(KEY_ACTIVE_ACCOUNT_ID) ? prefs.getLong(KEY_ACTIVE_ACCOUNT_ID, 0L) : null;
    }

    /** Makes the account with this user id the active one; null leaves no account active. */
    public static void setActiveAccountId(Context context, Long userId) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (userId != null) {
            editor.putLong(KEY_ACTIVE_ACCOUNT_ID, userId);
        } else {
            editor.remove(KEY_ACTIVE_ACCOUNT_ID);
        }
        editor.apply();
    }

    /** The saved account that is active, or null when none is. */
    public static Account getActiveAccount(Context context) {
        Long activeId = getActiveAccountId(context);
        if (activeId == null) {
            return null;
        }
        for (Account account : allAccounts(context)) {
            if (account.userId == activeId) {
                return account;
            }
        }
        return null;
    }
}
