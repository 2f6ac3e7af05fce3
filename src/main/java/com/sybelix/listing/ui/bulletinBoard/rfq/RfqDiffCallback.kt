/*
 * Tells DiffUtil how to compare ProductOrderSummary rows: items match when their _id is equal, and
 * a matched row is redrawn only when the two objects differ by equals.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq

import androidx.recyclerview.widget.DiffUtil
import app.product.order.ProductOrderSummary

class RfqDiffCallback : DiffUtil.ItemCallback<ProductOrderSummary>() {


        override fun areItemsTheSame(oldItem: ProductOrderSummary, newItem: ProductOrderSummary): Boolean {
                return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: ProductOrderSummary , newItem: ProductOrderSummary): Boolean {
                return oldItem == newItem
        }


}
