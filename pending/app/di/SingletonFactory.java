package app.di;

import components.RetainedLifecycleHolder;
import inject.InstanceProvider;

/**
 * Returns a new holder on every call; any single-instance behaviour comes from the wrapper around
 * it.
 */
public final class SingletonFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleHolder();
    }
}
