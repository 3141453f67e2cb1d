package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Encapsulates concrete ad implementation (AdMob, MyTarget).
 */
public interface AdProvider {

    void initialize(final Context context);

    /**
     * Implementations differ: MyTargetAdProvider destroys everything here, including the listener.
     */
    void pause();

    /** Loads a new banner ad */
    void reload();

    /**
     * Both implementations clear the listener in destroy, so set it again afterwards.
     */
    void setListener(final Function1<? super AdState, Unit> listener);

    void destroy();

    /**
     * reload and pause act on the banner created last.
     */
    View createBanner(final Activity activity, final ViewGroup container);

    /** The ad should be loaded before with {@link #load(Context)} */
    void show(Activity activity);

    /**
     * Initializes and loads the fullscreen ad
     */
    void load(final Context context);
}
