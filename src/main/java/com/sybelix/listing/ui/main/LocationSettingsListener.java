/*
 * Dialog button listener whose action picks the reaction. Action 0 opens the system
 * location-source settings through the owning LocationTracker's context, and any other value
 * cancels the dialog.
 */
package com.sybelix.listing.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final int action;

    public final LocationTracker owner;

    public LocationSettingsListener(LocationTracker owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.context.startActivity(intent);
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }

}
