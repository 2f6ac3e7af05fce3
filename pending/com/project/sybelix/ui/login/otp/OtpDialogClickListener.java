/*
 * Forwards a click to OtpFragment's dialog confirm or cancel handler, passing along the
 * AlertDialog captured when the listener was built.
 */
package com.project.sybelix.ui.login.otp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class OtpDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final AlertDialog dialog;
    public final OtpFragment fragment;

    public OtpDialogClickListener(OtpFragment fragment, AlertDialog dialog,
            int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects confirm; every other selector value, such as 1 or -1, falls through to
        // cancel.
        switch (selector) {
            case 0:
                OtpFragment.onDialogConfirmClicked(fragment, dialog, view);
                break;
            default:
                OtpFragment.onDialogCancelClicked(fragment, dialog, view);
        }
    }
}
