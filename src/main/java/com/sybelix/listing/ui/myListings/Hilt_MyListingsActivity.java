/*
 * Runs a one-time injection step for the listings activity when its context first becomes
 * available, using the component returned by the inherited generatedComponent.
 */
package com.sybelix.listing.ui.myListings;

import com.sybelix.common.ui.base.BaseActivity;


public abstract class Hilt_MyListingsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MyListingsActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      MyListingsActivityComponent component = (MyListingsActivityComponent) generatedComponent();
      MyListingsActivity myListingsActivity = (MyListingsActivity)this;
      component.getClass();
    }
  }
}
