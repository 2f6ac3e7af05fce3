/*
 * Closes a dialog and pops the fragment's navigation back stack on click. Actions 0 and 1 pop
 * first and then dismiss, while 2 and any other value dismiss first; every branch does both.
 */
package com.sybelix.qc.ui.upload.slcm

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

class DialogBackClickListener(
    val dialog: AlertDialog,
    val fragment: QcUploadSLCMFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * Accepts the same arguments in fragment-first order and delegates to the primary constructor.
     */
    constructor(
        fragment: QcUploadSLCMFragment,
        dialog: AlertDialog,
        action: Int
    ) : this(dialog, fragment, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().popBackStack()
                dialog.dismiss()
            }
            1 -> {
                fragment.findNavController().popBackStack()
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
            else -> {
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
