/*
 * Shows the shipments of one buyer trade, so the fragment itself implements ShipmentsCallback and
 * is handed to each ShipmentAdapter as its row callback. The trade id given to the constructor is
 * stored in the arguments, and each resume asks the view model for that trade's details. View
 * creation binds the layout, gives the list a vertical layout manager and subscribes to two
 * view-model LiveData streams, one for the trade state and one for the shipment state. Each
 * non-null state is passed to an observer object built around this fragment.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.databinding.FragmentBuyerShipmentBinding
import com.sybelix.trading.R.layout as LayoutRes
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.main.ClickHandler
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeViewModel

class BuyerShipmentFragment(id: String? = null) :
    HiltBuyerShipmentsFragment(LayoutRes.fragment_buyer_shipment), ShipmentsCallback {
    /**
     * A null id writes nothing, so arguments that the system restores after recreation are left as
     * they are.
     */
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it) } } }
    /**
     * Read on first use, which is in onResume; the !! throws if there are no arguments or no
     * "TradeId" string in them.
     */
    val tradeId: String by lazy { requireArguments().getString("TradeId")!! }
    val viewModel: BuyerTradeViewModel by viewModels()
    lateinit var binding: FragmentBuyerShipmentBinding
    lateinit var tradeDetails: BuyerTradeDetailedResponse.Data

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so coming back to this screen fetches the
        // trade again.
        viewModel.setStateEvent(
            com.sybelix.trading.ui.myTrades.buyer.GetBuyerTradeDetailed(tradeId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBuyerShipmentBinding.bind(view)
        binding.rvShipmentDetailsList.layoutManager = LinearLayoutManager(context)
        subscribeObserver()
        binding.btnGetSupport.setOnClickListener(ClickHandler(this, 1))
    }

    private fun subscribeObserver() {
        // Observing with viewLifecycleOwner ends both subscriptions when the view is destroyed
        // while the fragment lives on; null emissions are skipped.
        viewModel.tradeStateLiveData.observe(viewLifecycleOwner) { it?.let(TradeDetailsObserver(this)) }
        viewModel.shipmentsStateLiveData.observe(viewLifecycleOwner) { it?.let(ConfirmDeliveryObserver(this)) }
    }

    private fun setUpShipmentAdapter(
        shipments: List<BuyerTradeDetailedResponse.Data.Shipment>
    ) {
        // The adapter keeps the list it is given, so new shipment data needs a new adapter like
        // this one.
        val shipmentsAdapter =
            ShipmentAdapter(shipments, requireContext(), this,)
        binding.rvShipmentDetailsList.adapter = shipmentsAdapter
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

    private fun toast(message: String) = CommonUtils.showShortToast(requireContext(), message)
}
