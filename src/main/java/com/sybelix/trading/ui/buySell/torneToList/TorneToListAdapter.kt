package com.sybelix.trading.ui.buySell.torneToList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import app.ui.binding.ListItemTradeRequestBinding
import com.sybelix.trading.R as AppResources

/**
 * Adapter class for displaying a list of Buy Bids in a RecyclerView.
 *
 * @param listener Listener interface for handling click events on individual Buy Bid items.
 */
class TorneToListAdapter(val listener: TorneToListClickListener) :
    PagingDataAdapter<TorneToListData, TorneToListViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * DiffUtil.ItemCallback implementation for comparing two Buy Bid items.
         */
        private val DIFF_CALLBACK = TorneToDiffCallback()
    }

    /**
     * Binds the data to the ViewHolder.
     *
     * @param holder The TorneToViewHolder instance.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: TorneToListViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded; those rows are left
        // unbound until the real item arrives.
        getItem(position)?.let { item ->
            with(holder.binding) {
                val context = rootView.context

                // Set Buy Bid information on the UI
                idTv.text = "${context.getString(AppResources.string.id)}${item.uniqueId}"
                val labelDetail = "${item.commodityname} - ${item.commodityVariantname} "
                labelTv.text = labelDetail
                locationNameTv.text = item.location.city
                // Example: with a price of 2500 and unit "kg" this shows the rupee label, a space,
                // then "2500 / kg".
                quantityTv.text = "${context.getString(AppResources.string.rupee)} " +
                        "${item.pricePerUnit} / ${item.measurementUnit}"
                // Shows the remaining quantity, not the originally posted amount, followed by the
                // unit.
                val quantityDetails = "${context.getString(AppResources.string.quantity__)}" +
                        "${item.remainingQuantity} ${item.measurementUnit}"
                quantityDtlTv.text = quantityDetails
                companyTv.text = item.companyName
                // Set visible explicitly because recycled holders may come from layouts where the
                // author line was hidden.
                authorTv.isVisible = true
                authorTv.text = item.authorName
                timeStampTv.text = CommonUtils.toLocalTimeText(item.createdAt)
                totalPriceTv.text = CommonUtils.formatRupees(item.totalPrice)

                // Set click listener on the root view
                rootView.setOnClickListener {
                    listener.onTorneToClicked(item)
                }
            }
        }
    }

    /**
     * Creates a new ViewHolder by inflating the item layout.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The type of view.
     * @return A TorneToViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorneToListViewHolder {
        val view =
            ListItemTradeRequestBinding.bind(
                LayoutInflater.from(parent.context).
                inflate(AppResources.layout.list_item_buy, parent, false)
            )
        // The adapter is passed so the holder can reach adapter state such as the click listener.
        return TorneToListViewHolder(this, view)
    }
}
