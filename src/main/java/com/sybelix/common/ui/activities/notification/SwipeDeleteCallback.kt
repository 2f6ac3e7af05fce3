/*
 * Handles a swiped notification row by asking for delete confirmation in a dialog. onSwiped stores
 * the row position on the activity, reads that notification's _id, then builds and shows a
 * non-cancelable dialog and labels its title, text, icon and buttons. The Yes button gets a
 * DispatchingClickListener with the id and the dialog; the No button gets a SwitchedClickListener
 * with the dialog and the activity. The row is removed from the adapter's list right after the
 * dialog is shown, before either button is pressed.
 */
package com.sybelix.common.ui.activities.notification

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources
import com.sybelix.common.R.style as StyleRes
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class SwipeDeleteCallback(val activity: NotificationActivity) :
    SwipeToDeleteCallback(activity) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        // activity.selectedPosition must be a valid index into both activity.notifications and the
        // adapter's items, since both are accessed at this position.
        activity.selectedPosition = viewHolder.position
        val uniqueId = activity.notifications[activity.selectedPosition]._id
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
            activity,
            StyleRes.MaterialAlertDialog_Rounded
        )
        materialAlertDialogBuilder.setView(
            LayoutInflater.from(activity).inflate(LayoutRes.dialog_cancel_subscription, null)
        )
        materialAlertDialogBuilder.create().also { dialog ->
            dialog.setCancelable(false)
            // The dialog is shown before the lookups below because views set with setView are only
            // attached once it is shown; before that findViewById returns null and the !! calls
            // would throw.
            if (!dialog.isShowing) {
                dialog.show()
            }
            dialog.findViewById<MaterialTextView>(IdRes.dialogTitle)!!.text =
                activity.getString(StringResources.delete_confirmation)
            dialog.findViewById<MaterialTextView>(IdRes.dialogDescription)!!.text =
                activity.getString(StringResources.delete_notification_msg)
            dialog.findViewById<CircleImageView>(IdRes.dialogIcon)
                ?.setImageResource(DrawableResources.icon_delete_big)
            val cancel = dialog.findViewById<MaterialButton>(IdRes.dialogButtonCancel)
            val ok = dialog.findViewById<MaterialButton>(IdRes.dialogButtonOk)
            ok?.text = activity.getString(StringResources.text_yes)
            cancel?.text = activity.getString(StringResources.text_No)
            ok?.setOnClickListener(
                DispatchingClickListener(
                    activity,
                    9,
                    uniqueId,
                    dialog
                )
            )
            cancel?.setOnClickListener(
                SwitchedClickListener(
                    14,
                    dialog,
                    activity
                )
            )
            activity.notificationListAdapter.items.removeAt(activity.selectedPosition)
            activity.notificationListAdapter.notifyItemRemoved(activity.selectedPosition)

        }


    }
}
