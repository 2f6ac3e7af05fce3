/*
 * Dialog click handler whose behaviour is fixed by action: 0 opens the system location settings
 * through the tracker's context, and any other value cancels the dialog.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

import android.content.DialogInterface;
import android.content.Intent;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LocationTracker locationTracker;

    public LocationSettingsDialogListener(LocationTracker locationTracker, int i) {
        this.action = i;
        this.locationTracker = locationTracker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // The action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS, and the
                // button index passed to onClick is ignored.
                this.locationTracker.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
