package inject;

import androidx.lifecycle.ViewModel;

import app.di.RetainedComponentImpl;
import components.ViewComponent;
import lifecycle.Disposable;

public final class ComponentViewModel extends ViewModel  {

  public final ViewComponent component;

  public ComponentViewModel(RetainedComponentImpl component) {
    this.component = component;
  }

  /**
   * Called once the view model is destroyed. Disposes the object held by the retained component's
   * factoryProvider.
   */
  @Override
  public final void onCleared() {
    super.onCleared();
    ((Disposable) ((RetainedComponentImpl) com.google.gson.internal.a.w(LifecycleEntryPoint.class, component))
        .factoryProvider
        .get())
        .dispose();
  }
}
