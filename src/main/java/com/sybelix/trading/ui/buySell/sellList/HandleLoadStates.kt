/*
 * Maps paging load states to the progress bar, an error toast, and the choice between the
 * empty-state layout and the list.
 */
package com.sybelix.trading.ui.buySell.sellList

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.sybelix.common.business.domain.utils.showLongToast

private fun SellListFragment.handleLoadStates(states: CombinedLoadStates) {
  when (states.refresh) {
    is LoadState.Loading -> {
      SellListFragment.showProgressBar(this, true)
    }

    is LoadState.Error -> {
      SellListFragment.showProgressBar(this, false)
      // The when subject is not smart-cast, so states.refresh is read again and cast; a null
      // message is passed on unchanged.
      activity?.showLongToast((states.refresh as LoadState.Error).error.message)
    }

    is LoadState.NotLoading -> {
      SellListFragment.showProgressBar(this, false)
    }
  }
  // The empty state is shown only once the source has finished loading with no items
  if (states.source.refresh is LoadState.NotLoading && marketSellOfferListAdapter.itemCount < 1) {
    binding.contentLayout.visibility = View.VISIBLE
    binding.itemList.visibility = View.INVISIBLE
  } else {
    // This branch covers loading, errors and any non-empty list, so the list stays visible in
    // those cases.
    binding.contentLayout.visibility = View.GONE
    binding.itemList.visibility = View.VISIBLE
  }
}
