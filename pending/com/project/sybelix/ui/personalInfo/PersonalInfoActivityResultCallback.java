/*
 * Dispatches results from activity-result launchers to one of four static PersonalInfoActivity
 * handlers, chosen by a fixed action code, so one class can serve several launchers.
 */
package com.project.sybelix.ui.personalInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Routes an activity result to the {@link PersonalInfoActivity} handler selected by {@code action}.
 */
public final class PersonalInfoActivityResultCallback implements ActivityResultCallback {
  /**
   * Set once at construction: 0 is gallery, 1 is camera, 2 is camera permission, and any other
   * value is storage permission.
   */
  public final int action;

  public final PersonalInfoActivity activity;

  public PersonalInfoActivityResultCallback(PersonalInfoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object p0) {
    switch (action) {
      case 0:
        PersonalInfoActivity.onGalleryResult(activity, (ActivityResult) p0);
        break;
      case 1:
        PersonalInfoActivity.onCameraResult(activity, (ActivityResult) p0);
        break;
      case 2:
        // Permission launchers deliver a Map rather than an ActivityResult, so pairing a code with
        // the wrong launcher throws ClassCastException at this cast.
        PersonalInfoActivity.onCameraPermissionResult(activity, (Map) p0);
        break;
      default:
        PersonalInfoActivity.onStoragePermissionResult(activity, (Map) p0);
        break;
    }
  }
}
