package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import androidx.recyclerview.widget.DiffUtil
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList

class BidDiffCallback : DiffUtil.ItemCallback<ChooseTorneToList>() {
  /**
   * _id is the identity, so an edited bid with the same _id is updated in place rather
   * than replaced.
   */
  override fun areItemsTheSame(oldItem: ChooseTorneToList, newItem: ChooseTorneToList): Boolean {
    return oldItem._id == newItem._id
  }

  override fun areContentsTheSame(oldItem: ChooseTorneToList, newItem: ChooseTorneToList): Boolean {
    // Uses the model's equals, so any changed field triggers a rebind.
    return oldItem == newItem
  }
}
