/*
 * One callback class serves five activity-result registrations on the onboarding screen. The int
 * fixed at construction picks which static BusinessOnboardActivity handler gets the result, and
 * the result object is cast to the type that handler expects. Codes 0, 1 and any value above 3
 * carry an ActivityResult, while codes 2 and 3 carry a Map.
 */
package com.project.sybelix.ui.businessOnboard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

// Dispatches activity results to the activity handler selected by action.
public final class BusinessOnboardActivityResultCallback implements ActivityResultCallback {
    /**
     * Fixed per instance: 0 is gallery, 1 camera, 2 camera permission, 3 storage permission, and
     * any other value address.
     */
    public final int action;
    public final BusinessOnboardActivity activity;

    public BusinessOnboardActivityResultCallback(BusinessOnboardActivity businessOnboardActivity, int i) {
        this.action = i;
        this.activity = businessOnboardActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.action;
        BusinessOnboardActivity businessOnboardActivity = this.activity;
        // The cast happens at dispatch, so pairing a code with a launcher of the wrong output type
        // throws ClassCastException when the result arrives; for example, action 2 receiving an
        // ActivityResult.
        switch (i) {
            case 0:
                BusinessOnboardActivity.onGalleryResult(businessOnboardActivity, (ActivityResult) obj);
                return;
            case 1:
                BusinessOnboardActivity.onCameraResult(businessOnboardActivity, (ActivityResult) obj);
                return;
            case 2:
                BusinessOnboardActivity.onCameraPermissionResult(businessOnboardActivity, (Map) obj);
                return;
            case 3:
                BusinessOnboardActivity.onStoragePermissionResult(businessOnboardActivity, (Map) obj);
                return;
            default:
                BusinessOnboardActivity.onAddressResult(businessOnboardActivity, (ActivityResult) obj);
                return;
        }
    }
}
