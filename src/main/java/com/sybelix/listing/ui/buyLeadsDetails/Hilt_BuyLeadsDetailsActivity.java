/*
 * Activity base whose constructor registers a context-available listener that calls inject. The
 * injected flag makes the entry-point step run only once.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_BuyLeadsDetailsActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_BuyLeadsDetailsActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Casting requires the inherited generatedComponent result to implement
      // BuyLeadsDetailsEntryPoint.
      BuyLeadsDetailsEntryPoint entryPoint = (BuyLeadsDetailsEntryPoint) generatedComponent();
      BuyLeadsDetailsActivity _innerTmp = (BuyLeadsDetailsActivity) this;
      entryPoint.getClass();
    }
  }
}
