/*
 * Activity base that runs a one-time entry-point step: the constructor registers a listener that
 * calls inject once a context is available.
 */
package com.sybelix.listing.ui.businessDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_ListingBusinessDetailsActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_ListingBusinessDetailsActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Setting the flag first means later context callbacks skip this block.
      injected = true;
      BusinessDetailsEntryPoint entryPoint = (BusinessDetailsEntryPoint) generatedComponent();
      ListingBusinessDetailsActivity _innerTmp = (ListingBusinessDetailsActivity) this;
      entryPoint.getClass();
    }
  }
}
