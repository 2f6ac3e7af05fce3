/*
 * Fills the activity's glideRequestManager once, as soon as its context becomes available. The
 * constructor registers a listener that calls inject, and inject reads the value from the
 * singleton component's glideProvider.
 */
package com.sybelix.common.ui.activities.favoriteCommodities;

import com.sybelix.common.ui.base.BaseActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_FavoriteCommoditiesActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_FavoriteCommoditiesActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // Repeat calls return here, so the field is assigned at most once per activity instance.
    if (injected) {
      return;
    }
    injected = true;
    FavoriteCommoditiesComponent component = (FavoriteCommoditiesComponent) generatedComponent();
    FavoriteCommoditiesActivity favoriteCommoditiesActivity = (FavoriteCommoditiesActivity) this;
    // Field injection from the singleton-scoped provider.
    favoriteCommoditiesActivity.glideRequestManager =
        ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
  }
}
