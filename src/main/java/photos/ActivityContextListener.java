/*
 * When the activity's context becomes available, injects the owning activity's members through its
 * generated component, cast to FullscreenPhotoActivity.
 */
package photos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ru.nordetia.vkhelper.ui.FullscreenPhotoActivity;

public class ActivityContextListener implements OnContextAvailableListener
{
	public final InjectingActivity owner;

	public ActivityContextListener(InjectingActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onContextAvailable(Context context)
	{
		// The owner's injected flag makes repeat callbacks do nothing.
		if (!owner.injected)
		{
			owner.injected = true;
			ActivityInjector injector = (ActivityInjector)owner.generatedComponent();
			injector.inject((FullscreenPhotoActivity)owner);
		}
	}
}
