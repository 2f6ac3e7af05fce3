/*
 * Shows the buyer's view of one trade's status. The trade id and retry flag live in the fragment
 * arguments. Each onResume sends GetBuyerTradeDetailed for that id to the activity-scoped
 * BuyerTradeViewModel. Its state LiveData goes to ResourceObserver and its events go to
 * BuyerTradeStateCollector. Payment handling either selects the second tab of the activity's tab
 * layout or opens TradeStatusEMDPayment with the EMD and bank fields held here.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeViewModel
import com.sybelix.trading.ui.myTrades.buyer.GetBuyerTradeDetailed
import com.google.android.material.tabs.TabLayout
import contracts.TradeScreenContract
import app.ui.binding.DetailScreenBinding
import com.sybelix.trading.R
import com.sybelix.listing.ui.profile.CallbackRouter
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * The trade id and retry flag arrive through the constructor and are kept in arguments, so a
 * fragment the system recreates with the no-arg constructor still has them.
 */
class TradeStatusFragment(id: String? = null, retry: String = "") : HiltTradeStatusFragment(R.layout.layout_detail_screen), TradeScreenContract {
    /**
     * Only a non-null id writes arguments; with the default null, arguments restored on recreation
     * are left as they are.
     */
    init { id?.let { arguments = Bundle().apply { putString("TradeId", it); putString("RetryPayment", retry) } } }

    lateinit var binding: DetailScreenBinding
    val viewModel: BuyerTradeViewModel by activityViewModels()
    /**
     * Read lazily on first use; the !! throws if the arguments carry no id.
     */
    val tradeId: String by lazy { requireArguments().getString("TradeId")!! }
    var isBuyerDetailsHidden = true
    var isSellerDetailsHidden = true
    var isPaymentPending = false
    var isNearbyMarketHidden= true
    var isSellerVisible = false
    /**
     * handlePaymentStatus sends these as extras, so they must be set before it runs or the payment
     * screen gets these defaults.
     */
    var emdAmount = 0.0
    var emdPercentage = 0f
    var isBankAccountAdded = false
    var helplineNumber = ""
    /**
     * Backed by the arguments bundle rather than a field, so a change is kept along with the
     * arguments.
     */
    var retryPayment: String
        get() = requireArguments().getString("RetryPayment")!!
        set(value) = requireArguments().putString("RetryPayment", value)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding =
            DetailScreenBinding.bind(view)

        val sideList  = binding.sideList

        val layoutManager = LinearLayoutManager(context)
        sideList.layoutManager = layoutManager

        // Tied to the view lifecycle so updates stop with the view; null responses are skipped.
        viewModel.tradeStateLiveData.observe(viewLifecycleOwner, Observer {response ->
            response?.let(ResourceObserver(this))
        })

        CommonUtils.collectLatestFlowInFragment(this,viewModel.eventFlow){event ->
            BuyerTradeStateCollector(this)(event)
        }

        // Both headers use one listener type, told apart by the last argument.
        binding.detailOne.setOnClickListener(DetailsToggleClickListener(this, binding, 0))
        binding.detailTwo.setOnClickListener(DetailsToggleClickListener(this, binding, 1))

        // Buyer and seller details start collapsed
        binding.group.visibility = View.GONE
        binding.extraGroup.visibility = View.GONE
    }

    /**
     * Null or empty optional parts are dropped, and each kept one adds a line ending in a comma.
     * For example, addressLine1 "A1", city "C", landmark "L", state "S" and pincode "P", with
     * addressLine2 and area empty, give "A1,\nC,\nL,\nS - P".
     */
    fun formatLocation(location: Location): String {
        // Handle optional fields gracefully
        val addressLine2 = location?.addressLine2?.takeIf { it.isNotEmpty() }?.let { "\n$it," } ?: ""
        val area = location?.area?.takeIf { it.isNotEmpty() }?.let { "\n$it," } ?: ""
        val landmark = location.landmark?.takeIf { it.isNotEmpty() }?.let { "\n$it," } ?: ""

        // Format the address nicely
        return "${location.addressLine1},$addressLine2$area\n${location.city},$landmark\n${location.state} - ${location.pincode}"
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so the data reloads whenever the screen comes back into view.
        val event = GetBuyerTradeDetailed(tradeId)
        event.let {
            viewModel.setStateEvent(it)
        }
    }

    /**
     * A null list opens the viewer with no images.
     */
    fun showOptionsDialog(options: List<String?>?) {

        // The options are image urls (quality certificate, evidence of goods), shown in the image
        // viewer from the first one.
        StfalconImageViewer.Builder(
            requireContext(),
            options ?: emptyList(),
            CallbackRouter(this, 25)
        ).withStartPosition(INITIAL_STATE).show()
    }

     fun handlePaymentStatus(
        paymentNotCompleted: Int,
        tradeId: String,
        amountToPay: Double,
        tradePrice: Double,
        paymentStatus: String,
        totalPrice: Double
    ) {
        // A positive count wins over the status. For example, 2 selects tab 1 and opens nothing,
        // and 0 with "Pending" launches the payment activity.
        if(paymentNotCompleted > 0){

            (activity?.findViewById<View>(R.id.tablayout) as TabLayout).getTabAt(INITIAL_STATE+1)?.select()
        }
        else if(paymentStatus != "Completed") {
            val context = requireContext()

            val tradeStatusEMDPaymentIntent = Intent(context, TradeStatusEMDPayment::class.java)
            tradeStatusEMDPaymentIntent.apply {
                // The tradeId parameter, not the fragment's property, is sent here.
                putExtra("tradeRequestId", tradeId)
                putExtra("AmountToPay", amountToPay)
                putExtra("TotalPrice", totalPrice)
                putExtra("EMDAmount", emdAmount)
                putExtra("EMDPercentage", emdPercentage)
                putExtra("IsBankAccountAdded", isBankAccountAdded)
                putExtra("tradePrice", tradePrice)
                putExtra("tradeTypeStatus", paymentStatus)
                putExtra("helplineNumber", helplineNumber)
            }

            context.startActivity(tradeStatusEMDPaymentIntent)

        }

    }





    /** A shipment row of the timeline was tapped: the shipments tab holds its details. */
    fun onShipmentClick(shipment: BuyerTradeDetailedResponse.Data.Shipment) {
        (activity?.findViewById<View>(R.id.tablayout) as TabLayout).getTabAt(INITIAL_STATE+1)?.select()
    }

    companion object {
        /**
         * Used as the first tab index and the viewer's start image; tab code adds one to reach the
         * second tab.
         */
        const val INITIAL_STATE = 0
    }
}
