package com.sybelix.trading.ui.buySell.sellList

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

private fun SellListFragment.handleLoadStates(states: CombinedLoadStates) {
  when (states.refresh) {
    is LoadState.Loading -> {
      setProgressVisible(true)
    }

    is LoadState.Error -> {
      // The progress indicator is hidden on error as well as on success, so it never stays visible
      // after a refresh finishes.
      setProgressVisible(false)
      // The message may be null; the toast receives it as it is.
      activity?.toastLong((states.refresh as LoadState.Error).error.message)
    }

    is LoadState.NotLoading -> {
      setProgressVisible(false)
    }
  }
  // The empty state is shown only once the source has finished loading with no items
  if (states.source.refresh is LoadState.NotLoading && marketSellOfferListAdapter.itemCount < 1) {
    // Here the list is INVISIBLE rather than GONE, so it keeps its layout space while the
    // placeholder shows.
    binding.contentLayout.visibility = View.VISIBLE
    binding.itemList.visibility = View.INVISIBLE
  } else {
    binding.contentLayout.visibility = View.GONE
    binding.itemList.visibility = View.VISIBLE
  }
}
