package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.bumptech.glide.Glide
import databinding.FragmentBidDetailsBinding
import com.sybelix.trading.R

/**
 * Takes the trade lead id as a constructor argument, so it is not kept in arguments and is lost if
 * the system recreates the fragment with the no-arg constructor.
 */
class BidDetailsFragment(private val tradeLeadId: String) :
    HiltBidDetailsFragment(R.layout.fragment_bid_details) {

    internal val bidDetailsViewModel: BidDetailsViewModel by viewModels()
    var bidListData: TorneToListData? = null
    lateinit var binding: FragmentBidDetailsBinding
    override fun onResume() {
        super.onResume()
        // Both requests are re-sent every time the fragment resumes, so returning from the modify
        // screen reloads the details.
        bidDetailsViewModel.setStateEvent(GetTorneToDetails(tradeLeadId))
        bidDetailsViewModel.setStateEvent(GetPaymentDetails(tradeLeadId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBidDetailsBinding.bind(view)

        subscribeObservers()
    }

    /**
     * Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and are not
     * duplicated when the view is recreated.
     */
    private fun subscribeObservers() =
        with(bidDetailsViewModel) {
            myBidDetailState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is Loading -> {
                        binding.progressBar.visibility = VISIBLE
                    }

                    is Success -> {
                        binding.progressBar.visibility = GONE
                        // Kept only as the last loaded response; it is null until the first
                        // Success arrives.
                        bidListData = state.data?.response
                        bindDetails(state.data?.response)

                        // Only status 1 allows modify or cancel; every other status, including a
                        // null response, hides both buttons.
                        if (state.data?.response?.status == 1) { //Pending
                            binding.btnModify.visibility = VISIBLE
                            binding.btnCancelBid.visibility = VISIBLE
                        } else if (state.data?.response?.status == 2) {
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
                            .setMessage(state.message).setNeutralButton("Okay") { dialog, which ->
                            }.show()
                    }

                    else -> {}
                }
            }

            // A Success here ends the cancel flow: whatever message the server returns is shown,
            // and dismissing it navigates away with the trade id.
            cancelTorneToLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is Loading -> {
                        binding.progressBar.visibility = VISIBLE
                    }

                    is Success -> {
                        binding.progressBar.visibility = GONE
                        AlertDialog.Builder(requireContext()).setTitle("Failed")
                            .setMessage(state?.data?.response?.message)
                            .setNeutralButton("Okay") { dialog, which ->
                                val bundle = Bundle().apply {
                                    putString("tradeid", tradeLeadId)
                                }
                                findNavController().navigate(
                                    R.id.navigate_to_marketPlaceFragment,
                                    bundle
                                )
                            }.show()
                    }

                    is Error -> {
                        binding.progressBar.visibility = GONE
                        AlertDialog.Builder(requireContext()).setTitle("Failed")
                            .setMessage(state.message).setNeutralButton("Okay") { dialog, which ->
                            }.show()
                    }

                    else -> {}
                }
            }
        }

    /**
     * With a null response the fields keep their previous text, but the buttons still get
     * listeners that read the null response.
     */
    private fun bindDetails(response: TorneToListData?) = with(binding) {
        if (response != null) {
            binding.cardCommodity.apply {
                commodityNameTv.text = response.pName
                brandNameTv.text = response.brandName
                gradeTv.text = response.grade
                originTv.text = response.origin
                quantityTv.text =
                    "${response.minQualityRequired}" + "${response.quantityUnitName}"
                dateOfPostingTv.text = "${response.dateOfPost}"
                dateOfExpiryTv.text = "${response.dateOfExpiry}"
                bidAmountTv.text = "₹ ${response.bidAmount} / ${response.quantityUnitName}"
                prdCatNameTv.text = response.prdCatName

                Glide.with(this@BidDetailsFragment)
                    .load(response.pImageId)
                    .placeholder(R.drawable.no_image_received)
                    .into(commodityIconIv)
            }

            // One entry per purpose is expected; if several share a purpose, the last one in the
            // list wins.
            response.locationList?.forEach {
                if (it.purpose == 1) {//1-> Billing address
                    billingAddressTv.text = formatLocation(it)
                }
                if (it.purpose == 2) {//2-> Destination
                    deliveryAddressTv.text = formatLocation(it)
                }
                if (it.purpose == 3) {//3-> Area specific Location
                    nearbymarketTv.text = formatLocation(it)
                }
            }

            val params = response.params
            if (params != null) {
                val sheetAdapter = TorneToDetailsVendorSheetAdapter(params)
                // The list size does not change with its content, so the fixed-size hint avoids
                // re-measuring the RecyclerView.
                qualityParamList.setHasFixedSize(true)
                qualityParamList.adapter = sheetAdapter
            }
        }

        btnCancelBid.setOnClickListener {
            Log.d("BidDetailFragment", "Cancel Bid")
            AlertDialog.Builder(requireContext()).setTitle("Cancel Bid")
                .setMessage("Are you sure about cancelling your bid for ${response?.pName}")
                .setPositiveButton("Confirm") { dialog, which ->
                    bidDetailsViewModel.setStateEvent(CancelTorneTo(tradeLeadId))
                }.setNegativeButton("Cancel") { dialog, which -> }.show()
        }

        btnModify.setOnClickListener {
            Log.d("BidDetailFragment", "Modify Bid")
            // Navigation happens only when the loaded data carries a trade lead id; the fragment's
            // own id is passed alongside it.
            if (response?.tradeLeadId != null) {
                val bundle = Bundle().apply {
                    putSerializable("torneToListData", response)
                    putString("tradeLeadAddressId", tradeLeadId)
                }
                findNavController().navigate(
                    R.id.navigate_to_modify_buy_bid, bundle
                )
            }
        }
    }

    companion object {

        /**
         * For example, addressLine1 "12 Main St", city "Pune", empty line 2, area and landmark,
         * state "MH", pincode "411001" gives "12 Main St,\nPune,\nMH - 411001".
         */
        fun formatLocation(location: Location): String {
            val addressLine2 =
                (if (location.addressLine2?.isEmpty() == true) "" else "\n" + location.addressLine2 + ',')
            val area = (if (location.area?.isEmpty() == true) "" else "\n" + location.area + ',')
            // Unlike the other optional parts, a null landmark throws a NullPointerException here.
            val landMark = (if (location.landmark!!.isEmpty()) "" else "\n" + location.landmark + ',')
            val stateAndPincode = location.state + " - " + location.pincode
            val format =
                location.addressLine1 + "," + addressLine2 + area + "\n" + location.city + "," +
                        landMark + "\n" + stateAndPincode
            return format
        }
    }
}
