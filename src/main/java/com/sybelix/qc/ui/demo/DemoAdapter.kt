/*
 * Displays Users rows in a RecyclerView. ListAdapter diffs each submitted list with
 * DemoItemDiffCallback. onCreateViewHolder inflates an ItemUserBinding for each new row, and
 * onBindViewHolder fills that row's three labelled text fields from the item at its position.
 */
package com.sybelix.qc.ui.demo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import databinding.ItemUserBinding
import app.user.model.Users

class DemoAdapter:  ListAdapter<Users, DemoViewHolder>(
    DemoItemDiffCallback()
) {
    override fun onBindViewHolder(holder: DemoViewHolder, position: Int) {
        val currentCat = getItem(position)
        holder.binding.apply {
            textName.text = "Name : ${ currentCat.name}"
            textEmail.text = "Email : ${ currentCat.email}"
            textGender.text = "Gender : ${ currentCat.gender}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DemoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays out
        // the holder.
        return DemoViewHolder(
            ItemUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
