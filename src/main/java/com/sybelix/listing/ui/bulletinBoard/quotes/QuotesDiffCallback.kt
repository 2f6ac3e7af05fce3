/*
 * Tells DiffUtil whether two ProductOrderData rows are the same order and whether its contents
 * changed.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import androidx.recyclerview.widget.DiffUtil
import app.product.order.ProductOrderData

class QuotesDiffCallback: DiffUtil.ItemCallback<ProductOrderData>() {
        override fun areItemsTheSame(oldItem: ProductOrderData, newItem: ProductOrderData): Boolean {
            // Identity compares only _id, while the content check relies on ProductOrderData's own
            // equals.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: ProductOrderData, newItem: ProductOrderData): Boolean {
            return oldItem == newItem
        }
    }
