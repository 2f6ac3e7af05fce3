package com.sybelix.qc.ui.demo

import androidx.recyclerview.widget.DiffUtil
import app.user.model.Users as UserModel

class DemoItemDiffCallback : DiffUtil.ItemCallback<UserModel>() {
    override fun areItemsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        // Identity is userId alone, so a changed name or email on the same id animates as an
        // update, not a remove and insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UserModel, newItem: UserModel): Boolean {
        // Relies on UserModel equality; a field-wise data class equality makes any field change
        // rebind the row.
        return oldItem == newItem
    }
}
