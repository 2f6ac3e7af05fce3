/*
 * Injects the report-details activity once, when its context first becomes available. The
 * injection takes the Glide request manager from the singleton component's provider and stores it
 * on the activity.
 */
package com.sybelix.qc.ui.qcReportDetails;

import app.di.ActivityComponentImpl;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QcReportDetailsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QcReportDetailsActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // Guards against a second injection if the context listener fires again.
    if (injected) {
      return;
    }
    injected = true;
    QcReportDetailsComponent component = (QcReportDetailsComponent) generatedComponent();
    QcReportDetailsActivity activity = (QcReportDetailsActivity) this;
    activity.glideRequestManager = ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
  }
}
