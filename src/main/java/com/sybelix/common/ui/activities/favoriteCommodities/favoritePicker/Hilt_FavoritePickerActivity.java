/*
 * Sets the picker activity's glideRequestManager once, when the context first becomes available.
 * The constructor's listener calls inject, which casts the generated component to
 * ActivityComponentImpl and reads the singleton component's glideProvider.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker;

import com.sybelix.common.ui.base.BaseActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_FavoritePickerActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_FavoritePickerActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // A true flag makes later calls return early, so the provider is read only once.
    if (injected) {
      return;
    }
    injected = true;
    FavoritePickerComponent component = (FavoritePickerComponent) generatedComponent();
    FavoritePickerActivity favoritePickerActivity = (FavoritePickerActivity) this;
    // Field injection from the singleton-scoped provider.
    favoritePickerActivity.glideRequestManager =
        ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
  }
}
