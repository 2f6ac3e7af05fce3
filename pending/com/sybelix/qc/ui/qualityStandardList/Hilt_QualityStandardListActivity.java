package com.sybelix.qc.ui.qualityStandardList;

import com.sybelix.common.ui.base.BaseActivity;
import com.sybelix.qc.ui.addBusinessUnitDetails.ContextAvailableListener;

/**
 * Injection runs at most once; the flag guards repeat calls.
 */
public abstract class Hilt_QualityStandardListActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QualityStandardListActivity() {
    // Hooks injection to the moment the context becomes available.
    addOnContextAvailableListener(new ContextAvailableListener(this, 9));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    QualityStandardListComponent component = (QualityStandardListComponent) generatedComponent();
    QualityStandardListActivity activity = (QualityStandardListActivity) this;
  }
}
