package com.project.sybelix.ui.adListing;

import android.view.View;

// Dispatches view clicks to the activity handler selected by action.
public final class AdListingClickListener implements View.OnClickListener {
    /**
     * 0 opens the image picker; any other value submits the form.
     */
    public final int action;
    public final AdListingActivity activity;

    public AdListingClickListener(AdListingActivity adListingActivity, int i) {
        this.action = i;
        this.activity = adListingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdListingActivity adListingActivity = this.activity;
        switch (i) {
            case 0:
                AdListingActivity.onPickImageClick(adListingActivity, view);
                return;
            default:
                AdListingActivity.onSubmitClick(adListingActivity, view);
                return;
        }
    }
}
