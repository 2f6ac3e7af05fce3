/*
 * Handles the two buttons of a location dialog, with a mode chosen at construction: mode 0 opens
 * the system location settings through the tracker's context, and any other mode cancels the
 * dialog.
 */
package com.project.sybelix.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final LocationTracker locationTracker;
    public final int mode;

    public LocationDialogClickListener(LocationTracker locationTracker,int mode) {
        this.mode = mode;
        this.locationTracker = locationTracker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; only the mode set at construction decides the action.
        switch (mode){
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.locationTracker.context.startActivity(intent);
                break;
            default:
                dialog.cancel();
                break;
        }

    }
}
