/*
 * Closes the AlertDialog it was given whenever the view it is attached to is clicked. The selector
 * passed in at construction picks a branch, but every branch, including else, makes the same
 * dismiss call, so the selector never changes what happens.
 */
package com.sybelix.listing.ui.createBusinessListing.specificationDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The dialog and selector are fixed at construction, so each click on any view sharing this
 * listener acts on the same dialog instance.
 */
class DismissDialogClickListener(
    val dialog: AlertDialog,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (selector) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            11 -> dialog.dismiss()
            12 -> dialog.dismiss()
            13 -> dialog.dismiss()
            14 -> dialog.dismiss()
            15 -> dialog.dismiss()
            16 -> dialog.dismiss()
            17 -> dialog.dismiss()
            18 -> dialog.dismiss()
            19 -> dialog.dismiss()
            20 -> dialog.dismiss()
            21 -> dialog.dismiss()
            22 -> dialog.dismiss()
            23 -> dialog.dismiss()
            24 -> dialog.dismiss()
            25 -> dialog.dismiss()
            26 -> dialog.dismiss()
            27 -> dialog.dismiss()
            28 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
            }
        }
    }
}
