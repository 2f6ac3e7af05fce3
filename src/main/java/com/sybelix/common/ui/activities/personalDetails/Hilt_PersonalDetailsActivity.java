package com.sybelix.common.ui.activities.personalDetails;

import com.sybelix.common.ui.base.BaseActivity;

/**
 * Base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated activity.
 */
public abstract class Hilt_PersonalDetailsActivity extends BaseActivity {
  public Hilt_PersonalDetailsActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The second argument 17 is passed as is to ActivityInjector.
    addOnContextAvailableListener(context -> inject());
  }

  // Holds whether the component injection has occurred.
  public boolean injected = false;

  @Override
  public final void inject() {
    // The flag makes repeat calls do nothing.
    if (!injected) {
      injected = true;
      PersonalDetailsActivityEntryPoint personalDetailsActivityEntryPoint = (PersonalDetailsActivityEntryPoint) generatedComponent();
      PersonalDetailsActivity activity = (PersonalDetailsActivity) this;
    }
  }
}
