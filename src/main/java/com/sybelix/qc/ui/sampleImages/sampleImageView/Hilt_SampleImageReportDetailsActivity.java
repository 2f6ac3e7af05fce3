/*
 * Base for the sample image report details activity. It injects dependencies once, when its
 * context becomes available, by casting the generated component to
 * SampleImageReportDetailsComponent and this object to the concrete activity.
 */
package com.sybelix.qc.ui.sampleImages.sampleImageView;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_SampleImageReportDetailsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SampleImageReportDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    // com.sybelix.common.ui.base.BaseActivity
    public final void inject() {
        // This guard keeps repeated calls, from the listener or elsewhere, from injecting a second
        // time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SampleImageReportDetailsComponent sampleImageReportDetailsComponent = (SampleImageReportDetailsComponent) generatedComponent();
        SampleImageReportDetailsActivity activity = (SampleImageReportDetailsActivity) this;
        sampleImageReportDetailsComponent.getClass();
    }
}
