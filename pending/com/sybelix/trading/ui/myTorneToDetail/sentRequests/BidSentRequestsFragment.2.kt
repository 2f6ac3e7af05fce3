package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestCallback
import com.sybelix.trading.ui.tradeRequests.sendRequest.SentRequestsAdapter
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateHelper

@AndroidEntryPoint
class BidSentRequestsFragment(data: TorneToListData) :
    Hilt_SentRequestsFragment(R.layout.fragment_sent_requests),
    SendRequestCallback {
    private val torneToData: TorneToListData = data

    private lateinit var binding: FrameListBinding

    private var records: Records? = null

    companion object {
        const val initialValue: Int = 0
    }


    private lateinit var pagingAdapter: SentRequestsAdapter
    private val viewModel: BidSentRequestViewModel by viewModels()


    override fun onSendRequest(
        tradeLeadId: String,
        type: String,
        records: Records?,
        tradeId: String
    ) {
        // The chosen records are kept so the offer details response can be matched to them once it
        // arrives.
        this.records = records
        viewModel.setStateEvent(ViewOfferDetails(tradeLeadId))
    }

    override fun onResume() {
        super.onResume()
        // Reloads the sent requests for this bid every time the fragment resumes, so returning
        // from another screen refreshes the list.
        viewModel.setStateEvent(getRecieveRequestDetails(torneToData.documentId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FrameListBinding.bind(view).also { createdBinding -> binding = createdBinding }
        // The empty view is filled before any data is observed, with an empty string as its extra
        // text.
        EmptyStateHelper.showExceptionView(ExceptionItems.EMPTY.label, layoutInflater, binding.emptyView, "")
        pagingAdapter = SentRequestsAdapter(this, requireContext())

        // Each LiveData is observed with the view lifecycle, so observers stop when the view is
        // destroyed, not the fragment.
        viewModel.dataState.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver1, 0))
        viewModel.offerDetailsState.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver2, 0))
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver3, 0))
        viewModel.errorState.observe(viewLifecycleOwner, FunctionObserver(::subscribeObserver4, 0))
        // Paging data and adapter load states are collected as flows; collectLatest drops an
        // unfinished handler when a newer value arrives.
        collectLatestFlowInFragment(this, viewModel.pagingDataFlow, ::subscribeObserver5)
        collectLatestFlowInFragment(this, pagingAdapter.loadStateFlow, ::subscribeObserver6)
    }


    private infix fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, so hiding it does not shift the
        // list.
        binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
