/*
 * Lists the trade requests received for one sell offer as a paged list, and opens a detail screen
 * when a request is responded to. The offer comes in through the constructor, is kept in the
 * fragment arguments, and is read lazily. Each resume asks the view model to load requests for the
 * offer's recordId. The paging adapter's load states drive a progress indicator, an error toast,
 * and the switch between the list and an empty-state view.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.R
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.BidRecieveRequestViewModel
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestAdapter
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestCallback
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class ReceivedRequestsFragment(data: SellOfferListData? = null) :
    ReceivedRequestsHiltFragment(R.layout.fragment_received_requests),
    ReceiveRequestCallback {
    /**
     * Storing the offer in arguments lets the lazy read below find it after the system recreates
     * the fragment, when data is null.
     */
    init { data?.let { arguments = Bundle().apply { putParcelable("SellOfferList", it) } } }
    /**
     * Throws if no offer was ever supplied; it is first read in onResume.
     */
    private val sellOfferListData by lazy { requireArguments().getParcelable<SellOfferListData>("SellOfferList")!! }
    private val viewModel: BidRecieveRequestViewModel by viewModels()
    private lateinit var binding: FrameListBinding
    private lateinit var pagingAdapter: ReceiveRequestAdapter

    /**
     * Only the request id and status reach the detail screen; type is dropped.
     */
    override fun onRequestResponded(tradeRequestId: String, status: String, type: String) {
        val intent = Intent(requireContext(), RecieveRequestDetailedActivity::class.java)
        intent.putExtra("TradeRequestId", tradeRequestId)
        intent.putExtra("DraftStatus", status)
        requireContext().startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on the detail screen appear on return.
        viewModel.setStateEvent(sellOfferListData.recordId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FrameListBinding.bind(view)

        // The empty-state view is added once; the load-state collector below only toggles its
        // visibility.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.contentLayout, "")

        // The adapter must exist before both observers, since the collector reads its
        // loadStateFlow.
        pagingAdapter = ReceiveRequestAdapter(this@ReceivedRequestsFragment, requireContext())
        viewModel.pagingData.observe(viewLifecycleOwner) { pagingData ->
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            // The layout manager and adapter are reassigned on every paging emission.
            val mLayoutManager = LinearLayoutManager(context)
            binding.itemList.layoutManager = mLayoutManager
            binding.itemList.adapter = pagingAdapter
        }

        /** Observers for trade requests */
        CommonUtils.collectLatestFlowInFragment(
            this,
            pagingAdapter.loadStateFlow
        ) { loadStates ->
            val isListEmpty = loadStates.source.refresh is LoadState.NotLoading && pagingAdapter.itemCount < 1
            when (loadStates.refresh) {
                is LoadState.Loading -> setProgressVisible(true)
                is LoadState.Error -> {
                    setProgressVisible(false)
                    // Skipped when the fragment is detached, since no activity is available for
                    // the toast.
                    activity?.let { CommonUtils.showShortToast(it, (loadStates.refresh as LoadState.Error).error.localizedMessage) }
                }
                is LoadState.NotLoading -> setProgressVisible(false)
            }
            // INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
            if (isListEmpty) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.INVISIBLE
            } else {
                binding.contentLayout.visibility = View.INVISIBLE
                binding.itemList.visibility = View.VISIBLE
            }

        }
    }

    /**
     * INVISIBLE keeps the indicator's space reserved.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        binding.loadingIndicator.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

}
