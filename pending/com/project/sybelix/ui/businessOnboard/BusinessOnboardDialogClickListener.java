/*
 * Routes clicks inside an AlertDialog to static handlers that receive the dialog, the activity and
 * the clicked view, so each handler has both objects at hand. The camera and gallery choices go to
 * BusinessOnboardActivity$subscribeObservers$5, and the other three codes go to
 * BusinessOnboardActivity. The two constructors take the same three values in different orders and
 * set the same fields, so either one yields an identical listener.
 */
package com.project.sybelix.ui.businessOnboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dispatches dialog button clicks to the handler selected by action.
public final class BusinessOnboardDialogClickListener implements View.OnClickListener {
    /**
     * 0 is camera, 1 gallery, 2 success OK, 3 confirm GST delete, and any other value opens
     * settings.
     */
    public final int action;
    public final AlertDialog dialog;
    public final BusinessOnboardActivity activity;

    public BusinessOnboardDialogClickListener(AlertDialog alertDialog, BusinessOnboardActivity businessOnboardActivity, int i) {
        this.action = i;
        this.dialog = alertDialog;
        this.activity = businessOnboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BusinessOnboardActivity businessOnboardActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                BusinessOnboardActivity$subscribeObservers$5.onCameraClick(alertDialog, businessOnboardActivity, view);
                return;
            case 1:
                BusinessOnboardActivity$subscribeObservers$5.onGalleryClick(alertDialog, businessOnboardActivity, view);
                return;
            case 2:
                BusinessOnboardActivity.onSuccessDialogOk(alertDialog, businessOnboardActivity, view);
                return;
            case 3:
                BusinessOnboardActivity.onConfirmGstDelete(alertDialog, businessOnboardActivity, view);
                return;
            default:
                BusinessOnboardActivity.onOpenSettingsClick(alertDialog, businessOnboardActivity, view);
                return;
        }
    }

    /**
     * Differs from the first constructor only in the order of the activity and the dialog; the
     * action is still passed last.
     */
    public BusinessOnboardDialogClickListener(BusinessOnboardActivity businessOnboardActivity, AlertDialog alertDialog, int i) {
        this.action = i;
        this.activity = businessOnboardActivity;
        this.dialog = alertDialog;
    }
}
