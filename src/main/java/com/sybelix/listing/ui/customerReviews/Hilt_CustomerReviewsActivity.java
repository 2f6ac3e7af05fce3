/*
 * Base for the reviews activity that runs a one-time injection step as soon as a context becomes
 * available. The step casts the generated component and this object to their concrete types.
 */
package com.sybelix.listing.ui.customerReviews;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_CustomerReviewsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_CustomerReviewsActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag turns repeat calls into no-ops; either cast throws ClassCastException if the
    // runtime type differs.
    if (!injected) {
      injected = true;
      CustomerReviewsComponent component = (CustomerReviewsComponent) generatedComponent();
      CustomerReviewsActivity activity = (CustomerReviewsActivity) this;
      component.getClass();
    }
  }
}
