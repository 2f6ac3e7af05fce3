/*
 * Callback that finishes the given activity when invoked, and does nothing if the activity is
 * null.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.app.Activity

class CollapsingToolbar11(private val activity: Activity?) : () -> Unit {
    public override fun invoke() {
        if (activity != null) {
            activity.finish();
        }
    }
}
