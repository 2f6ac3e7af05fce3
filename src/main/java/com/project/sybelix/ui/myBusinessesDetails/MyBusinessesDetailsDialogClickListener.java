/*
 * Dispatches a dialog button click to a static handler on MyBusinessesDetailsActivity chosen by
 * the stored action: 0 reaches onDialogConfirmClick, 1 onDialogCancelClick, anything else
 * onDialogCloseClick. Each handler gets the activity, the same AlertDialog and the clicked view.
 */
package com.project.sybelix.ui.myBusinessesDetails;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MyBusinessesDetailsDialogClickListener implements View.OnClickListener{
    public final int action;
    public final MyBusinessesDetailsActivity activity;
    public final AlertDialog dialog;


    public MyBusinessesDetailsDialogClickListener(MyBusinessesDetailsActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MyBusinessesDetailsActivity.onDialogConfirmClick(activity, dialog, view);
                break;
            case 1:
                MyBusinessesDetailsActivity.onDialogCancelClick(activity, dialog, view);
                break;
            // Values such as 2 or -1 land here.
            default:
                MyBusinessesDetailsActivity.onDialogCloseClick(activity, dialog, view);
                break;
        }
    }
}
