/*
 * Dispatches dialog button clicks on the profile screen to ProfileFragment, passing the fragment,
 * the dialog and the clicked view. Code 0 confirms logout, and any other code confirms the ad
 * listing subscription.
 */
package com.project.sybelix.ui.profile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Routes a dialog button click to the {@link ProfileFragment} handler selected by {@code action}.
 */
public final class ProfileDialogClickListener implements View.OnClickListener {
  public final int action;

  public final ProfileFragment fragment;

  public final AlertDialog dialog;

  public ProfileDialogClickListener(ProfileFragment fragment, AlertDialog dialog, int action) {
    this.action = action;
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Only code 0 is tested, so 1 and -1 both land in the subscription branch.
    switch (action) {
      case 0:
        ProfileFragment.confirmLogout(this.fragment, this.dialog, view);
        break;
      default:
        ProfileFragment.confirmAdListingSubscription(this.fragment, this.dialog, view);
        break;
    }
  }
}
