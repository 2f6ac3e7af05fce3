/*
 * Click listener that cancels the clicked dialog, whichever button was pressed.
 */
package com.sybelix.listing.business.domain.utils;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
