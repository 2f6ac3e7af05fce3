/*
 * Shows one trade request received on the user's bid and lets the user accept or reject it. The
 * request is loaded through BidRecieveRequestDetailedViewModel on every resume and drawn by
 * showRequest once its LiveData reports Success. The accept and reject buttons are visible only
 * while the request awaits a response. The companion functions run the accept or reject action in
 * the fragment's lifecycleScope, and a Success on either cancelRejectState or myBidState shows a
 * toast and finishes the host activity.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.ui.binding.LayoutProductHeaderBinding
import app.ui.binding.ProductListBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.ui.myTorneToDetail.TorneToStatus
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A trade request received on the user's bid: shows the request and lets the user accept it (which
 * creates the trade) or reject it. Both results close the host activity.
 */
@AndroidEntryPoint
class BidRecieveRequestDetailFragment : HiltDetailedBidFragment(R.layout.fragment_received_request_details_bid) {
    /**
     * Set in onViewCreated and read by the observers and showRequest, which run only after that.
     */
    lateinit var binding: ProductListBinding
    val viewModel: BidRecieveRequestDetailedViewModel by viewModels()
    /**
     * Filled from the tradeRequestId argument in onViewCreated, before the first onResume uses it;
     * createTrade reads it too.
     */
    var tradeRequestId = ""
    var tradeRequest: ViewReceivedTradeRequestDataDomain? = null

    /**
     * Reloads on every resume, so returning from another screen shows the request's current
     * status.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setStateEvent(GetBidSellOfferRequest(tradeRequestId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProductListBinding.bind(view)
        // getString returns null when the argument is missing, and toString on that null gives the
        // text "null", which then becomes the requested id.
        tradeRequestId = arguments?.getString("tradeRequestId").toString()

        binding.messageText.setOnClickListener(TradeRequestDialogListener(this, 0))
        binding.actionButton.setOnClickListener(TradeRequestDialogListener(this, 1))

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so they never
        // touch a dead binding. A Success whose data is not a ViewReceivedTradeRequestDataDomain
        // throws ClassCastException.
        viewModel.viewTradeRequestState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoadingState -> showProgress(result.isLoading)
                is Error -> CommonUtils.showShortToast(requireContext(), result.exception.message)
                is Success<*> -> showRequest(result.data as ViewReceivedTradeRequestDataDomain)
            }
        }
        // Rejecting and accepting both end the flow: the message is shown and the activity closes.
        viewModel.cancelRejectState.observe(viewLifecycleOwner) { result -> onActionResult(result) }
        viewModel.myBidState.observe(viewLifecycleOwner) { result -> onActionResult(result) }
    }

    /**
     * Takes Any? so that both LiveData can share it; a null or any other type matches no branch
     * and is ignored.
     */
    private fun onActionResult(result: Any?) {
        when (result) {
            is LoadingState -> showProgress(result.isLoading)
            is Error -> CommonUtils.showShortToast(requireContext(), result.exception.message)
            is Success<*> -> {
                CommonUtils.showShortToast(requireContext(), getString(R.string.success))
                requireActivity().finish()
            }
        }
    }

    private fun showProgress(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showRequest(data: ViewReceivedTradeRequestDataDomain) {
        tradeRequest = data
        val header = binding.headerBinding as LayoutProductHeaderBinding
        header.titleText.text = "${getString(R.string.id_)} ${data.uniqueId}"
        header.detailText.text = "${data.fromTradeLeadId.commodityname} - ${data.fromTradeLeadId.commodityVariantname}"
        header.priceText.text = "${getString(R.string.rupee)}${data.priceperunit} / ${data.measurementunit}"
        header.commodityText.text = data.fromCompanyName
        header.locationText.text = data.fromTradeLeadId.location.city
        header.quantityText.text = getString(R.string.quantity__) + data.quantity + " " + data.measurementunit
        header.statusText.text = data.status
        // dateText gets the total value: for a price per unit of 250 and a quantity of 40, it
        // shows CommonUtils.formatRupees(10000).
        header.dateText.text = CommonUtils.formatRupees(data.priceperunit * data.quantity)
        header.unitText.text = CommonUtils.toLocalTimeText(data.updatedAt)
        // Only a request still awaiting the user's answer can be accepted or rejected.
        val open = data.status == TorneToStatus.AWAITING_RESPONSE.label
        binding.actionButton.visibility = if (open) View.VISIBLE else View.INVISIBLE
        binding.messageText.visibility = if (open) View.VISIBLE else View.INVISIBLE

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built on each load and filled with an ArrayList of domain QcParam
        // copies, one for each of the bid's quality parameters.
        binding.itemList.adapter = QcParamAdapter().apply {
            items = data.fromTradeLeadId.qcParams.map {
                QcParam(
                    baseValue = it.baseValue,
                    masterId = it.masterId,
                    name = it.name,
                    qcParamType = it.qcParamType,
                    rejectionValue = it.rejectionValue
                )
            }.toCollection(ArrayList())
        }
        val location = data.fromTradeLeadId.location
        // Puts the address line, the city, and the state with its pincode on three lines; the
        // first two lines end in a comma.
        binding.countText.text = "${location.addressLine1},\n${location.city},\n${location.state} - ${location.pincode}"
        val market = data.fromTradeLeadId.nearbyMarket
        // An empty nearby market hides the whole footer card instead of showing empty text.
        if (market.isNotEmpty()) binding.emptyText.text = market else binding.footerCard.visibility = View.GONE
    }

    companion object {
        /** Accept confirmed in the dialog: creates the trade for this request. */
        fun createTrade(fragment: BidRecieveRequestDetailFragment, dialog: AlertDialog) {
            // The action is invoked as a function inside a coroutine on the fragment's
            // lifecycleScope, so it is cancelled if the fragment is destroyed.
            fragment.lifecycleScope.launch {
                CreateTradeAction(fragment.viewModel, fragment.tradeRequestId)()
            }
            // The dialog closes at once, without waiting for the launched call to finish.
            dialog.dismiss()
        }

        /** Reject confirmed in the dialog: rejects the request with the given id. */
        fun onRejectConfirmed(fragment: BidRecieveRequestDetailFragment, tradeRequestId: String, dialog: AlertDialog) {
            fragment.lifecycleScope.launch {
                // Uses the id passed by the caller, not fragment.tradeRequestId.
                RejectTradeAction(fragment.viewModel, tradeRequestId)()
            }
            dialog.dismiss()
        }
    }
}
