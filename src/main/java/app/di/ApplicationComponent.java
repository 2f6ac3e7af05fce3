package app.di;

import javax.inject.Provider;

/**
 * Component that keeps the context module and a provider of retained lifecycle holders.
 */
public final class ApplicationComponent extends AbstractFragmentComponent {
    public final Provider factoryProvider;
    /**
     * Reference to itself, held so generated code can reach this component through a field.
     */
    public final ApplicationComponent selfComponent = this;
    public final AppComponent contextModule;

    public ApplicationComponent(AppComponent contextModule) {
        this.contextModule = contextModule;
        // The factory is wrapped by dagger.internal.DoubleCheck.provider; the factory alone returns a new holder on
        // each call.
        this.factoryProvider = dagger.internal.DoubleCheck.provider(new SingletonFactory());
    }

    /** Builds the activity component of one activity over this retained component. */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponentImpl(contextModule, selfComponent);
            }
        };
    }

    /** The holder made by the wrapped factory; the retained view model clears it. */
    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) factoryProvider.get();
    }
}
