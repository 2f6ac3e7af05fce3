/*
 * Click listener for the logout dialog's buttons. It passes the activity, the dialog and the
 * clicked view to one of two LaunchpadActivity handlers.
 */
package com.project.sybelix.ui.launchpad;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class LaunchpadDialogClickListener implements View.OnClickListener {
   public final int dialogAction;
   public final LaunchpadActivity activity;
   public final AlertDialog dialog;

   public LaunchpadDialogClickListener(LaunchpadActivity activity, AlertDialog dialog, int dialogAction) {
      this.dialogAction = dialogAction;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 confirms the logout; every other value, such as 1 or -1, routes to the cancel
      // handler.
      switch (this.dialogAction) {
         case 0:
            LaunchpadActivity.onLogoutConfirmed(this.activity, this.dialog, view);
            return;
         default:
            LaunchpadActivity.onLogoutCancelled(this.activity, this.dialog, view);
      }
   }
}
