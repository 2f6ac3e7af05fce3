/*
 * Injects QuoteReceivedDetailsActivity when its Context becomes available. It relies on
 * BaseActivity for generatedComponent and for the inject method it overrides.
 */
package com.sybelix.listing.ui.quoteReceivrdDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QuoteReceivedDetailsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_QuoteReceivedDetailsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
             public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The flag keeps repeated callbacks from injecting again. The cast requires the runtime
        // class to be QuoteReceivedDetailsActivity.
        if (!injected) {
            injected = true;
            ((QuoteReceivedDetailsEntryPoint) generatedComponent()).injectQuoteReceivedDetailsActivity(((QuoteReceivedDetailsActivity) this));
        }
    }
}
