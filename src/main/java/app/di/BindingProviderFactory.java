package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Makes the providers of the component's first bindings: a SwitchingProvider for the index,
 * wrapped so that it builds its binding once.
 */
public final class BindingProviderFactory {
  public static final BindingProviderFactory INSTANCE = new BindingProviderFactory();

  public <T> Provider<T> create(AppComponent component, int id) {
    return DoubleCheck.provider(new SwitchingProvider<T>(component, id));
  }
}
