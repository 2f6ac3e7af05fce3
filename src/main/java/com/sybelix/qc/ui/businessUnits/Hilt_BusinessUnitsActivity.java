/*
 * Runs injection for the business units activity when its context becomes available, and reads the
 * Glide request manager from the singleton component's provider.
 */
package com.sybelix.qc.ui.businessUnits;

import app.di.ActivityComponentImpl;

import com.sybelix.common.ui.base.BaseActivity;


/**
 * Base for the business units screen; inject sets the activity's glideRequestManager field exactly once.
 */
public abstract class Hilt_BusinessUnitsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BusinessUnitsActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component is both a BusinessUnitsComponent and an
      // ActivityComponentImpl.
      BusinessUnitsComponent component = (BusinessUnitsComponent) generatedComponent();
      ((BusinessUnitsActivity) this).glideRequestManager =
              ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
    }
  }
}
