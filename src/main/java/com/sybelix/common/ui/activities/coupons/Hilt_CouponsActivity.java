/*
 * Registers a context-available listener that calls inject. The injected flag makes inject run
 * once, casting the component to CouponsComponent and this activity to CouponsActivity.
 */
package com.sybelix.common.ui.activities.coupons;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_CouponsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CouponsActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CouponsComponent component = (CouponsComponent) generatedComponent();
            CouponsActivity activity = (CouponsActivity) this;
            // The generated injector has no members to inject.
            component.getClass();
        }
    }
}
