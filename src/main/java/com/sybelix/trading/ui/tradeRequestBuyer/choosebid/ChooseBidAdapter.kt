/*
 * Shows paged bids in a list and fills each row from the bid at its position. A tap on a row is
 * passed through the row's view holder. Every row is inflated from one layout and filled through a
 * binding object. The shared diff callback lets paging match bids by _id when pages change.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.sybelix.trading.R.layout as LayoutIds
import app.resources3.StringIds
import app.ui.binding.ListItemTradeRequestBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList

class ChooseBidAdapter(val listener: ChooseBidCallback) : PagingDataAdapter<ChooseTorneToList, TorneToViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: TorneToViewHolder, position: Int) {
      val item = getItem(position)
      // getItem can return null for a position whose page is not loaded yet; that row then keeps
      // whatever it already showed.
      item?.let {
          holder.binding.apply {
              rootView.apply {
                  idTv.text = context.getString(StringIds.id) + it.uniqueId
                  labelTv.text = "${it.commodityname} - ${it.commodityVariantname} "
                  locationNameTv.text = it.location.city
                  quantityDtlTv.text = "${context.getString(StringIds.rupee)}${it.pricePerUnit} / ${it.measurementUnit}"
                  quantityTv.text = "${context.getString(StringIds.quantity)}${it.remainingQuantity} ${it.measurementUnit}"
                  companyTv.text = it.companyName
                  timeStampTv.text = CommonUtils.toLocalTimeText(it.updatedAt)
                  totalPriceTv.text = CommonUtils.formatRupees(it.totalPrice)
                  // The tap passes this row's bid, not its position, so it names the right bid
                  // even after the list shifts.
                  setOnClickListener { _ -> TorneToViewHolder.executeTorneTo(holder.adapter, it) }
              }
          }
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorneToViewHolder {
      val binding = ListItemTradeRequestBinding.bind(LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_buy, parent, false))
      return TorneToViewHolder(this, binding)
  }

  companion object {
    val DIFF_CALLBACK = BidDiffCallback()
  }
}
