package com.sybelix.listing.ui.myOrders.salesOrders

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.databinding.ListItemBinding
import android.widget.TextView
import app.order.model2.OrderListModel
import emptystate.EmptyStateHelper

class SalesOrdersAdapter constructor(internal val orders: ArrayList<OrderListModel>,
                                     internal val listener: SalesOrdersAction,
                                     private val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflateOrder(LayoutInflater.from(parent.context), parent)
        return SalesOrderViewHolder(this, binding)
    }
    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds SalesOrderViewHolder, so
        // this cast holds.
        holder as SalesOrderViewHolder
        val order = orders[position]
        // list_item_order's views stand in ListItemBinding's kind-1 slots: textThird is text_name,
        // layoutExtra text_seller_name, file text_quantity, textFifth text_order_status.
        (holder.binding.textSecond as TextView).text = "ORDER ID: ${order.oId}"
        (holder.binding.textThird as TextView).text = order.listingName
        // The address is shortened so it fits the row. The full value stays in the order item.
        (holder.binding.progress as TextView).text = CommonUtils.shortenAddress(order.listingLocation)
        (holder.binding.file as TextView).text = order.quantity
        (holder.binding.cardView as TextView).text = "₹${order.price}"
        (holder.binding.layoutExtra as TextView).text = order.sellerName
        (holder.binding.textFirst as TextView).text = "${order.deliveryTime} days"
        (holder.binding.textFifth as TextView).text = order.status
        // Status styling needs a Context. With a null context the status keeps its plain text only.
        context?.let { EmptyStateHelper.styleStatus(it,
            order.status,
            holder.binding.textFifth
        )
        }
        // The local-time conversion is only used on API 26 and above. Older devices show the raw
        // createdAt string unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Local time for API 26 and above
            (holder.binding.textFourth as TextView).text = CommonUtils.toLocalTimeText(order.createdAt)
        } else {
            (holder.binding.textFourth as TextView).text = order.createdAt
        }
        // Both price and total are shown, with the same rupee prefix on each.
        (holder.binding.toolbarView as TextView).text = "₹${order.orderTotalPrice}"
    }
}
