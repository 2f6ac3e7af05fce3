/*
 * Opens a confirmation dialog when the bound view is clicked and wires its two buttons. An
 * actionType of 0 inflates the cancel layout, and its OK button gets a DispatchingClickListener
 * carrying the document id of data. Any other value inflates the modify layout, and its OK button
 * gets a MultiActionClickListener. In both cases the cancel button gets a
 * DismissDialogClickListener, and a tap outside closes the dialog.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R.id as Ids
import com.sybelix.trading.R.layout as Layouts
import com.sybelix.trading.R.style as Styles

class BidDialogClickListener(
    private val fragment: BidDetailsFragment,
    private val data: TorneToListData,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (actionType) {
            0 -> {
                val dialog: AlertDialog
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        Styles.MaterialAlertDialog_Rounded
                    )
                val customAlertDialogView: View = LayoutInflater.from(fragment.context)
                    .inflate(Layouts.dialog_cancel_torneto, null)
                builder.setView(customAlertDialogView)
                dialog = builder.create()
                // show() comes before the findViewById calls because the dialog's content, and so
                // its buttons, is only installed once the dialog is shown; earlier lookups would
                // return null.
                dialog.show()
                // The buttons are nullable, so if the layout lacks either id, that button gets no
                // listener.
                val buttonOk: MaterialButton? = dialog.findViewById(Ids.dialogButtonOk)
                val buttonCancel: MaterialButton? = dialog.findViewById(
                    Ids.dialogButtonCancel
                )
                dialog.setCanceledOnTouchOutside(true)
                // Action type 0 is not among 4, 10, 22 or 23, so this button dismisses the dialog
                // rather than cancelling it.
                buttonCancel?.setOnClickListener(DismissDialogClickListener(dialog, 0))
                buttonOk?.setOnClickListener(
                    DispatchingClickListener(
                        fragment,
                        27,
                        data.documentId,
                        dialog
                    )
                )
            }
            else -> {
                val dialog: AlertDialog
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        Styles.MaterialAlertDialog_Rounded
                    )
                val customAlertDialogView: View = LayoutInflater.from(fragment.context)
                    .inflate(Layouts.dialog_modify_torneto, null)
                builder.setView(customAlertDialogView)
                dialog = builder.create()
                dialog.show()
                val buttonOk: MaterialButton? = dialog.findViewById(Ids.dialogButtonOk)
                val buttonCancel: MaterialButton? = dialog.findViewById(Ids.dialogButtonCancel)
                dialog.setCanceledOnTouchOutside(true)
                // As with type 0, type 1 falls to the else branch, so this button calls dismiss().
                buttonCancel?.setOnClickListener(DismissDialogClickListener(dialog, 1))
                buttonOk?.setOnClickListener(
                    MultiActionClickListener(
                        0,
                        fragment,
                        dialog
                    )
                )
            }
        }
    }
}
