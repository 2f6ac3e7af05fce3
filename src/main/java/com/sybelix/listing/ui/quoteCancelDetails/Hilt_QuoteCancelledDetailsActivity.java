/*
 * Injects QuoteCancelledDetailsActivity once a Context becomes available. It builds on
 * BaseActivity, which supplies generatedComponent and declares the inject method overridden here.
 */
package com.sybelix.listing.ui.quoteCancelDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QuoteCancelledDetailsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_QuoteCancelledDetailsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The flag turns repeat callbacks into no-ops. The cast requires the runtime class to be
        // QuoteCancelledDetailsActivity.
        if (!injected) {
            injected = true;
            ((QuoteCancelledDetailsEntryPoint) generatedComponent())
                    .injectQuoteCancelledDetailsActivity(((QuoteCancelledDetailsActivity) this));
        }
    }
}
