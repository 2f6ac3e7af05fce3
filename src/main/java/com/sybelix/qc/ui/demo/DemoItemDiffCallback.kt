package com.sybelix.qc.ui.demo

import androidx.recyclerview.widget.DiffUtil
import app.user.model.Users

class DemoItemDiffCallback : DiffUtil.ItemCallback<Users>() {
    override fun areItemsTheSame(oldItem: Users, newItem: Users): Boolean {
        // Identity is userId alone, so a changed name or email on the same id animates as an
        // update, not a remove and insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Users, newItem: Users): Boolean {
        // Relies on Users equality; a field-wise data class equality makes any field change
        // rebind the row.
        return oldItem == newItem
    }
}
