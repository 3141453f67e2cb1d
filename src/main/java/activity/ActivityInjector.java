/*
 * Injects an activity's dependencies once, when its context first becomes available, by handing
 * the activity to its generated component through MainActivityConsumer.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ru.nordetia.vkhelper.ui.main.MainActivity;

public class ActivityInjector implements OnContextAvailableListener {
    public final BaseInjectableActivity activity;

    public ActivityInjector(BaseInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag stops later context callbacks from injecting again. The casts require
        // the component to implement MainActivityConsumer and the activity to be a MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityConsumer) activity.generatedComponent()).onActivityAvailable((MainActivity) activity);
        }
    }
}
