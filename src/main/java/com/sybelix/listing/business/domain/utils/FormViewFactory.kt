package com.sybelix.listing.business.domain.utils

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * Builds and reads the views of the server-defined forms (listing, RFQ, quote and order forms).
 */
object FormViewFactory {

    /**
     * Lets the user pick one of [options] for a dropdown field titled [title]. The current value is
     * preselected (none when it is not among the options); the pick is written into [target] and
     * closes the dialog.
     */
    fun showSingleChoiceDialog(
        options: ArrayList<String>,
        selected: String,
        title: String,
        target: MaterialAutoCompleteTextView
    ) {
        MaterialAlertDialogBuilder(target.context)
            .setTitle(title)
            .setSingleChoiceItems(options.toTypedArray(), options.indexOf(selected)) { dialog, which ->
                target.setText(options[which], false)
                dialog.dismiss()
            }
            .show()
    }
}
