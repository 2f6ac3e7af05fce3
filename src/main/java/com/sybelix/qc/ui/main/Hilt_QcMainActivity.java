/*
 * Base activity that injects a Glide request manager into QcMainActivity, triggered by a listener
 * the constructor registers to run when a context becomes available.
 */
package com.sybelix.qc.ui.main;

import com.sybelix.common.ui.base.BaseActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_QcMainActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_QcMainActivity() {
        super();
        // Register a callback early when the context is available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag is never reset, so repeated callbacks or direct calls inject only once per
        // instance.
        if (!injected) {
            injected = true;
            QcMainComponent component = (QcMainComponent) generatedComponent();
            ((QcMainActivity) this).glideRequestManager = ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
        }
    }
}
