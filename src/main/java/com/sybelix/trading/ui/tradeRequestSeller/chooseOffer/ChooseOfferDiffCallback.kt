/*
 * Lets a RecyclerView list diff ChooseOfferDomain items: rows count as the same item when
 * documentId matches, and are redrawn only when the whole objects differ by equals.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain

class ChooseOfferDiffCallback : DiffUtil.ItemCallback<ChooseOfferDomain>() {
    override fun areItemsTheSame(
        oldItem: ChooseOfferDomain,
        newItem: ChooseOfferDomain,
    ): Boolean = oldItem.documentId == newItem.documentId

    override fun areContentsTheSame(
        oldItem: ChooseOfferDomain,
        newItem: ChooseOfferDomain,
    ): Boolean = oldItem == newItem
}
