/*
 * Abstract activity base that, once a context is available, runs inject() a single time, casting
 * the component from BaseActivity to RfqSentDetailsComponent and this instance to
 * RfqSentDetailsActivity.
 */
package com.sybelix.listing.ui.rfqSentDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_RfqSentDetailsActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_RfqSentDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag keeps later context events from repeating the casts.
        if (!injected) {
            injected = true;
            RfqSentDetailsComponent component = (RfqSentDetailsComponent) generatedComponent();
            RfqSentDetailsActivity activity = (RfqSentDetailsActivity) this;
            // the component declares no members to inject
            component.getClass();
        }
    }
}
