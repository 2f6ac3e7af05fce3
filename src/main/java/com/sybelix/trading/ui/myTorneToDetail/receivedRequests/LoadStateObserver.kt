/*
 * Reacts to the paging adapter's combined load states for BidReceivedRequestsFragment. The refresh
 * state drives the progress indicator and shows a toast when refresh fails. It also switches
 * between the empty-content layout and the list.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import com.sybelix.common.business.domain.utils.CommonUtils
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateObserver(
    private val fragment: BidReceivedRequestsFragment
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        when (loadStates.refresh) {
            is LoadState.Loading -> fragment.setProgressVisible(true)
            is LoadState.Error -> {
                fragment.setProgressVisible(false)
                fragment.activity?.let {
                    // The activity is null when the fragment is detached, in which case no toast
                    // is shown; the branch has already matched Error, so the cast holds.
                    CommonUtils.showShortToast(it, (loadStates.refresh as LoadState.Error).error.localizedMessage)
                }
            }
            is LoadState.NotLoading -> fragment.setProgressVisible(false)
        }
        // Show the empty view only once loading finished without any items
        if (loadStates.source.refresh is LoadState.NotLoading && fragment.pagingAdapter.itemCount < 1) {
            fragment.binding.contentLayout.visibility = View.VISIBLE
            fragment.binding.itemList.visibility = View.INVISIBLE
        } else {
            fragment.binding.contentLayout.visibility = View.GONE
            fragment.binding.itemList.visibility = View.VISIBLE
        }
    }
}
