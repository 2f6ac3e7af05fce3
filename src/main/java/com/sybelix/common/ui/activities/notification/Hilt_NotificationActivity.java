package com.sybelix.common.ui.activities.notification;

import com.sybelix.common.ui.base.BaseActivity;

/**
 * Base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated activity.
 */
public abstract class Hilt_NotificationActivity extends BaseActivity {
  public Hilt_NotificationActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The second argument 16 is passed as is to ActivityInjector.
    addOnContextAvailableListener(context -> inject());
  }

  // Holds whether the component injection has occurred.
  public boolean injected = false;

  @Override
  public final void inject() {
    // The flag makes repeat calls do nothing.
    if (!injected) {
      injected = true;
      NotificationActivityEntryPoint notificationActivityEntryPoint =
          (NotificationActivityEntryPoint) generatedComponent();
      NotificationActivity activity = (NotificationActivity) this;
    }
  }
}
