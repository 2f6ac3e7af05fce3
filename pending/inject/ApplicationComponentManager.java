package inject;

import app.di.AppComponent;
import app.logging.RtspRequest;

import com.afollestad.assent.rationale.a;
import com.project.sybelix.Hilt_SybeLixApplication;
import com.razorpay.e1;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ApplicationComponentManager implements GeneratedComponentManager {

	public volatile AppComponent component;
	public final Object lock = new Object();
	public final a applicationHolder;

	public ApplicationComponentManager(a applicationHolder) {
		this.applicationHolder = applicationHolder;
	}

	@Override
	public final Object generatedComponent() {
		// Built lazily and at most once under the lock. Volatile makes the finished component
		// visible to other threads.
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					a holder = applicationHolder;
					// The request receives the module, but the component is built from the module directly.
					RtspRequest request = new RtspRequest(1);
					// holder.d must be the Hilt_SybeLixApplication, or this cast throws
					// ClassCastException.
					e1 module = new e1(
						(Hilt_SybeLixApplication) holder.d
					);
					request.applicationModule = module;
					component = new AppComponent(module);
				}
			}
		}
		return component;
	}
}
