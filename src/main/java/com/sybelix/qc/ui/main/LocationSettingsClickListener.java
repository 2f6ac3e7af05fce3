/*
 * Dialog button handler where actionType picks the action: 0 opens the system location source
 * settings through the service's context, and any other value cancels the dialog.
 */
package com.sybelix.qc.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final int actionType;
    public final LocationTrackingService service;

    public LocationSettingsClickListener(LocationTrackingService service, int actionType) {
        this.actionType = actionType;
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Example: a listener built with actionType 1 ignores the clicked button index i and just
        // calls cancel.
        switch (this.actionType) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.service.context.startActivity(intent);
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
