/*
 * Routes clicks on the ad listing screen to one of two static AdListingActivity handlers, passing
 * the activity captured at construction and the clicked view.
 */
package com.project.sybelix.ui.adListing;

import android.view.View;

// Dispatches view clicks to the activity handler selected by action.
public final class AdListingClickListener implements View.OnClickListener {
    public final int action;
    public final AdListingActivity activity;

    public AdListingClickListener(AdListingActivity adListingActivity, int action) {
        this.action = action;
        this.activity = adListingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AdListingActivity adListingActivity = this.activity;
        // Only code 0 picks an image; every other value, not just 1, submits, so an unexpected
        // code triggers a submission.
        switch (action) {
            case 0:
                AdListingActivity.onPickImageClick(adListingActivity, view);
                return;
            default:
                AdListingActivity.onSubmitClick(adListingActivity, view);
                return;
        }
    }
}
