/*
 * Shows the given string resource as a long Snackbar on the settings fragment's current view.
 */
package app.settings.subscribe

import com.google.android.material.snackbar.Snackbar
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment

internal class ShowDeveloperMessageContinuation(
    private val fragment: SettingsFragment,
    private val message: Int
) {

    operator fun invoke() {
        // requireView throws when the fragment has no view, so SubscribeDeveloperContinuation
        // checks fragment.view before calling this.
        val view = fragment.requireView()
        Snackbar.make(view, view.context.getString(message), Snackbar.LENGTH_LONG).show()
    }
}
