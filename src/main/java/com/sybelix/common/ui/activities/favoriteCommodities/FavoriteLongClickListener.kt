/*
 * Handles a long press on a favorite row by asking the user to confirm a delete in a dialog. It
 * reads the row's id from the adapter's filtered list and inflates a rounded Material dialog from
 * a shared confirmation layout. It shows the dialog, then fills in the title, description, icon
 * and yes/no texts. The yes button gets a DispatchingClickListener built with the dialog, code 5,
 * the id and the activity. The no button gets a DismissDialogClickListener with code 8.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.DismissDialogClickListener
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class FavoriteLongClickListener(
    val adapter: FavoriteCommoditiesAdapter,
    val holder: FavoriteCommodityViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // The position is read when the press happens, so the id matches the list currently
        // filtered, even if rows moved after binding.
        val id: String = adapter.filteredItems[holder.absoluteAdapterPosition]._id
        val item: FavoriteCommoditiesCallback = adapter.activity
        val MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(item as FavoriteCommoditiesActivity, R.style.MaterialAlertDialog_Rounded)
        // Inflates the dialog layout into the builder and creates the dialog
        val alertDialog: AlertDialog = MaterialAlertDialogBuilder.setView(LayoutInflater.from(item).inflate(R.layout.dialog_cancel_subscription, null)).create()
        alertDialog.setCanceledOnTouchOutside(true)
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        // The views are looked up only after show, because the dialog's content exists only then;
        // the !! calls throw if the layout lacks these ids.
        alertDialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!.text =
            item.getString(R.string.delete_confirmation)
        alertDialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!.text =
            item.getString(R.string.delete_favorite_message)
        alertDialog.findViewById<CircleImageView>(R.id.dialogIcon)?.setImageResource(R.drawable.icon_delete_big)
        val MaterialButton = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
        val MaterialButton2 = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
        MaterialButton2?.text = item.getString(R.string.text_yes)
        MaterialButton?.text = item.getString(R.string.text_No)
        MaterialButton2?.setOnClickListener(
            DispatchingClickListener(
                alertDialog,
                5,
                id,
                item
            )
        )
        MaterialButton?.setOnClickListener(DismissDialogClickListener(alertDialog, 8))
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true
    }

}
