/*
 * Runs a suspend action, then picks a thanks or an error string depending on whether the action
 * threw. The message is shown only if the fragment's view still exists, and the display is
 * switched to the main dispatcher.
 */
package app.settings.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment

internal class SubscribeDeveloperContinuation(
    private val block: suspend () -> Unit,
    private val fragment: SettingsFragment
) {

    suspend operator fun invoke() {
        val messageId: Int = try {
            block()
            R.string.thanks_for_subscribing
        } catch (e: Exception) {
            R.string.unexpectedError
        }

        // The result is only shown while the fragment still has its view
        if (fragment.view != null) {
            // The Snackbar touches views, so it is shown on Main whatever dispatcher invoke runs
            // on.
            withContext(Dispatchers.Main) {
                ShowDeveloperMessageContinuation(fragment, messageId)()
            }
        }
    }
}
