/*
 * Click handler for the location-settings dialog that picks its action from the index given when
 * it was built.
 */
package com.sybelix.common.ui.activities.termsConditions;

import android.content.DialogInterface;
import android.content.Intent;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public final int which;

    public final LocationService service;

    public LocationDialogListener(LocationService instance, int which) {
        this.which = which;
        this.service = instance;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
       // The stored index decides, not the button id passed in: 0 opens the system location
       // settings through the service's context, and any other value cancels the dialog.
       switch (this.which) {
        case 0:
            Intent positiveListener = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            service.context.startActivity(positiveListener);
            break;
        default:
            dialog.cancel();
            break;
        }
    }
}
