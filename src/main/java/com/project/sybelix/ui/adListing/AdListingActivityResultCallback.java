/*
 * Shares one callback class among four activity-result registrations on the ad listing screen. The
 * code fixed at construction picks both the static AdListingActivity handler and the cast for the
 * incoming result. Codes 0 and 1 expect an ActivityResult for camera and gallery; 2 and any other
 * value expect a Map for storage and camera permission.
 */
package com.project.sybelix.ui.adListing;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

// Dispatches activity results to the activity handler selected by action.
public final class AdListingActivityResultCallback implements ActivityResultCallback {
    public final int action;
    public final AdListingActivity activity;

    public AdListingActivityResultCallback(AdListingActivity adListingActivity, int action) {
        this.action = action;
        this.activity = adListingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int action = this.action;
        AdListingActivity adListingActivity = this.activity;
        // These codes differ from the onboarding callback, where 0 is gallery and 1 camera, so
        // codes cannot be copied between the two screens.
        switch (action) {
            case 0:
                AdListingActivity.onCameraResult(adListingActivity, (ActivityResult) result);
                return;
            case 1:
                AdListingActivity.onGalleryResult(adListingActivity, (ActivityResult) result);
                return;
            case 2:
                AdListingActivity.onStoragePermissionResult(adListingActivity, (Map) result);
                return;
            default:
                AdListingActivity.onCameraPermissionResult(adListingActivity, (Map) result);
                return;
        }
    }
}
