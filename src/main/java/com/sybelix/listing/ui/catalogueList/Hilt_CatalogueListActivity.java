/*
 * Activity base that calls inject once a context is available. The injected flag makes the
 * entry-point cast run only once per instance.
 */
package com.sybelix.listing.ui.catalogueList;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_CatalogueListActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_CatalogueListActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Requires the inherited component to implement CatalogueListEntryPoint.
      CatalogueListEntryPoint entryPoint = (CatalogueListEntryPoint) generatedComponent();
      CatalogueListActivity _innerTmp = (CatalogueListActivity) this;
      entryPoint.getClass();
    }
  }
}
