/*
 * Shows the details of a bid that arrives through navigation arguments, along with the sell offer
 * data that came with it. onViewCreated fills a header card, a list of quality parameters, the
 * delivery and billing addresses and an optional nearby-market footer. formatLocation turns each
 * address into multi-line text. The action button passes the bid and the offer to the view model,
 * and navigation only happens when the collected proceedEvents flow emits
 * NavigateToRequestMatching.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import app.ui.binding.ListItemTradeRequestBinding
import com.sybelix.trading.databinding.FragmentMyBidDetailsBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.Location
import dagger.hilt.android.AndroidEntryPoint
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds

@AndroidEntryPoint
class MyBidDetailsFragment : Hilt_BidDetailsFragment(LayoutRes.fragment_my_bid_details) {
    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var binding: FragmentMyBidDetailsBinding
    val viewModel: MyBidDetailsViewModel by viewModels()
    private val navArgs: MyBidDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyBidDetailsBinding.bind(view)

        val appCompatActivity = (activity as AppCompatActivity?)!!
        // The up indicator is configured only when the host activity has an action bar; otherwise
        // the block is skipped.
        appCompatActivity.supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // Both arguments are nullable; the id expression below forces chooseBid non-null, and
        // because it is a local val the later uses are smart-cast.
        val chooseBid = navArgs.chooseBid
        val sellOfferData = navArgs.sellOfferData

        // Falls back to the record id when the bid has no unique id
        (binding.headerBinding as ListItemTradeRequestBinding).idTv.text = if (chooseBid?.uniqueId != null) {
            "${binding.root.context.getString(StringIds.id)} ${chooseBid.uniqueId}"
        } else {
            "${binding.root.context.getString(StringIds.id)} ${chooseBid!!._id}"
        }

        (binding.headerBinding as ListItemTradeRequestBinding).apply {
            labelTv.text = chooseBid.commodityname + " - " + chooseBid.commodityVariantname
            // For example, a price of 25 per kg gives the rupee label followed by "25 / kg".
            quantityTv.text = buildString {
                append(binding.root.context.getString(StringIds.rupee))
                append(chooseBid.pricePerUnit)
                append(" / ")
                append(chooseBid.measurementUnit)
            }
            companyTv.text = chooseBid.companyName
            val location = chooseBid.location
            locationNameTv.text = location.city
            quantityDtlTv.text =
                buildString {
                    append(binding.root.context.getString(StringIds.quantity))
                    append("  ")
                    append(chooseBid.remainingQuantity)
                    append(' ')
                    append(chooseBid.measurementUnit)
                }
            // The same formatter pair is used for the update time and the total price, so the
            // header matches other bid lists.
            timeStampTv.text = CommonUtils.toLocalTimeText(chooseBid.updatedAt)
            totalPriceTv.text = CommonUtils.formatRupees(chooseBid.totalPrice)
            // INVISIBLE keeps the arrow's space in the shared header layout instead of collapsing
            // it as GONE would.
            rightArrowIv.visibility = View.INVISIBLE
        }
        //Quality Param
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives a fresh ArrayList copy of the bid's quality parameters.
        val qcParamsList = ArrayList(chooseBid.qcParams)
        val adapter = QcParamAdapter()
        adapter.items = qcParamsList
        binding.itemList.adapter = adapter

        //Delivery Address
        binding.subtitleText.text = formatLocation(chooseBid.location)
        //Billing Address
        binding.countText.text = formatLocation(chooseBid.billingDetails)
        //Near Market
        val nearbyMarket = chooseBid.nearbyMarket

        // A null or empty value hides the whole footer card rather than showing an empty label.
        if (!nearbyMarket.isNullOrEmpty()) {
            binding.emptyText.text = nearbyMarket
        } else {
            binding.footerCard.visibility = View.GONE
        }

        binding.actionButton.setOnClickListener {
            // sellOfferData is forced non-null only when the button is tapped, so a missing
            // argument fails at that point.
            viewModel.proceed(chooseBid, sellOfferData!!)
        }

        CommonUtils.collectLatestFlowInFragment(this, viewModel.proceedEvents) { event ->
            when (event) {
                is NavigateToRequestMatching -> {
                    // The navigation arguments are taken from the event rather than the local
                    // values, so the view model decides what is passed on.
                    val action =
                        ActionProceed(
                            chooseBid = event.chooseBid,
                            sellOfferData = event.sellOfferList
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * For example, line1 "12 Main St", a null line2, area "North", an empty landmark, city "Pune",
     * state "MH" and pincode 411001 give "12 Main St,\nNorth,\nPune,\nMH - 411001".
     */
    private fun formatLocation(location: Location): String {
        val address1 = "${location.addressLine1},"

        // A null or empty value drops this line; any other value is interpolated onto its own
        // line.
        val address2 = if (location.addressLine2.isNullOrEmpty()) {
            ""
        } else "\n${location.addressLine2},"

        val area = if (location.area.isNullOrEmpty()) {
            ""
        } else "\n${location.area},"

        val landmark = if (!location.landmark.isNullOrEmpty()) {
            "\n${location.landmark},"
        } else ""

        return buildString {
            append(address1)
            append(address2)
            append(area)
            // This newline is always appended, so the city always starts its own line even when
            // the optional lines are dropped.
            append("\n")
            append("${location.city},")
            append(landmark)
            append("\n")
            append("${location.state} - ${location.pincode}")
        }
    }
}
