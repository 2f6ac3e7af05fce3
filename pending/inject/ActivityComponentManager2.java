/*
 * Lazily fetches and caches the activity-retained component of one activity. The component comes
 * from a ComponentViewModel obtained through ViewModelProvider with a ViewModelFactory, so it
 * lives as long as that view model.
 */
package inject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** Java component manager. */
public final class ActivityComponentManager2 implements GeneratedComponentManager {
	public final ComponentActivity activity;
	public final ComponentActivity owner;
	public volatile ActivityRetainedComponent component;
	public final Object componentLock = new Object();

	public ActivityComponentManager2(ComponentActivity activity) {
		this.activity = activity;
		owner = activity;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets later calls skip the lock, and the inner
		// check stops concurrent first calls from both fetching.
		if (component == null) {
			synchronized (componentLock) {
				if (component == null) {
					ComponentViewModel viewModel = new ViewModelProvider(
						activity, new ViewModelFactory(
							owner
						)
					).get(
						ComponentViewModel.class
					);
					this.component = viewModel.component;
				}
			}
		}
		return this.component;
	}
}
