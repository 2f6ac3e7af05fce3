/*
 * Closes a bottom sheet dialog when one of its views is clicked, or hands the click to a screen's
 * own handler, depending on the integer fixed at construction.
 */
package com.sybelix.common.ui.activities.myTeam.active

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.transaction.TransactionFragment

// Shared click handler for the bottom sheets of several screens; caseIndex picks the screen.
class DismissDialogListener(
    private val bottomDialog: BottomSheetDialog,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Values 0 to 12 only dismiss the dialog; 13 hands the dialog and the clicked view to
        // MyBusinessesActivity's handler, and any other value, negatives included, goes to
        // TransactionFragment's handler.
        when (caseIndex) {
            0 -> bottomDialog.dismiss()
            1 -> bottomDialog.dismiss()
            2 -> bottomDialog.dismiss()
            3 -> bottomDialog.dismiss()
            4 -> bottomDialog.dismiss()
            5 -> bottomDialog.dismiss()
            6 -> bottomDialog.dismiss()
            7 -> bottomDialog.dismiss()
            8 -> bottomDialog.dismiss()
            9 -> bottomDialog.dismiss()
            10 -> bottomDialog.dismiss()
            11 -> bottomDialog.dismiss()
            12 -> bottomDialog.dismiss()
            13 -> MyBusinessesActivity.onDismissBottomSheetClick(bottomDialog, v)
            else -> TransactionFragment.onDismissBottomSheetClick(bottomDialog, v)
        }
    }

}
