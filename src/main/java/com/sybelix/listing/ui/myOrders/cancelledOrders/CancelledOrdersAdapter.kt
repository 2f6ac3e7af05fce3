/*
 * Feeds the cancelled-orders RecyclerView from a list of strings. It sizes the list from that list
 * and creates each row's holder from ListItemBinding.
 */
package com.sybelix.listing.ui.myOrders.cancelledOrders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

class CancelledOrdersAdapter: RecyclerView.Adapter<CancelledOrdersViewHolder>() {

    /**
     * Assigning a new list calls no notify method, so the fragment fills it before attaching the
     * adapter.
     */
    var items: ArrayList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelledOrdersViewHolder {
        val binding = ListItemBinding.inflateOrder(LayoutInflater.from(parent.context), parent)
        return CancelledOrdersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CancelledOrdersViewHolder, position: Int) {
        val item: String = items[position]

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
