/*
 * Injection entry point that HiltFragment casts its generated component to.
 */
package ui.profile;

import ru.nordetia.vkhelper.ui.main.user.profile.ProfileFragment;

public interface ProfileFragmentInjector {
    void inject(ProfileFragment profileFragment);
}
