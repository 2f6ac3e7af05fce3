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
        // The factory is wrapped by dagger.internal.a.a; the factory alone returns a new holder on
        // each call.
        this.factoryProvider = dagger.internal.DoubleCheck.provider(new SingletonFactory());
    }
}
