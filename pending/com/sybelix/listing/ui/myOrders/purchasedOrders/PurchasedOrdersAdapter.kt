package com.sybelix.listing.ui.myOrders.purchasedOrders

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import app.databinding.ListItemBinding
import app.order.PurchasedOrderItem
import emptystate.EmptyStateHelper

class PurchasedOrdersAdapter(
    val items: ArrayList<PurchasedOrderItem>,
    val listener: PurchasedOrdersAction,
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PurchasedOrderViewHolder.
        val myHolder = holder as PurchasedOrderViewHolder
        val item = items[position]
        holder.binding.apply {
            textSecond.text = "${cardRoot.context.getString(R.string.id)} ${item.orderId}"
            layoutExtra.text = item.productName
            progress.text = CommonUtils.shortenAddress(item.deliveryAddress)
            textThird.text = item.sellerName
            cardView.text = "₹  ${item.amount}"
            textField.text = item.deliveryDate
            textFirst.text = "${item.deliveryDays} ${cardRoot.context.getString(R.string.days)}"
            textOrderStatus.text = item.status
            // Status styling is skipped when the adapter was built with a null context.
            myHolder.adapter.context?.let { it1 -> EmptyStateHelper.styleStatusText(it1, item.status, textOrderStatus) }
            // Local time formatting is used only from API 26 up; older devices show the raw
            // orderDate string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textFourth.text = CommonUtils.toLocalTimeText(item.orderDate)
            }
            else {
                textFourth.text = item.orderDate
            }
            toolbarView.text = "₹ ${item.totalPrice}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Called without attachToParent, so the view is inflated with the parent's layout params.
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PurchasedOrderViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        // Counts the shared list directly, so callers must notify the adapter after changing it.
        return items.size
    }
}
