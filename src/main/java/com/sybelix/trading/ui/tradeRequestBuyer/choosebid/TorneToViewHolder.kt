/*
 * Holds one bid row's binding and its adapter; a row tap reaches the view model through the
 * adapter's listener.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemTradeRequestBinding
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList

class TorneToViewHolder(val adapter: ChooseBidAdapter, val binding: ListItemTradeRequestBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        @JvmStatic
        fun executeTorneTo(adapter: ChooseBidAdapter, data: ChooseTorneToList) {
            // The listener must be a BuyRequestChooseBidFragment, or this cast throws.
            val listener = (adapter.listener as BuyRequestChooseBidFragment)
            val viewModel = listener.viewModel
            viewModel.execute(data)
        }
    }
}
