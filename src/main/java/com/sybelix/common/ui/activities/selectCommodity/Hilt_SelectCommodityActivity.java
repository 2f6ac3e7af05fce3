/*
 * Base activity that fills SelectCommodityActivity's glideRequestManager from the singleton
 * component's Glide provider, once a context first becomes available.
 */
package com.sybelix.common.ui.activities.selectCommodity;

import com.sybelix.common.ui.base.BaseActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_SelectCommodityActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag limits injection to the first call, so later context callbacks keep the same
        // request manager.
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ActivityComponentImpl to reach
            // singletonComponent.glideProvider.
            SelectCommodityAdapterCallback hiltInterface = (SelectCommodityAdapterCallback) generatedComponent();
            ((SelectCommodityActivity) this).glideRequestManager = ((ActivityComponentImpl) hiltInterface).singletonComponent.glideProvider.get();
        }
    }

    public Hilt_SelectCommodityActivity() {
        // Injection waits for this callback, so glideRequestManager stays unset until a context
        // exists.
        this.addOnContextAvailableListener(context -> inject());
    }
}
