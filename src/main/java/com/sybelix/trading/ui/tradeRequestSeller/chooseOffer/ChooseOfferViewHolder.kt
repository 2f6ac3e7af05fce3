/*
 * Holds one offer row's binding, with the secondary button as item view, and its adapter;
 * executeOffer casts the adapter's listener to ChooseOfferFragment and calls its viewModel.execute
 * with the offer.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutBinding2
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain

class ChooseOfferViewHolder(val adapter: ChooseOfferAdapter, val binding: MultiLayoutBinding2): RecyclerView.ViewHolder(binding.secondaryButton){

    companion object{
        fun executeOffer(adapter: ChooseOfferAdapter, data: ChooseOfferDomain){
            val fragment = adapter.listener as ChooseOfferFragment
            fragment.viewModel.also { vm->
                vm.execute(data)
            }
        }
    }

}
