/*
 * Tells Paging how to diff seller records: rows match by documentId, and a matching row is rebound
 * when any field differs.
 */
package com.sybelix.trading.ui.myTrades.seller

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord

class SellerListDiffCallback : DiffUtil.ItemCallback<SellerListRecord>() {

    /**
     * Uses data-class style equality, so a change in any compared field counts as new content.
     */
    override fun areContentsTheSame(oldItem: SellerListRecord, newItem: SellerListRecord) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: SellerListRecord, newItem: SellerListRecord) =
        oldItem.documentId == newItem.documentId
}
