package com.sybelix.listing.ui.location;

import com.sybelix.common.ui.base.BaseActivity;

/**
 * Hilt base for ChooseLocationActivity; the constructor registers a context-available listener
 * that runs inject.
 */
public abstract class Hilt_ChooseLocationActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ChooseLocationActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The injected flag makes inject run once, even if the context listener fires again.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and activity types.
      LocationComponent component = (LocationComponent) this.generatedComponent();
      ChooseLocationActivity activity = (ChooseLocationActivity) this;
    }
  }
}
