package app.settings.subscribe

import app.focus.ViewMessages
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment

internal class ShowDeveloperMessageContinuation(
    private val fragment: SettingsFragment,
    private val message: Int
) {

    operator fun invoke() {
        // Throws if the view is gone, which is why the caller checks first.
        val view = fragment.requireView()
        ViewMessages.show(view, view.context.getString(message))
    }
}
