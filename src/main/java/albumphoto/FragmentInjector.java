/*
 * Injection entry point that HiltFragment's generated component is cast to.
 */
package albumphoto;

import ru.nordetia.vkhelper.ui.main.user.photos.photos.AlbumPhotoListFragment;

public interface FragmentInjector {
	void inject(AlbumPhotoListFragment fragment);
}
