/*
 * Shows the user's sent trade requests in a paged list and opens the matching detail or payment
 * screen when one is tapped. The adapter reports a tap through onSendRequest, which saves the
 * tapped record, its status and its id in fields. It then either starts an EMD payment activity or
 * asks the view model for offer or bid details. The observers set up in onViewCreated turn each
 * loading, error or success result into a progress toggle, a toast or an activity launch. The
 * success branches read the saved fields into intent extras, so onSendRequest must run before
 * them. Paging load states drive the progress indicator and the switch between the list and the
 * empty view.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FrameListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.exceptionView.ExceptionItems
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.ui.marketTorneToDetails.MarketTorneToDetailsActivity
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.myTorneToDetail.TorneToStatus
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentActivity
import com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller.SellerMakePaymentActivity
import emptystate.EmptyStateHelper

class SendRequestFragment : SendRequestHiltFragment(R.layout.fragment_send_request),
        SendRequestCallback {

    private val viewModel: SendRequestViewModel by viewModels()
    lateinit var binding: FrameListBinding
    lateinit var sentRequestListAdapter: SentRequestsAdapter
    /**
     * These three fields stay null until the first tap. They hold the last tapped request so the
     * asynchronous detail observers can attach it to their intents.
     */
    var records: Records? = null
    var requestStatus: String? = null
    var tradeRequestId: String? = null

    override fun onSendRequest(
        tradeLeadId: String,
        type: String,
        records: Records,
        tradeRequestId: String
    ) {
        // The fields are saved before any event is dispatched, because the offerDetailState and
        // bidDetailState success branches read them later.
        this.records = records
        this.requestStatus = records.status
        this.tradeRequestId = tradeRequestId
        // A request whose EMD the wallet does not cover opens the sender's EMD payment for what it owes.
        if (records.status == TorneToStatus.INSUFFICIENT_EMD.label) return startActivity(Intent(requireContext(), if (type == "Buy Request")
            MakePaymentActivity::class.java else SellerMakePaymentActivity::class.java).putExtra("AmountToPay", records.amountToPay)
            .putExtra("tradeRequestId", tradeRequestId).putExtra("tradeRequestStatus", records.status))
        // Only the exact string "Buy Request" fetches offer details. Any other type falls through
        // to bid details.
        if (type == "Buy Request") {
            viewModel.setStateEvent(ViewOfferDetail(tradeLeadId))
        }else {
            viewModel.setStateEvent(ViewBidDetail(tradeLeadId))
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is put back into its idle state on every resume, including when the user
        // returns from a detail or payment screen.
        viewModel.setStateEvent(SendRequestIdleState.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FrameListBinding.bind(view)

        // The adapter must be created here, before the loadStateFlow collection further down reads
        // it, or the lateinit access would throw.
        sentRequestListAdapter = SentRequestsAdapter(this, requireContext())
        // The empty view is inflated up front. Afterwards only its visibility changes, through the
        // load-state collector.
        EmptyStateHelper.showEmptyState(ExceptionItems.EMPTY.label, layoutInflater, binding.contentLayout, "")

        viewModel.sentRequestList.observe(viewLifecycleOwner) {
            // Each emission submits a new page source tied to the view lifecycle. The layout
            // manager and adapter are also reassigned on every emission, not just the first.
            it?.let { requests ->
                sentRequestListAdapter.submitData(viewLifecycleOwner.lifecycle, requests)
                val layoutManager = LinearLayoutManager(context)
                binding.itemList.layoutManager = layoutManager
                binding.itemList.adapter = sentRequestListAdapter
            }
        }

        viewModel.offerDetailState.observe(viewLifecycleOwner) {
            when (it) {
                is app.result2.Error -> {
                    context?.run {
                        CommonUtils.showShortToast(this, it.exception.message)
                    }
                }
                is app.result2.LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is app.result2.Success -> {

                    it.data.data.toString()
                    // The non-null assertion throws if a successful response carries no data.
                    val giveBid = it.data.data!!

                    val intent = Intent(requireContext(), MarketSellOfferDetails::class.java)
                    // The record saved by the last tap goes along as "myBid". The trade request id
                    // is passed empty on this path.
                    intent.putExtra("myBid", records)
                    intent.putExtra("SellOfferList", giveBid)
                    intent.putExtra("Status", "viewOffer")
                    intent.putExtra("tradeRequestId", "")
                    requireContext().startActivity(intent)
                }
            }
        }

        viewModel.bidDetailState.observe(viewLifecycleOwner) {
            when (it) {
                is app.result2.Error -> {
                    context?.run {
                        CommonUtils.showShortToast(this, it.exception.message)
                    }
                }
                is app.result2.LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is app.result2.Success -> {
                    it.data.toString()
                    val bid = it.data
                    val intent = Intent(requireContext(), MarketTorneToDetailsActivity::class.java)
                    intent.putExtra("TorneToList", bid)
                    intent.putExtra("RequestSTATUS", requestStatus)
                    intent.putExtra("Status", "ViewBid")
                    intent.putExtra("tradeRequestId", tradeRequestId)
                    // Intent extra keys are case-sensitive, so "tradeRequestId" keeps the saved id
                    // and "TradeRequestId" is a separate, empty extra.
                    intent.putExtra("TradeRequestId", "")
                    requireContext().startActivity(intent)
                }
            }
        }

        viewModel.cancelTradeRequestState.observe(viewLifecycleOwner) {
            when (it) {
                is app.result2.Error -> {
                    context?.run {
                        CommonUtils.showShortToast(this, it.exception.message)
                    }
                }
                is app.result2.LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is app.result2.Success -> {
                    CommonUtils.showLongToast(requireContext(),it.data.message)
                }
            }
        }

        viewModel.acceptBuyerTradeState.observe(viewLifecycleOwner) {
            when (it) {
                is app.result2.Error -> {
                    context?.run {
                        CommonUtils.showShortToast(this, it.exception.message)
                    }
                }
                is app.result2.LoadingState -> {
                    setProgressVisible(it.isLoading)
                }
                is app.result2.Success -> {
                    CommonUtils.showLongToast(requireContext(),it.data.message)
                    // A successful accept closes the whole host activity, not just this fragment.
                    requireActivity().finish()
                }
            }
        }

        // Only the refresh state of the combined load state controls the progress indicator.
        // Loading shows it, an error hides it and toasts the message, and NotLoading hides it.
        CommonUtils.collectLatestFlowInFragment(this, sentRequestListAdapter.loadStateFlow) { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Loading -> {
                    setProgressVisible(true)
                }
                is LoadState.Error -> {
                    setProgressVisible(false)
                    activity?.let {
                        CommonUtils.showShortToast(
                            it,
                            refresh.error.message
                        )
                    }
                }
                is LoadState.NotLoading -> {
                    setProgressVisible(false)
                }
            }

            // The empty view is shown only once loading has finished without any items
            if (loadState.source.refresh is LoadState.NotLoading && sentRequestListAdapter.itemCount < 1) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.INVISIBLE
            } else {
                // This branch also runs while the source refresh is still Loading, even with zero
                // items. For example, with a refresh in progress and itemCount 0, the empty list
                // stays visible and the empty view stays hidden until loading finishes.
                binding.contentLayout.visibility = View.INVISIBLE
                binding.itemList.visibility = View.VISIBLE
            }
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE hides the indicator but keeps its space in the layout, unlike GONE.
        binding.loadingIndicator.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
