/*
 * Shows paged sell offers in a list: onCreateViewHolder inflates list_item_sell into a
 * ChooseOfferViewHolder, and onBindViewHolder fills that row's text views from its
 * ChooseOfferDomain item. The paging base class compares items with ChooseOfferDiffCallback as
 * pages load. Tapping a row's secondary button sends its item through
 * ChooseOfferViewHolder.executeOffer to the view model of the fragment held as listener.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sybelix.common.business.domain.utils.CommonUtils
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import app.databinding.MultiLayoutBinding2
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain

class ChooseOfferAdapter(val listener : ChooseOfferEntryPoint) :
    PagingDataAdapter<ChooseOfferDomain, ChooseOfferViewHolder>(diffCallback) {

    companion object {
        /**
         * Kept in the companion object so one instance already exists when the superclass
         * constructor needs it.
         */
        private val diffCallback = ChooseOfferDiffCallback()
    }

    override fun onBindViewHolder(holder: ChooseOfferViewHolder, position: Int) {

        val data = getItem(position)
        // getItem gives null for placeholder positions, and such rows are not bound.
        data?.let{ item->
            val binding = holder.binding
            // The label is followed directly by uniqueId; when uniqueId is null, documentId is
            // shown after the label and a space.
            if (item.uniqueId != null){
                (binding.frameSecondary as TextView).text = "${binding.secondaryButton.context.getString(StringIds.id)}${item.uniqueId}"
            }else{
                (binding.frameSecondary as TextView).text = buildString {
                    append("${binding.secondaryButton.context.getString(StringIds.id)} ")
                    append(item.documentId)
                }
            }
            (binding.auxButton as TextView).text = "${item.commodityName} - ${item.commodityVariantName} "
            (binding.container as TextView).text = item.location.city
            (binding.inputField as TextView).text = item.companyName
            (binding.detailView as TextView).text = formatRupees(item.totalPrice)
            (binding.rightView as TextView).text = buildString {
                append(binding.secondaryButton.context.getString(StringIds.rupee))
                append(item.pricePerUnit)
                append(" / ")
                append(item.measurementUnit)
            }
            (binding.leftImage as TextView).text = "${binding.secondaryButton.context.getString(StringIds.quantity)}${item.remainingQuantity}" +
                    " ${item.measurementUnit}"
            (binding.subtitleView as TextView).text = CommonUtils.toLocalTimeText(item.updatedAt)
            // Set again on each bind so a recycled row acts on its current item.
            binding.secondaryButton.setOnClickListener { ChooseOfferViewHolder.executeOffer(holder.adapter, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseOfferViewHolder {

        val binding = MultiLayoutBinding2.bindOfferItem(LayoutInflater.from(parent.context).inflate(LayoutRes.list_item_sell, parent,false))

        return ChooseOfferViewHolder(adapter = this,binding = binding)
    }
}
