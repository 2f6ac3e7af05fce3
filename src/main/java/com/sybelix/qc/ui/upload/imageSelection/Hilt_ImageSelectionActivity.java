/*
 * Base for the image selection activity. It injects once its context becomes available, casting
 * the generated component to ImageSelectionComponent and this object to the concrete activity.
 */
package com.sybelix.qc.ui.upload.imageSelection;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_ImageSelectionActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ImageSelectionActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    // com.sybelix.common.ui.base.BaseActivity
    public final void inject() {
        // Later calls return here, so injection happens at most once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ImageSelectionComponent imageSelectionComponent = (ImageSelectionComponent) generatedComponent();
        ImageSelectionActivity activity = (ImageSelectionActivity) this;
        imageSelectionComponent.getClass();
    }
}
