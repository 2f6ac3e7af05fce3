/*
 * Abstract activity base that, once a context is available, runs inject() a single time, casting
 * the component from BaseActivity to QuoteSentDetailsComponent and this instance to
 * QuoteSentDetailsActivity.
 */
package com.sybelix.listing.ui.quoteSentDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QuoteSentDetailsActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_QuoteSentDetailsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag keeps later context events from repeating the casts.
        if (!injected) {
            injected = true;
            QuoteSentDetailsComponent component = (QuoteSentDetailsComponent) generatedComponent();
            QuoteSentDetailsActivity activity = (QuoteSentDetailsActivity) this;
            // the component declares no members to inject
            component.getClass();
        }
    }
}
