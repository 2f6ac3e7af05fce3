/*
 * Tells the paging adapter how to diff sell offers: recordId decides identity, and full equality
 * decides content.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

class SellOfferDiffCallback : DiffUtil.ItemCallback<SellOfferListData>() {
  override fun areItemsTheSame(
    oldItem: SellOfferListData, newItem: SellOfferListData
  ) = oldItem.recordId == newItem.recordId

  /**
   * Uses SellOfferListData's equals, so changing that equality changes which rows rebind.
   */
  override fun areContentsTheSame(
    oldItem: SellOfferListData, newItem: SellOfferListData
  ) = oldItem == newItem
}
