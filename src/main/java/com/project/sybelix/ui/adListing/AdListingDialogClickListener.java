/*
 * Routes AlertDialog button clicks to static AdListingActivity handlers that receive the dialog,
 * the activity and the clicked view. The three-argument constructor accepts any code. The
 * two-argument one fixes the code at 3, which falls to the default branch and calls
 * onDialogOkClick.
 */
package com.project.sybelix.ui.adListing;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dispatches dialog button clicks to the activity handler selected by action.
public final class AdListingDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final AdListingActivity activity;

    public AdListingDialogClickListener(AlertDialog alertDialog, AdListingActivity adListingActivity, int action) {
        this.action = action;
        this.dialog = alertDialog;
        this.activity = adListingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AlertDialog alertDialog = this.dialog;
        AdListingActivity adListingActivity = this.activity;
        // 0 is the camera option, 1 the gallery option, 2 settings, and 3 or any other value the
        // OK handler.
        switch (action) {
            case 0:
                AdListingActivity.onCameraOptionClick(alertDialog, adListingActivity, view);
                return;
            case 1:
                AdListingActivity.onGalleryOptionClick(alertDialog, adListingActivity, view);
                return;
            case 2:
                AdListingActivity.onSettingsClick(alertDialog, adListingActivity, view);
                return;
            default:
                AdListingActivity.onDialogOkClick(alertDialog, adListingActivity, view);
                return;
        }
    }

    /**
     * Shortcut for an OK-button listener; note that it takes the activity first, unlike the other
     * constructor.
     */
    public AdListingDialogClickListener(AdListingActivity adListingActivity, AlertDialog alertDialog) {
        this.action = 3;
        this.activity = adListingActivity;
        this.dialog = alertDialog;
    }
}
