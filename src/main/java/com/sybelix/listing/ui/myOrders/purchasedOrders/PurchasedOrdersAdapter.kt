/*
 * Shows purchased orders in a RecyclerView. onCreateViewHolder inflates the order layout of
 * ListItemBinding and wraps it, with this adapter, in a PurchasedOrderViewHolder. onBindViewHolder
 * then fills that binding's views from the OrderListModel at the same position in items, whose
 * size is also the item count.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.databinding.ListItemBinding
import android.widget.TextView
import app.order.model2.OrderListModel
import com.sybelix.listing.R
import emptystate.EmptyStateHelper

class PurchasedOrdersAdapter(
    val items: ArrayList<OrderListModel>,
    val listener: PurchasedOrdersAction,
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only PurchasedOrderViewHolder,
        // whatever the viewType.
        val myHolder = holder as PurchasedOrderViewHolder
        // position stays within 0 until items.size, since getItemCount reports that size.
        val item = items[position]
        // list_item_order's views stand in ListItemBinding's kind-1 slots: textThird is text_name,
        // layoutExtra text_seller_name, file text_quantity, textFifth text_order_status.
        holder.binding.apply {
            (textSecond as TextView).text = "${cardRoot.context.getString(R.string.id)} ${item.oId}"
            (textThird as TextView).text = item.listingName
            (progress as TextView).text = CommonUtils.shortenAddress(item.listingLocation)
            (layoutExtra as TextView).text = item.sellerName
            (cardView as TextView).text = "₹  ${item.price}"
            (file as TextView).text = item.quantity
            (textFirst as TextView).text = "${item.deliveryTime} ${cardRoot.context.getString(R.string.days)}"
            (textFifth as TextView).text = item.status
            // Styling reads the context of the adapter held by the holder. When the adapter was
            // built with a null context, the status text is still set but left unstyled.
            myHolder.adapter.context?.let { it1 -> EmptyStateHelper.styleStatus(it1, item.status, textFifth) }
            // Local time formatting is used only from API 26 up; older devices show the raw
            // createdAt string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (textFourth as TextView).text = CommonUtils.toLocalTimeText(item.createdAt)
            }
            else {
                (textFourth as TextView).text = item.createdAt
            }
            (toolbarView as TextView).text = "₹ ${item.orderTotalPrice}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflateOrder(LayoutInflater.from(parent.context), parent)
        // Passing this adapter lets the bind step reach the adapter's context through the holder.
        return PurchasedOrderViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
