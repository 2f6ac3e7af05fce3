/*
 * Holds an activity-retained component for the lifetime of this view model. When the view model is
 * cleared, a LifecycleEntryPoint lookup on the component yields a RetainedLifecycleImpl, which is
 * told to dispatch onCleared.
 */
package inject;

import androidx.lifecycle.ViewModel;

import app.di.ApplicationComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentViewModel extends ViewModel  {

  public final ActivityRetainedComponent component;

  public ComponentViewModel(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public final void onCleared() {
    super.onCleared();
    ((RetainedLifecycleImpl) ((ApplicationComponent) com.google.gson.internal.a.w(LifecycleEntryPoint.class, component))
        .factoryProvider
        .get())
        .dispatchOnCleared();
  }
}
