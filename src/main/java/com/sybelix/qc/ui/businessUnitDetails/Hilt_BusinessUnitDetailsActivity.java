package com.sybelix.qc.ui.businessUnitDetails;

import com.sybelix.common.ui.base.BaseActivity;


/**
 * Base for the business unit details screen; inject runs at most once per instance.
 */
public abstract class Hilt_BusinessUnitDetailsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BusinessUnitDetailsActivity() {
    // Index 3 selects this screen's injection path in the shared listener.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag stops a second inject call from repeating the component lookup.
    if (!injected) {
      injected = true;
      // The activity has no members to inject; only the casts and the null check remain.
      BusinessUnitDetailsComponent component = (BusinessUnitDetailsComponent) generatedComponent();
      BusinessUnitDetailsActivity activity = (BusinessUnitDetailsActivity) this;
      component.getClass();
    }
  }
}
