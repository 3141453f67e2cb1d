package photos;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.a_2;

public abstract class InjectingActivity extends BaseActivity implements GeneratedComponentManager
{
	/**
	 * Volatile plus the lock give double-checked creation, so each activity gets exactly one a_2.
	 */
	public volatile a_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public InjectingActivity()
	{
		// Injection is deferred until the context is available.
		addContextAvailableListener(new ActivityContextListener(this));
	}

	public InjectingActivity(int contentLayoutId)
	{
		super(contentLayoutId);
		addContextAvailableListener(new ActivityContextListener(this));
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
					componentManager = new a_2(this);
				}
			}
		}
		return componentManager.d();
	}
}
