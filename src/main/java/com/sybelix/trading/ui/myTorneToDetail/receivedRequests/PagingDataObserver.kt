/*
 * Passes each PagingData snapshot to the fragment's paging adapter, bound to the fragment's view
 * lifecycle, and attaches the adapter to the list.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records

class PagingDataObserver(private val fragment: BidReceivedRequestsFragment) : Function1<PagingData<Records>, Unit> {
    override fun invoke(pagingData: PagingData<Records>) {
        fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
        // The layout manager and adapter are set again on every snapshot, not only the first.
        fragment.binding.itemList.layoutManager = LinearLayoutManager(fragment.context)
        fragment.binding.itemList.adapter = fragment.pagingAdapter
    }
}
