/*
 * Activity base that runs inject when the activity's context becomes available; the injected flag
 * makes the cast of generatedComponent to MyQuotesEntryPoint and of this to MyQuotesActivity
 * happen once, and either cast throws ClassCastException on a mismatch.
 */
package com.sybelix.listing.ui.myQuotes;

import com.sybelix.common.ui.base.BaseActivity;

import injectors.MyQuotesEntryPoint;

public abstract class Hilt_MyQuotesActivity extends BaseActivity {

    public Hilt_MyQuotesActivity() {
        // Registers the listener during construction, so injection happens before any later code
        // that needs the context.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injections; only the casts are left.
            MyQuotesEntryPoint entryPoint = (MyQuotesEntryPoint) generatedComponent();
            MyQuotesActivity activity = (MyQuotesActivity) this;
            entryPoint.getClass();
        }
    }
    public boolean injected = false;
}
