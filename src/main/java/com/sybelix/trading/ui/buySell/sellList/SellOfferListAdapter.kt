/*
 * Binds paged sell offers into list_item_sell rows by casting binding views to TextView, and
 * routes row taps to the holder's listener. All adapters share one diff callback.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.orders.OrderActionClickListener
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import app.databinding.MultiLayoutBinding2

class SellOfferListAdapter(val listener: SellOfferClickListener) :
	PagingDataAdapter<SellOfferListData, SellOfferViewHolder>(DIFF_CALLBACK) {

	override fun onBindViewHolder(holder: SellOfferViewHolder, position: Int) {
		val sellOfferListData = getItem(position)
		// getItem returns null for a placeholder, and that row keeps its previous binding. The id
		// label appends uniqueId with no separator, but appends recordId after a space.
		sellOfferListData?.let { data ->
			data.uniqueId?.let {
				(holder.binding.frameSecondary as TextView).text = holder.itemView.context.getString(
					R.string.id_
				) + it
			} ?: run {
				(holder.binding.frameSecondary as TextView).text =
					holder.itemView.context.getString(R.string.id_) + " " + data.recordId
			}
			(holder.binding.auxButton as TextView).text =
				data.commodityname + " - " + data.commodityVariantname + " "
			(holder.binding.container as TextView).text = data.location.city
			(holder.binding.rightView as TextView).text =
				holder.itemView.context.getString(R.string.rupee) + " " + data.pricePerUnit + " / " + data.measurementUnit
			(holder.binding.leftImage as TextView).text =
				holder.itemView.context.getString(R.string.quantity__) + data.remainingQuantity + " " + data.measurementUnit
			(holder.binding.inputField as TextView).text = data.companyName
			// Set visible on every bind so that a recycled holder always shows the author name.
			holder.binding.frameRoot.isVisible = true
			(holder.binding.frameRoot as TextView).text = data.authorName
			(holder.binding.detailView as TextView).text = CommonUtils.formatRupees(data.totalPrice)
			(holder.binding.subtitleView as TextView).text = CommonUtils.toLocalTimeText(data.createdAt)
			// The click listener is replaced on each bind, so a recycled row reports the offer it
			// now shows.
			holder.itemView.setOnClickListener(
				OrderActionClickListener(
					25, holder.listener, data
				)
			)
		}
	}

	/**
	 * Inflates without attaching to the parent, because RecyclerView adds the row itself; each
	 * holder also keeps a reference to this adapter.
	 */
	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	) = SellOfferViewHolder(
		this, MultiLayoutBinding2.bindOfferItem(
			LayoutInflater.from(parent.context).inflate(
				R.layout.list_item_sell, parent, false
			)
		)
	)

	companion object {
		val DIFF_CALLBACK = SellOfferDiffCallback()
	}
}
