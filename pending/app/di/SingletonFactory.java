package app.di;

import components.RetainedLifecycleHolder;
import javax.inject.Provider;

/**
 * Returns a new holder on every call; any single-instance behaviour comes from the wrapper around
 * it.
 */
public final class SingletonFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleHolder();
    }
}
