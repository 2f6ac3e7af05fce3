/*
 * Dispatches view clicks to one of four static PersonalInfoActivity handlers picked by a fixed
 * action code, passing along the activity and the clicked view.
 */
package com.project.sybelix.ui.personalInfo;

import android.view.View;

/**
 * Routes a click to the {@link PersonalInfoActivity} handler selected by {@code action}.
 */
public final class PersonalInfoClickListener implements View.OnClickListener {
  public final int action;

  public final PersonalInfoActivity activity;

  public PersonalInfoClickListener(PersonalInfoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        PersonalInfoActivity.onForceUpdateClick(activity, view);
        break;
      case 1:
        PersonalInfoActivity.onFavoritePickerClick(activity, view);
        break;
      case 2:
        PersonalInfoActivity.onPickImageClick(activity, view);
        break;
      // Any code other than 0 to 2, negatives included, falls through to the submit handler.
      default:
        PersonalInfoActivity.onSubmitClick(activity, view);
        break;
    }
  }
}
