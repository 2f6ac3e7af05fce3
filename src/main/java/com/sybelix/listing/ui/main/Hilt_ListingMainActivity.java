/*
 * Activity base that injects its subclass once. A listener registered in the constructor runs
 * inject when a context becomes available, and inject copies the object from the singleton
 * component's glideProvider into ListingMainActivity's glide field. The injected flag stops repeat
 * callbacks from injecting twice.
 */
package com.sybelix.listing.ui.main;

import app.di.ActivityComponentImpl;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_ListingMainActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ListingMainActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ListingMainComponent component = (ListingMainComponent) this.generatedComponent();
      ((ListingMainActivity) this).glide =
          ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
    }
  }
}
