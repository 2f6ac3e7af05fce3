/*
 * Shows one received trade request (a bid) and lets the user act on it. On every resume the
 * fragment asks the view model to load the request by the id taken from its arguments. The view
 * model's state LiveData then reports loading, error or success. A success fills the product
 * header, the QC parameter list, the lead's location and billing addresses and the nearby market,
 * and the status string picks the status colour and which of the two controls stay visible. A
 * separate rejectState LiveData reports the reject call, and its success closes the hosting
 * activity.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.ui.myTorneToDetail.TorneToStatus
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.getRecieveRequestDetails as GetRecieveRequestDetails
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestDetailedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LayoutProductHeaderBinding
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import app.ui.binding.ProductListBinding
import com.sybelix.trading.R
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

/**
 * Hilt entry point so the fragment can get injected dependencies; the layout is passed to the base
 * constructor, and onViewCreated binds to that inflated view.
 */
@AndroidEntryPoint
class ReceivedRequestDetailsBidFragment : BidDetailHiltFragment(R.layout.fragment_received_request_details_bid) {


    /**
     * Assigned in onViewCreated before either observer is registered, so the observer callbacks
     * can always read it.
     */
    private lateinit var binding: ProductListBinding
    /**
     * Fragment-scoped view model from viewModels(), so it outlives configuration changes while
     * this fragment instance stays alive.
     */
    val viewModelDelegate: ReceivedRequestDetailedViewModel by viewModels()
    /**
     * Assigned only when a load succeeds; reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receivedRequestData: ViewReceivedTradeRequestDataDomain


    var tradeRequestId = ""
    private var draftStatus = ""
    private var defaultMessageText: CharSequence = ""

    override fun onResume() {

        super.onResume()
        // Reloads the request on each resume, so the details refresh whenever the user comes back
        // to this screen. It relies on tradeRequestId being set in onViewCreated, which the
        // fragment lifecycle runs before onResume.
        viewModelDelegate!!.setStateEvent(GetRecieveRequestDetails(tradeRequestId!!))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProductListBinding.bind(view)
        // Keeps the layout's original link text so each render can restore it after the
        // INSUFFICIENT_EMD branch has replaced it with the pay EMD string.
        defaultMessageText = binding.messageText.text
        (activity as AppCompatActivity).supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.buy_request)
        }
      this.tradeRequestId= arguments?.getString("tradeRequestId").toString()
        draftStatus= arguments?.getString("DraftStatus").toString()
        // Observes the reject call. Using viewLifecycleOwner removes the observer when the view is
        // destroyed, so a recreated view does not collect duplicate observers.
        viewModelDelegate!!.rejectState.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is LoadingState -> {
                    // The spinner follows the isLoading flag; GONE frees its space in the layout
                    // when loading ends.
                    binding!!.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                }
                is Error -> {
                    CommonUtils.showShortToast(requireContext(), result.exception.message)
                    result.exception.toString()
                }
                is Success -> {
                    result.data.toString()
                    // The cast assumes a reject success carries a CancelTradeRequestResponse; any
                    // other type throws ClassCastException.
                    CommonUtils.showLongToast(requireContext(), (result.data as CancelTradeRequestResponse).message)
                    // Closes the whole hosting activity, not just this fragment, once the reject
                    // has succeeded.
                    requireActivity().finish()
                }
            }
        })

        // Observes the detail load; every Success redraws the full screen from the new data.
        viewModelDelegate!!.state.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is LoadingState -> {
                    binding!!.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                }
                is Error -> {
                    CommonUtils.showShortToast(requireContext(), result.exception.message)
                    result.exception.toString()
                }
                is Success -> {
                    result.data.toString()
                    // Casts the payload to the detail model and keeps it in the field, so the
                    // field always holds the last loaded request.
                    receivedRequestData = result.data as ViewReceivedTradeRequestDataDomain
                    val data = receivedRequestData

                        (binding.headerBinding as LayoutProductHeaderBinding).titleText.apply { text = buildString {
                            append(binding.root.context.getString(R.string.id_))
                            append(" ")
                            append(data.uniqueId)
                        }
                        }
                        (binding.headerBinding as LayoutProductHeaderBinding).detailText.apply { text = buildString { append("${data.fromTradeLeadId.commodityname} - ${data.fromTradeLeadId.commodityVariantname}") }

                        }
                    (binding.headerBinding as LayoutProductHeaderBinding).priceText.apply { text = buildString { append("${binding.root.context.getString(R.string.rupee)}${data.priceperunit} / "); append(data.measurementunit)

                    } }
                        (binding.headerBinding as LayoutProductHeaderBinding).commodityText.text = data.fromCompanyName

                        (binding.headerBinding as LayoutProductHeaderBinding).locationText.text = data.fromTradeLeadId.location.city
                        (binding.headerBinding as LayoutProductHeaderBinding).quantityText.text =
                            binding.root.context.getString(R.string.quantity__) + data.quantity + " " +  data.measurementunit
                        (binding.headerBinding as LayoutProductHeaderBinding).statusText.text = data.status
                    (binding.headerBinding as LayoutProductHeaderBinding).hiddenText.visibility = View.INVISIBLE
                        (binding.headerBinding as LayoutProductHeaderBinding).dateText.text = CommonUtils.formatRupees(data.priceperunit*data.quantity)
                        (binding.headerBinding as LayoutProductHeaderBinding).unitText.text = CommonUtils.toLocalTimeText(data.updatedAt)
                        val status: String = data.status
                        // Resets the link text before the status checks, so a request that is no
                        // longer INSUFFICIENT_EMD does not keep showing the pay EMD text.
                        binding.messageText.text = defaultMessageText
                        // Compares the status with each TorneToStatus label in turn, and the first
                        // match wins. PENDING only recolours the status, leaving both controls in
                        // whatever visibility the layout or a previous render gave them.
                        if (status == TorneToStatus.PENDING.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.carrotOrange
                                )
                            )
                        }
                        else if (status == TorneToStatus.APPROVED.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.accept
                                )
                            )
                            // Final states hide both the action button and the link, so no further
                            // action is offered.
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        }
                        else if (status == TorneToStatus.REJECTED.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.reject
                                )
                            )
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        }
                        else if (status == TorneToStatus.SHIPMENT_REVIEW.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.havelockBlue
                                )
                            )
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        }
                        else if (status == TorneToStatus.ACCEPTED.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.accept
                                )
                            )
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        }
                        else if (status == TorneToStatus.INSUFFICIENT_EMD.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.reject
                                )
                            )
                            // INSUFFICIENT_EMD shows the link with the pay EMD text but leaves the
                            // action button's visibility as it was.
                            binding.messageText.visibility = View.VISIBLE
                            binding.messageText.text = getString(R.string.pay_emd)

                        } else if (status == TorneToStatus.INVAILD.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.reject
                                )
                            )
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        } else if (status == TorneToStatus.AWAITING_RESPONSE.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.carrotOrange
                                )
                            )
                            // AWAITING_RESPONSE explicitly shows both controls, undoing any hiding
                            // from an earlier render.
                            binding.actionButton.visibility = View.VISIBLE
                            binding.messageText.visibility = View.VISIBLE
                        } else if (status == TorneToStatus.CANCELLED.label) {
                            (binding.headerBinding as LayoutProductHeaderBinding).statusText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.carrotOrange
                                )
                            )
                            binding.actionButton.visibility = View.INVISIBLE
                            binding.messageText.visibility = View.INVISIBLE
                        }
                        else {
                            // An unrecognised status keeps the status text's current colour and
                            // shows both controls.
                            binding.actionButton.visibility = View.VISIBLE
                            binding.messageText.visibility = View.VISIBLE
                        }


                        // A new layout manager and adapter are set on every success, which
                        // replaces the previous list outright.
                        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
                        binding.itemList.adapter =
                            QcParamAdapter().apply {
                                // Copies each QC parameter of the trade lead into a QcParam with
                                // the same five fields, collected into an ArrayList. An empty
                                // source gives an empty list.
                                this.items = data.fromTradeLeadId.qcParams.map {
                                    QcParam(
                                        baseValue = it.baseValue,
                                        masterId = it.masterId,
                                        name = it.name,
                                        qcParamType = it.qcParamType,
                                        rejectionValue =  it.rejectionValue)
                                }.toCollection(ArrayList())
                            }

                        val addressLine21 = data.fromTradeLeadId.location.addressLine2

                        // Optional address parts get a leading newline and a trailing comma only
                        // when non-empty, so blank parts add no empty lines.
                        val addressLine2: String = if (addressLine21.isNotEmpty()) {
                            "\n$addressLine21,"
                        } else {
                            ""
                        }
                        val area1 = data.fromTradeLeadId.location.area

                        val area: String = if (area1.isNotEmpty()) {
                            "\n$area1,"
                        } else {
                            ""
                        }
                        // The landmark may be null; orEmpty turns null into an empty string so
                        // that it is treated like a blank landmark.
                        val landmark1 = data.fromTradeLeadId.location.landmark.orEmpty()
                        val landmark: String = if (landmark1.isNotEmpty()) {
                            "\n$landmark1,"
                        } else {
                            ""
                        }
                        // Example: line1 "12 Main Rd", empty line2, area "Ward 3", city "Pune", no
                        // landmark, state "Maharashtra", pincode 411001 give "12 Main Rd,\nWard
                        // 3,\nPune,\nMaharashtra - 411001".
                        val addressText = (data.fromTradeLeadId.location.addressLine1 + ","
                                + addressLine2 + area + "\n" + data.fromTradeLeadId.location.city +
                                ","
                                + landmark + "\n" + data.fromTradeLeadId.location.state + " - " + data.fromTradeLeadId.location.pincode)
                        binding.countText.text = addressText


                        // The billing address stays empty when the trade lead has no billing details.
                        val addressLine2Billing1 = data.fromTradeLeadId.billingDetails?.addressLine2

                        // Comparing with true treats a null value the same as an empty one.
                        val addressLine2Billing: String = if (addressLine2Billing1?.isNotEmpty() == true) {
                            "\n$addressLine2Billing1,"
                        } else {
                            ""
                        }
                        val area1Billing = data.fromTradeLeadId.billingDetails?.area

                        val areaBilling: String = if (area1Billing?.isNotEmpty() == true) {
                            "\n$area1Billing,"
                        } else {
                            ""
                        }

                        val landmark1Billing  = data.fromTradeLeadId.billingDetails?.landmark

                                    val landmarkBilling= if (landmark1Billing?.isNotEmpty() == true) {
                                        "\n$landmark1Billing,"
                                    } else {
                                        ""
                                    }

                        // The billing text is built with the same layout as the location address,
                        // but only when billing details exist.
                        val addressTextBilling: String = if (data.fromTradeLeadId.billingDetails != null) {
                            (data.fromTradeLeadId.billingDetails?.addressLine1 + "," +
                                    addressLine2Billing + areaBilling + "\n" + data.fromTradeLeadId.billingDetails?.city +
                                    "," +landmarkBilling + "\n"+ data.fromTradeLeadId.billingDetails?.state + " - " + data.fromTradeLeadId.billingDetails?.pincode)
                        }else ""

                        binding.subtitleText.text = addressTextBilling


                    val market = data.fromTradeLeadId.nearbyMarket

                    // A null or empty nearby market hides the whole footer card instead of showing
                    // an empty label.
                    if (!market.isNullOrEmpty()) {
                        binding.emptyText.text = market
                    } else {
                        binding.footerCard.visibility = View.GONE
                    }


                    // The link rejects the request, except where it reads "Pay EMD": then it opens the EMD screen.
                    binding.messageText.setOnClickListener(BidDetailClickListener(this, if (status == TorneToStatus.INSUFFICIENT_EMD.label) BidDetailClickListener.PAY_EMD else BidDetailClickListener.REJECT))
                    // The action button always gets the SHIPMENT_PLAN mode. Both listeners are
                    // replaced on each success, so they always match the latest status.
                    binding.actionButton.setOnClickListener(BidDetailClickListener(this, BidDetailClickListener.SHIPMENT_PLAN))
                    }    }   }   )
}}
