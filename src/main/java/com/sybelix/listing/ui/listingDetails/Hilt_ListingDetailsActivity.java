/*
 * Base for the listing details activity that runs a one-time injection step once a context is
 * available. The step casts the generated component and this object to their concrete types.
 */
package com.sybelix.listing.ui.listingDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_ListingDetailsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ListingDetailsActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag turns repeat calls into no-ops; either cast throws ClassCastException on a
    // mismatched type.
    if (!injected) {
      injected = true;
      ListingDetailsComponent component = (ListingDetailsComponent) generatedComponent();
      ListingDetailsActivity activity = (ListingDetailsActivity) this;
      component.getClass();
    }
  }
}
