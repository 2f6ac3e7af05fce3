package com.sybelix.listing.ui.myOrders.salesOrders

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.databinding.ListItemBinding
import app.order.PurchasedOrderItem
import utils.setPillText

class SalesOrdersAdapter constructor(internal val orders: ArrayList<PurchasedOrderItem>,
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
        holder.binding.textSecond.text = "ORDER ID: ${order.orderId}"
        holder.binding.layoutExtra.text = order.productName
        // The address is shortened so it fits the row. The full value stays in the order item.
        holder.binding.progress.text = CommonUtils.shortenAddress(order.address)
        holder.binding.textThird.text = order.quantity
        holder.binding.cardView.text = "₹${order.price}"
        holder.binding.textField.text = order.buyerName
        holder.binding.textFirst.text = "${order.deliveryDays} days"
        holder.binding.textOrderStatus.text = order.orderStatus
        // Pill styling needs a Context. With a null context the status keeps its plain text only.
        context?.let { setPillText(it,
            order.orderStatus,
            holder.binding.textOrderStatus
        )
        }
        // The local-time conversion is only used on API 26 and above. Older devices show the raw
        // orderDate string unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Local time for API 26 and above
            holder.binding.textFourth.text = CommonUtils.toLocalTimeText(order.orderDate)
        } else {
            holder.binding.textFourth.text = order.orderDate
        }
        // Both price and totalAmount are shown, with the same rupee prefix on each.
        holder.binding.toolbarView.text = "₹${order.totalAmount}"
    }
}
