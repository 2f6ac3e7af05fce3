/*
 * Dialog button handler whose clickType picks the action. Type 0 opens the system location source
 * settings through the tracker's context; any other type cancels the dialog.
 */
package com.sybelix.listing.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
  public final int clickType;

  public final LocationTracker owner;

  public LocationDialogListener(LocationTracker owner, int clickType) {
    this.clickType = clickType;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Every non-zero type returns right after cancel, so only type 0 reaches the settings intent.
    switch (clickType) {
      default:
        dialog.cancel();
        return;
      case 0:
        break;
    }
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    Context context = this.owner.context;
    context.startActivity(intent);
  }
}
