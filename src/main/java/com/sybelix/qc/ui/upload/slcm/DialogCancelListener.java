/*
 * Dialog button listener that only cancels the dialog it belongs to. The int passed to the
 * constructor picks a switch branch, but every branch, including default, does the same cancel.
 */
package com.sybelix.qc.ui.upload.slcm;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. Values outside 0 to 8 fall to the default branch, so any int
     * is accepted and the dialog is still cancelled.
     */
    public final int listenerType;

    public DialogCancelListener(int i) {
        this.listenerType = i;
    }

    /**
     * The clicked-button argument i is never read; the result is the same whichever button fired.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.listenerType) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.cancel();
                return;
            case 8:
                // The profile screen's language dialog cancel: it cancels the dialog.
                dialogInterface.cancel();
                return;
            default:
                // The transaction screen's type dialog cancel: it cancels the dialog.
                dialogInterface.cancel();
                return;
        }
    }
}
