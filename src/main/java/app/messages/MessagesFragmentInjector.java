/*
 * Component contract that injects a MessagesFragment's fields after it attaches.
 */
package app.messages;

import ru.nordetia.vkhelper.ui.main.user.messages.MessagesFragment;

public interface MessagesFragmentInjector {

    void inject(MessagesFragment messagesFragment);
}
