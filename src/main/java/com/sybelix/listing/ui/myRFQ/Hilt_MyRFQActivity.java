/*
 * Runs the activity's component lookup once, as soon as a context is available; the injected flag
 * makes any later call to inject do nothing.
 */
package com.sybelix.listing.ui.myRFQ;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_MyRFQActivity extends BaseActivity {

    public boolean injected;

    public Hilt_MyRFQActivity() {
        injected = false;
        // Registered in the constructor so the listener is already in place when the context
        // becomes available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // the component declares no members to inject
            MyRFQActivityComponent component = (MyRFQActivityComponent) generatedComponent();
            MyRFQActivity activity = (MyRFQActivity) this;
        }
    }
}
