/*
 * Injection entry point that InjectingActivity's generated component is cast to.
 */
package photos;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;

public interface ActivityInjector {
	void inject(FullscreenPhotoActivity activity);
}
