/*
 * Holds one notification row's binding and its adapter. onDeleteClick requires the adapter's
 * listener to be a NotificationActivity. It posts NotificationMarkAsRead for the item's unique id,
 * then calls getUserStatus with the data and redirect path.
 */
package com.sybelix.common.ui.activities.notification

import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.databinding.ListItemNotificationDataBinding
import notification.NotificationDataModel

class NotificationViewHolder(
    val adapter: NotificationAdapter,
    val binding: ListItemNotificationDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun onDeleteClick(
            adapter: NotificationAdapter,
            currentItem: NotificationDataModel
        ) {
            // A null uniqueId or redirectPath becomes the string "null"; data itself must be
            // non-null or the !! below throws.
            val uniqueId = currentItem.data?.uniqueId.toString()
            val redirection = currentItem.data?.redirectPath.toString()
            val model = currentItem.data!!
            val activity = (adapter.listener as NotificationActivity)
            activity.viewModel.setStateEvent(
                NotificationMarkAsRead(
                    uniqueId
                )
            )
            activity.viewModel.getUserStatus(model, redirection)

        }
    }
}
