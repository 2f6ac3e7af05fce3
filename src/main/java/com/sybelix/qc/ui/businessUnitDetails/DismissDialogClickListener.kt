/*
 * Closes an AlertDialog from a click keyed by an action id: ids 21 and 22 cancel it and every
 * other id dismisses it, so a tap always closes the dialog.
 */
package com.sybelix.qc.ui.businessUnitDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The view passed to onClick is never used; only actionId chooses between cancel and dismiss.
 */
class DismissDialogClickListener(val dialog: AlertDialog, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // Ids 0 to 20 and 23 to 28 all dismiss, the same result as the else branch.
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()
            }
            8 -> {
                dialog.dismiss()
            }
            9 -> {
                dialog.dismiss()
            }
            10 -> {
                dialog.dismiss()
            }
            11 -> {
                dialog.dismiss()
            }
            12 -> {
                dialog.dismiss()
            }
            13 -> {
                dialog.dismiss()
            }
            14 -> {
                dialog.dismiss()
            }
            15 -> {
                dialog.dismiss()
            }
            16 -> {
                dialog.dismiss()
            }
            17 -> {
                dialog.dismiss()
            }
            18 -> {
                dialog.dismiss()
            }
            19 -> {
                dialog.dismiss()
            }
            20 -> {
                dialog.dismiss()
            }
            21 -> {
                // Cancelling runs any cancel listener set on the dialog before dismissing it,
                // which a plain dismiss does not, so ids 21 and 22 are the only ones that reach
                // such a listener.
                dialog.cancel()
            }
            22 -> {
                dialog.cancel()
            }
            23 -> {
                dialog.dismiss()
            }
            24 -> {
                dialog.dismiss()
            }
            25 -> {
                dialog.dismiss()
            }
            26 -> {
                dialog.dismiss()
            }
            27 -> {
                dialog.dismiss()
            }
            28 -> {
                dialog.dismiss()
            }
            else -> {
                // Negative ids and ids above 28 land here and still dismiss.
                dialog.dismiss()
            }
        }
    }
}
