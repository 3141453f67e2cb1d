/*
 * Callback through which ActivityInjector passes the MainActivity to its generated component.
 */
package activity;

import ru.nordetia.vkhelper.ui.main.MainActivity;

public interface MainActivityConsumer {
    void onActivityAvailable(MainActivity activity);
}
