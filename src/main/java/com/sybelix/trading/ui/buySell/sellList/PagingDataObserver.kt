/*
 * Feeds paged sell offers to the fragment's list. Non-null data shows the list and goes to the
 * adapter, and null shows the empty-state layout instead.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

internal class PagingDataObserver(private val fragment: SellListFragment) : (PagingData<SellOfferListData>?) -> Unit {
  override fun invoke(it: PagingData<SellOfferListData>?) {
    it.toString()
    with(fragment) {
      if (it != null) {
        binding.contentLayout.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
        // Passing the view lifecycle ties data collection to the fragment's view rather than to
        // the fragment itself.
        marketSellOfferListAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = marketSellOfferListAdapter
      } else {
        binding.contentLayout.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
      }
    }
  }
}
