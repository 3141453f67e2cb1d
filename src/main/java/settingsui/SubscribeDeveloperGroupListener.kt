/*
 * Handles the join-developer-group click: it logs an analytics event and starts a coroutine on the
 * fragment's view lifecycle that runs the join through the two continuation classes.
 */
package settingsui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.community.model.CommunityInjectorHolder
import app.settings.subscribe.GroupJoinContinuation
import app.settings.subscribe.SubscribeDeveloperContinuation
import kotlinx.coroutines.launch
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment

/** Settings "join the developer group": groups.join, then a snackbar with the outcome. */
class SubscribeDeveloperGroupListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.analytics, "settings_subscribe_dev_group_click", null, 2, null)
        // Tied to the view lifecycle, so the work is cancelled when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The join is passed as a lambda, so SubscribeDeveloperContinuation decides when, or
            // whether, it runs.
            SubscribeDeveloperContinuation({ GroupJoinContinuation(fragment)() }, fragment)()
        }
    }
}
