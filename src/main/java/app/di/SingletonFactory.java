/*
 * Provider whose get builds a fresh RetainedLifecycleImpl on every call, with no caching.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class SingletonFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
