/*
 * Base activity that joins Hilt: both constructors register an ActivityContextListener, so members
 * are injected once the context becomes available during onCreate. The ActivityComponentManager is
 * created lazily, at most once, under componentLock.
 */
package photos;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
	/**
	 * Volatile plus the lock give double-checked creation, so each activity gets exactly one ActivityComponentManager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Read and set by ActivityContextListener so injection happens once.
	 */
	public boolean injected = false;

	public InjectingActivity()
	{
		addOnContextAvailableListener(new ActivityContextListener(this));
	}

	public InjectingActivity(int contentLayoutId)
	{
		super(contentLayoutId);
		addOnContextAvailableListener(new ActivityContextListener(this));
	}

	@Override
	public final Object generatedComponent()
	{
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		// Each call delegates to the single manager's component.
		return componentManager.generatedComponent();
	}
}
