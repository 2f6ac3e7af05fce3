/*
 * Dispatches clicks on buttons inside an AlertDialog to one of seven static PersonalInfoActivity
 * handlers. Each handler receives the dialog the button belongs to, the activity and the clicked
 * view.
 */
package com.project.sybelix.ui.personalInfo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Routes a dialog button click to the {@link PersonalInfoActivity} handler selected by {@code action}.
 */
public final class PersonalInfoDialogClickListener implements View.OnClickListener {
  public final int action;

  public final PersonalInfoActivity activity;

  public final AlertDialog dialog;

  public PersonalInfoDialogClickListener(PersonalInfoActivity activity, AlertDialog dialog, int action) {
    this.action = action;
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * This constructor takes the same three values as the one above in a different parameter order
   * and stores them identically, so either can build an equivalent listener.
   */
  public PersonalInfoDialogClickListener(AlertDialog dialog, PersonalInfoActivity activity, int action) {
    this.action = action;
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Handlers always take the dialog first, then the activity, then the view, whichever
    // constructor built this listener.
    switch (action) {
      case 0:
        PersonalInfoActivity.onCompleteProfileContinueClick(this.dialog, this.activity, view);
        break;
      case 1:
        PersonalInfoActivity.onCompleteProfileSkipClick(this.dialog, this.activity, view);
        break;
      case 2:
        PersonalInfoActivity.onCameraOptionClick(this.dialog, this.activity, view);
        break;
      case 3:
        PersonalInfoActivity.onGalleryOptionClick(this.dialog, this.activity, view);
        break;
      case 4:
        PersonalInfoActivity.onExitConfirmClick(this.dialog, this.activity, view);
        break;
      case 5:
        PersonalInfoActivity.onLogoutConfirmClick(this.dialog, this.activity, view);
        break;
      // Codes of 6 or more, and negative codes, all reach the permission-settings handler.
      default:
        PersonalInfoActivity.onPermissionSettingsClick(this.dialog, this.activity, view);
        break;
    }
  }
}
