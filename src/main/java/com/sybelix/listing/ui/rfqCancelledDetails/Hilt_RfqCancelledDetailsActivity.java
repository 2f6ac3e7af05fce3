/*
 * Abstract activity base that, once a context is available, runs inject() a single time, casting
 * the component from BaseActivity to RfqCancelledDetailsComponent and this instance to
 * RfqCancelledDetailsActivity.
 */
package com.sybelix.listing.ui.rfqCancelledDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_RfqCancelledDetailsActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_RfqCancelledDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag keeps later context events from repeating the casts.
        if (!injected) {
            injected = true;
            RfqCancelledDetailsComponent component = (RfqCancelledDetailsComponent) generatedComponent();
            RfqCancelledDetailsActivity activity = (RfqCancelledDetailsActivity) this;
            // the component declares no members to inject
            component.getClass();
        }
    }
}
