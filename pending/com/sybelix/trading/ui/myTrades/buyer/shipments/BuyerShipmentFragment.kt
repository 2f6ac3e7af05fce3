package com.sybelix.trading.ui.myTrades.buyer.shipments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MultiLayoutBinding
import com.sybelix.trading.R.layout as LayoutRes
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.main.ClickHandler
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.FunctionObserver
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeViewModel

/**
 * Shows the shipments of one trade and takes their button clicks through ShipmentsCallback.
 */
class BuyerShipmentFragment(val tradeId: String) :
    HiltBuyerShipmentsFragment(LayoutRes.fragment_buyer_shipment), ShipmentsCallback {
    val viewModel: BuyerTradeViewModel by viewModels()
    lateinit var binding: MultiLayoutBinding
    lateinit var tradeDetails: BuyerTradeDetailedResponse.Data

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Trade details are requested again on every resume, so the list refreshes after the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setStateEvent(
            com.sybelix.trading.ui.myTrades.buyer.GetBuyerTradeDetailed(tradeId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before subscribeObserver, since the observers touch binding as soon
        // as the LiveData delivers a value.
        binding = MultiLayoutBinding.bind(view)
        binding.rvShipmentDetailsList.layoutManager = LinearLayoutManager(context)
        subscribeObserver()
        binding.btnGetSupport.setOnClickListener(ClickHandler(this, 1))
    }

    private fun subscribeObserver() {
        // viewLifecycleOwner stops delivery once the view is destroyed, so binding is never used
        // after its view is gone.
        viewModel.tradeStateLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(::handleTradeDetails, 10)
        )
        viewModel.shipmentsStateLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(::handleShipmentDetails, 10)
        )
    }

    private fun handleTradeDetails(stateLiveData: BuyerTradeViewModel.BuyerTradeStateLiveData){
        when (stateLiveData) {
            is BuyerTradeViewModel.BuyerTradeStateLiveData.BuyerTradeDetailedResp -> {
                binding.progressBar.visible(false)

                // getContentIfNotHandled shows the toast once per event, not again when the
                // observer re-attaches.
                stateLiveData.tradeDetailsEvent.getContentIfNotHandled()?.let {
                    toast("stateLiveData.tradeDetailsEvent.peekContent()!!.message")
                }
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Error -> {
                binding.progressBar.visible(false)
                toast("Error")
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Loading -> {
                binding.progressBar.visible(true)
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.TradeList -> {

            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Utils -> {

            }
            else -> {
            }
        }
    }

    private fun handleShipmentDetails(stateLiveData: BuyerTradeViewModel.BuyerTradeStateLiveData) {
        when (stateLiveData) {
            is BuyerTradeViewModel.BuyerTradeStateLiveData.BuyerTradeDetailedResp -> {
                binding.progressBar.visible(false)
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Error -> {
                binding.progressBar.visible(false)
                toast("Error")
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Loading -> {
                binding.progressBar.visible(true)
            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.shipment -> {
                // Consumed once, so re-attaching the observer does not rebuild the adapter with
                // the same list.
                stateLiveData.shipmentList.getContentIfNotHandled()?.let {
                    setUpShipmentAdapter(it)
                }

            }
            is BuyerTradeViewModel.BuyerTradeStateLiveData.Utils -> {

            }
            else -> {
            }
        }
    }

    private fun setUpShipmentAdapter(
        shipments: List<BuyerTradeDetailedResponse.Data.Shipment>
    ) {
        // A new adapter is built for each shipment list rather than updating the old one.
        val shipmentsAdapter =
            ShipmentAdapter(shipments, requireContext(), this,)
        binding.rvShipmentDetailsList.adapter = shipmentsAdapter
        // Setting the adapter already makes the list lay out from the new data; this call also
        // triggers a full redraw.
        binding.rvShipmentDetailsList.adapter?.notifyDataSetChanged()
    }


    override fun onConfirmDelivery(shipment: BuyerTradeDetailedResponse.Data.Shipment) {
        toast("Yet to be Implemented")
    }

    override fun onEwayBillClick(shipment: BuyerTradeDetailedResponse.Data.Shipment) {
        toast("Yet to be Implemented")
    }

    override fun onInvoiceClick(shipment: BuyerTradeDetailedResponse.Data.Shipment) {
        toast("Yet to be Implemented")
    }
}
