/*
 * Shows a paged list of received trade requests and opens a detail screen when one is responded
 * to. Each resume sends a pending-state event to the view model. Its paging LiveData feeds the
 * adapter. The adapter's load-state flow drives the loading indicator, error toasts, and the
 * switch between the empty-state view and the list. The binding must be created in onViewCreated
 * before either the observer or the collector uses it.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.BidRecieveRequestDetailedActivity
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.RecieveRequestDetailedActivity
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.FunctionObserver
import com.sybelix.trading.R
import emptystate.EmptyStateHelper

class ReceiveRequestFragment : ReceiveRequestFragmentBase(R.layout.fragment_receive_request),
    ReceiveRequestCallback {
    /**
     * Scoped to this fragment and created lazily on first access, so it survives configuration
     * changes.
     */
    private val viewModelLazy by viewModels<ReceiveRequestViewModel>()
    private lateinit var receiveRequestListAdapter: ReceiveRequestAdapter
    private lateinit var binding: FrameListBinding

    // state event
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail activity re-requests the pending
        // requests.
        viewModelLazy.setStateEvent(ReceiveRequestPendingState.INSTANCE)
    }

    companion object {
        /**
         * Declared as an extension so it can reach the private binding. INVISIBLE keeps the
         * indicator's layout space, so the screen does not shift.
         */
        private fun ReceiveRequestFragment.setLoading(isLoading: Boolean) {
            binding.loadingIndicator.visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FrameListBinding.bind(view)
        receiveRequestListAdapter =
            ReceiveRequestAdapter(this, requireContext())
        // Inflated into contentLayout once here; the load-state collector below only toggles its
        // visibility.
        EmptyStateHelper.showExceptionView(
            ExceptionItems.EMPTY.label,
            layoutInflater,
            binding.contentLayout,
            ""
        )
        binding.apply {
            viewModelLazy.pagingData.observe(
                viewLifecycleOwner,
                FunctionObserver({
                    it.toString()
                    // Tied to the view lifecycle. The layout manager and adapter are reassigned on
                    // each emission.
                    receiveRequestListAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData = it)
                    itemList.layoutManager = LinearLayoutManager(context)
                    itemList.adapter = receiveRequestListAdapter
                }, 4)
            )
        }
        CommonUtils.collectLatestFlowInFragment(
            fragment = this,
            flow = receiveRequestListAdapter.loadStateFlow,
        ) {
            // Only the refresh state drives the indicator. On Error, the toast appears only while
            // the fragment is attached to an activity.
            it.refresh.apply {
                when (this) {
                    is LoadState.Loading -> {
                        setLoading(true)
                    }

                    is LoadState.Error -> {
                        setLoading(false)
                        activity?.let { activity ->
                            CommonUtils.showShortToast(activity, this.error.localizedMessage)
                        }
                    }

                    is LoadState.NotLoading -> {
                        setLoading(false)
                    }
                }
            }
            // The empty view appears only once the source refresh finishes with zero items. For
            // example, a finished load with 0 items shows contentLayout and hides the list, while
            // loading or error keeps the list visible.
            if (it.source.refresh is LoadState.NotLoading) {
                if (receiveRequestListAdapter.itemCount < 1) {
                    // when there are no items on list
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.itemList.visibility = View.INVISIBLE
                } else {
                    // when there are  items on list
                    binding.contentLayout.visibility = View.INVISIBLE
                    binding.itemList.visibility = View.VISIBLE
                }
            } else {
                binding.contentLayout.visibility = View.INVISIBLE
                binding.itemList.visibility = View.VISIBLE
            }
        }
    }

    override fun onRequestResponded(
        tradeRequestId: String,
        status: String,
        type: String
    ) {
        // Only the exact string "Buy Request" opens the offer detail. Any other type opens the bid
        // detail.
        val intent = if (type == "Buy Request") {
            Intent(
                requireContext(), RecieveRequestDetailedActivity::class.java
            )
        } else {
            // Bid request
            Intent(
                requireContext(), BidRecieveRequestDetailedActivity::class.java
            )
        }
        // The detail activity receives the request id and status under these two extra keys.
        intent.putExtra("TradeRequestId", tradeRequestId)
        intent.putExtra("DraftStatus", status)
        requireContext().startActivity(intent)
    }
}
