/*
 * Joins one hard-coded group ID through the settings fragment's groups repository when invoked.
 */
package app.settings.subscribe

import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment

internal class GroupJoinContinuation(private val fragment: SettingsFragment) {
    suspend operator fun invoke() {
        fragment.groupsRepository.joinGroup(181732921L)
    }
}
