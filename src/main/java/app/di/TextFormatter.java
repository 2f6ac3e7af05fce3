package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Makes the providers of the component's first bindings: a SwitchingProvider for the index,
 * wrapped so that it builds its binding once.
 */
public final class TextFormatter {
  public static final TextFormatter INSTANCE = new TextFormatter();

  public <T> Provider<T> create(AppComponent component, int id) {
    return DoubleCheck.provider(new SwitchingProvider<T>(component, id));
  }
}
