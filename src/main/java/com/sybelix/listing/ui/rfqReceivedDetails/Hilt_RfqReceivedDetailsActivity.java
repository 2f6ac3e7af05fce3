/*
 * Abstract activity base that, once a context is available, runs inject() a single time, casting
 * the component from BaseActivity to RfqReceivedDetailsComponent and this instance to
 * RfqReceivedDetailsActivity.
 */
package com.sybelix.listing.ui.rfqReceivedDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_RfqReceivedDetailsActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_RfqReceivedDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag keeps later context events from repeating the casts.
        if (!injected) {
            injected = true;
            RfqReceivedDetailsComponent component = (RfqReceivedDetailsComponent) generatedComponent();
            RfqReceivedDetailsActivity activity = (RfqReceivedDetailsActivity) this;
            // the component declares no members to inject
            component.getClass();
        }
    }
}
