/*
 * Abstract Application base that gets its component from an ApplicationComponentManager built with
 * this application. onCreate fetches the component at most once, before the framework's onCreate
 * runs. generatedComponent delegates to the same manager.
 */
package com.project.sybelix;

import android.app.Application;

import app.di.InjectorContract;

import inject.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SybeLixApplication extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(this);

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before the cast below, so a later onCreate skips this block even if the
      // cast threw.
      injected = true;
      InjectorContract component = (InjectorContract) componentManager.generatedComponent();
      // Throws ClassCastException unless this instance is a SybeLixApplication.
      SybeLixApplication application = (SybeLixApplication) this;
      component.getClass();
    }
    super.onCreate();
  }
}
