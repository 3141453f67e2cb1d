package app.ui.sheets;

import ru.nordetia.vkhelper.ui.main.subscription.SubscriptionDialog;

/**
 * The object returned by generatedComponent() in InjectableBottomSheet is cast to this type, so it must implement
 * it.
 */
public interface SubscriptionDialogInjector {
    void injectSubscriptionDialog(SubscriptionDialog subscriptionDialog);
}
