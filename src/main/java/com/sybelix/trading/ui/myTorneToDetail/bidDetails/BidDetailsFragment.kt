/*
 * Shows the details of one bid and lets the user modify or cancel it while it is active. Each
 * onResume asks the view model for the bid details and the payment details by trade lead id.
 * onViewCreated binds the view and subscribes to the view model's LiveData with the view
 * lifecycle. A Loading state toggles the progress bar, and an Error shows a dialog with the
 * exception message. A Success caches the bid in bidListData, fills the commodity card, addresses
 * and quality list, and sets the action buttons. Cancel results go to a separate handler built
 * around this fragment.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.bumptech.glide.Glide
import databinding.FragmentBidDetailsBinding
import com.sybelix.trading.R
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter

/**
 * Takes the trade lead id as a constructor argument and keeps it in arguments, so it is not lost if
 * the system recreates the fragment with the no-arg constructor.
 */
class BidDetailsFragment(leadId: String? = null) :
    HiltBidDetailsFragment(R.layout.fragment_bid_details) {
    /**
     * A null leadId leaves arguments untouched, so a recreated fragment keeps the bundle the
     * system restored.
     */
    init { leadId?.let { arguments = Bundle().apply { putString("TradeLeadId", it) } } }
    /**
     * Read on the first onResume; the arguments must hold a TradeLeadId or this throws.
     */
    private val tradeLeadId by lazy { requireArguments().getString("TradeLeadId")!! }

    /**
     * Scoped to this fragment, so the view model and its LiveData survive view recreation.
     */
    internal val bidDetailsViewModel: BidDetailsViewModel by viewModels()
    var bidListData: TorneToListData? = null
    lateinit var binding: FragmentBidDetailsBinding
    override fun onResume() {
        super.onResume()
        // Both requests are sent on every resume, so the screen reloads whenever the fragment
        // returns to the foreground.
        bidDetailsViewModel.setStateEvent(GetTorneToDetails(tradeLeadId))
        bidDetailsViewModel.setStateEvent(GetPaymentDetails(tradeLeadId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers write to binding, so it must be assigned before they are subscribed.
        binding = FragmentBidDetailsBinding.bind(view)

        subscribeObservers()
    }

    private fun subscribeObservers() =
        with(bidDetailsViewModel) {
            myBidDetailState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is LoadingState -> {
                        binding.progressBar.visibility = if (state.isLoading) VISIBLE else GONE
                    }

                    is Success -> {
                        binding.progressBar.visibility = GONE
                        // Assumes the payload is a TorneToListData; any other type throws
                        // ClassCastException.
                        bidListData = state.data as TorneToListData
                        bindDetails(bidListData)

                        // Only an active bid allows modify or cancel; any other bid hides both
                        // buttons.
                        if (bidListData?.isActive == true) { //Pending
                            binding.btnModify.visibility = VISIBLE
                            binding.btnCancelBid.visibility = VISIBLE
                        } else if (bidListData?.isActive == false) {
                            binding.btnModify.visibility = GONE
                            binding.btnCancelBid.visibility = GONE
                        } else {
                            binding.btnModify.visibility = GONE
                            binding.btnCancelBid.visibility = GONE
                        }
                    }

                    is Error -> {
                        binding.progressBar.visibility = GONE
                        AlertDialog.Builder(requireContext()).setTitle("Failed")
                            .setMessage(state.exception.message).setNeutralButton("Okay") { dialog, which ->
                            }.show()
                    }

                    else -> {}
                }
            }

            // A Success opens the cancel success screen and finishes the details.
            cancelTorneToLiveData.observe(viewLifecycleOwner) {
                // A new handler is built for each emitted cancel result and invoked with it.
                BidDetailsFragmentSubscribeObservers1(this@BidDetailsFragment)(it)
            }
        }

    /**
     * With a null response the fields keep their previous text and the buttons their previous
     * listeners.
     */
    private fun bindDetails(response: TorneToListData?) = with(binding) {
        if (response != null) {
            binding.cardCommodity.apply {
                commodityNameTv.text = response.commodityname
                brandNameTv.text = response.commodityVariantname
                quantityTv.text =
                    "${response.totalQuantity}" + "${response.measurementUnit}"
                dateOfPostingTv.text = "${response.createdAt}"
                // E.g. price 250 with unit "kg" shows "₹ 250 / kg".
                bidAmountTv.text = "₹ ${response.pricePerUnit} / ${response.measurementUnit}"

                Glide.with(this@BidDetailsFragment)
                    .load(response.image.firstOrNull())
                    .placeholder(R.drawable.no_image_received)
                    .into(commodityIconIv)
            }

            billingAddressTv.text = formatLocation(response.billingDetails)
            deliveryAddressTv.text = formatLocation(response.location)
            nearbymarketTv.text = response.nearbyMarket

            val params = response.qcParams
            if (params != null) {
                // A null qcParams leaves whatever adapter the list already had.
                val sheetAdapter = QcParamAdapter().apply { items = ArrayList(params) }
                qualityParamList.setHasFixedSize(true)
                qualityParamList.adapter = sheetAdapter
            }

            // Both buttons use the same listener class with the current response; cancel passes 0
            // and modify passes 1. Each Success replaces the previous listeners.
            btnCancelBid.setOnClickListener(BidDialogClickListener(this@BidDetailsFragment, response, 0))
            btnModify.setOnClickListener(BidDialogClickListener(this@BidDetailsFragment, response, 1))
        }
    }

    companion object {

        /**
         * Optional parts (addressLine2, area, landmark) get their own line ending in a comma and
         * are skipped when null or empty. E.g. line1 "12 Main St", area "Ward 5", city "Pune",
         * state "MH", pincode "411001", others empty, gives "12 Main St,\nWard 5,\nPune,\nMH -
         * 411001".
         */
        fun formatLocation(location: Location): String {
            val addressLine2 =
                (if (location.addressLine2.isNullOrEmpty()) "" else "\n" + location.addressLine2 + ',')
            val area = (if (location.area.isNullOrEmpty()) "" else "\n" + location.area + ',')
            val landMark = (if (location.landmark.isNullOrEmpty()) "" else "\n" + location.landmark + ',')
            val stateAndPincode = location.state + " - " + location.pincode
            val format =
                location.addressLine1 + "," + addressLine2 + area + "\n" + location.city + "," +
                        landMark + "\n" + stateAndPincode
            return format
        }
    }
}
