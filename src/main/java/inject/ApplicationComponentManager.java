/*
 * Lazily builds and caches the AppComponent for one application instance. The first
 * generatedComponent call builds it under a lock. The volatile field and second null check let
 * later calls return it without locking, and they keep concurrent first calls from building two.
 */
package inject;

import app.di.AppComponent;
import com.project.sybelix.Hilt_SybeLixApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ApplicationComponentManager implements GeneratedComponentManager {

	public volatile AppComponent component;
	public final Object lock = new Object();
	public final Hilt_SybeLixApplication applicationHolder;

	public ApplicationComponentManager(Hilt_SybeLixApplication applicationHolder) {
		this.applicationHolder = applicationHolder;
	}

	@Override
	public final Object generatedComponent() {
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					// The component is built from the application's context module directly.
					ApplicationContextModule module = new ApplicationContextModule(applicationHolder);
					component = new AppComponent(module);
				}
			}
		}
		return component;
	}
}
