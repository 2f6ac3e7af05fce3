/*
 * Shows a buyer one sell offer or trade request and lets them start a trade or review the seller's
 * shipment plans. onViewCreated parses the navigation arguments, sets card visibility for the
 * "viewOffer" summary or the full offer, and wires the buttons. Response handling is delegated to
 * separate observer and click-listener classes, each built with this fragment, which they use to
 * reach its fields and helpers such as setProgressVisible and showShipmentReviewDialog. onResume
 * then requests the offer details, so the fields and binding set in onViewCreated must exist
 * before any delegate fires.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import com.sybelix.trading.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.ApproveRejectStatus
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestViewModel
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.ShipmentPlanAdapter
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.StfalconImageViewer
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.binding.FragmentOfferDetailBinding
import app.result2.Resource
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.FunctionObserver

/**
 * The view models are scoped to this fragment through viewModels(). The mutable fields hold the
 * parsed arguments and the last loaded request for the delegate classes.
 */
class InitiateBuyRequest: HiltInitiateBuyRequestFragment(R.layout.fragment_initiate_buy_request) {

    /**
     * Assigned in onViewCreated and read by every delegate, so no delegate may run before then.
     */
    lateinit var binding: FragmentOfferDetailBinding
    var sellOffer: SellOfferListData? = null
    var bidRecord: Records? = null
    /**
     * Starts as the "Status" argument after toString(), so a missing argument is the text "null".
     */
    var status = ""
    /**
     * The literal "null" means the "TradeRequestId" argument was missing, and the checks below
     * compare against it.
     */
    var tradeRequestId = ""
    /**
     * This field is read from the lowercase "tradeRequestId" key and kept nullable, so null means
     * absent.
     */
    var pendingTradeRequestId: String? = ""
    var sentTradeRequest: ViewSentTradeRequestDataDomain? = null
    val viewModel: InitiateBuyRequestViewModel by viewModels()
    val bidSentViewModel: BidSentRequestViewModel by viewModels()
    var isSubmitting = false
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, reloading details each time the screen returns. A null or empty
        // pending id falls to sellOffer, and nothing loads if that is null too.
        if (!pendingTradeRequestId.isNullOrEmpty()) {
            viewModel.setStateEvent(ViewOfferDetails(pendingTradeRequestId!!))
        } else {
            sellOffer?.let { viewModel.setStateEvent(ViewOfferDetails(it.recordId)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOfferDetailBinding.bind(view)
        sellOffer = arguments?.getParcelable("SellOfferData")
        // toString() turns a missing argument into the text "null", which the comparisons below
        // rely on.
        status = arguments?.getString("Status").toString()
        tradeRequestId = arguments?.getString("TradeRequestId").toString()
        pendingTradeRequestId = arguments?.getString("tradeRequestId")

        (activity as AppCompatActivity?)!!.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            setTitle(if (status == "viewOffer") getString(R.string.buy_request) else getString(R.string.sell_offers))
        }

        // Instantiate our result launcher.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            InitiateBuyRequestResultCallback(this)
        )

        // In "viewOffer" mode the cards show the request's and its offer's summaries only (the
        // request's in llOfferDetail), so the quality, picture, evidence, packaging and address
        // cards are hidden.
        if (status == "viewOffer") {
            if (tradeRequestId != "null") {
                viewModel.initiateBuyRequest(tradeRequestId)
                binding.run {
                    llOfferDetail.visibility = View.VISIBLE
                    llQualityParams.visibility = View.GONE
                    btnInitiateTrade.visibility = View.GONE
                    cardCommodityPicture.visibility = View.GONE
                    cardQualityCertificate.visibility = View.GONE
                    cardEvidence.visibility = View.GONE
                    packagingDetailsCard.factoryCache.visibility = View.GONE
                    cardQualityParameters.visibility = View.GONE
                    deliveryAddressCard.addressCard.visibility = View.GONE
                }
            } else {
                bidRecord = arguments?.getParcelable("myBid")
                // The !! throws when the "myBid" argument is missing on this path.
                viewModel.initiateBuyRequest(bidRecord!!.id)
                binding.run {
                    llOfferDetail.visibility = View.VISIBLE
                    llQualityParams.visibility = View.GONE
                    btnInitiateTrade.visibility = View.GONE
                    cardCommodityPicture.visibility = View.GONE
                    cardQualityCertificate.visibility = View.GONE
                    cardEvidence.visibility = View.GONE
                    packagingDetailsCard.factoryCache.visibility = View.GONE
                    cardQualityParameters.visibility = View.GONE
                    deliveryAddressCard.addressCard.visibility = View.GONE
                }
            }
            binding.cardNearMarket.visibility = View.GONE
        } else {
            // Only a present-but-empty "tradeRequestId" argument binds here. A missing one is
            // null, and null == true is false.
            if (pendingTradeRequestId?.isEmpty() == true) {
                bindOfferDetails(sellOffer)
            }
            // These assignments follow bindOfferDetails, so they take precedence over the
            // visibilities it chose.
            binding.run {
                llOfferDetail.visibility = View.GONE
                llQualityParams.visibility = View.VISIBLE
                btnInitiateTrade.visibility = View.VISIBLE
                cardCommodityPicture.visibility = View.VISIBLE
                cardQualityCertificate.visibility = View.GONE
                cardEvidence.visibility = View.VISIBLE
                packagingDetailsCard.factoryCache.visibility = View.VISIBLE
                cardQualityParameters.visibility = View.VISIBLE
                deliveryAddressCard.addressCard.visibility = View.VISIBLE
                cardNearMarket.visibility = View.VISIBLE
            }
        }
        binding.btnInitiateTrade.setOnClickListener {
            binding.root.findNavController()
                .navigate(
                    InitiateBuyToChooseBidDirections(
                        sellOffer
                    )
                )
        }
        // The plans come from the sent request when the argument id is present, otherwise from the bid record.
        binding.btnShipmentTrade.setOnClickListener(InitiateBuyRequestClickListener(this, 1))

        // Each LiveData is handed to a FunctionObserver wrapping a delegate class built with this
        // fragment.
        viewModel.verificationStateView.observe(viewLifecycleOwner, FunctionObserver(SentTradeRequestObserver(this), 0))
        viewModel.requestState.observe(viewLifecycleOwner, FunctionObserver(CheckTradeRequestObserver(this), 0))
        viewModel.submitState.observe(viewLifecycleOwner, FunctionObserver(SellOfferResponseObserver(this), 0))
        // Every emitted state goes to handleSellOfferState.
        CommonUtils.collectLatestFlowInFragment(this, viewModel.eventFlow) { handleSellOfferState(it) }

        // Subscribed last, after binding exists, since its delegates act on this fragment's views.
        subscribeForObserversForShipment()
    }

    fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bar's space, so the layout does not shift.
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun showCreateBusinessDialog() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialog_Rounded
            )
                .setView(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.dialog_success, null)
                )
                .create()

        dialog.apply {
            // The dialog must be shown before its views can be found, otherwise each !! below
            // throws.
            show()

            with(findViewById<CircleImageView>(R.id.dialogIcon)!!) {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@InitiateBuyRequest.resources,
                        R.drawable.ic_circle_business_dialog,
                        null
                    )
                )
            }
            with(findViewById<MaterialTextView>(R.id.dialogDescription)!!) {
                text = getString(R.string.you_have_no_business_to_create_market_trading)
            }
            with(findViewById<MaterialTextView>(R.id.dialogTitle)!!) {
                text = getString(R.string.text_onboard_business)
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primary2))
            }
            with(findViewById<MaterialButton>(R.id.dialogButton)!!) {
                text = getString(R.string.create_business)
                setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The !! on commodityname throws when offer or that name is null. Afterwards offer is
     * smart-cast to non-null.
     */
    fun bindOfferDetails(
        offer: SellOfferListData?,
    ) {
        val offerCard = binding.commodityCard
        offerCard.idTv.text = offer?.uniqueId?.let { "ID : $it" }
            ?: (
                    "ID : ${offer?.recordId}")
        offerCard.labelTv.text = (
                "${offer?.commodityname!!} - ${offer.commodityVariantname}")
        offerCard.quantityDtlTv.text = (
                "₹${offer.pricePerUnit} / ${offer.measurementUnit}")
        offerCard.companyTv.text = offer.companyName
        val location = offer.location
        offerCard.locationNameTv.text = location.city

        offerCard.quantityTv.text = (
                "Quantity : ${offer.remainingQuantity} ${offer.measurementUnit}")
        offerCard.timeStampTv.text = CommonUtils.toLocalTimeText(offer.updatedAt)
        offerCard.totalPriceTv.text = CommonUtils.formatRupees(offer.totalPrice)
        offerCard.rightArrowIv.visibility = View.INVISIBLE

        binding.run {
            val certificateImage = offer.qualityCertificateImg
            // Without a certificate, qcParams must be non-null or the !! throws, and each entry is
            // copied into a new QcParam.
            if (certificateImage.isNullOrEmpty()) {
                cardQualityCertificate.visibility = View.GONE
                cardQualityParameters.visibility = View.VISIBLE
                recyclerViewQualityParam.run {
                    layoutManager = LinearLayoutManager(this@InitiateBuyRequest.context)
                    val adapter = QcParamAdapter()
                    adapter.items =
                        ArrayList(
                            offer.qcParams!!.map {
                                QcParam(
                                    it.baseValue,
                                    it.masterId,
                                    it.name,
                                    it.qcParamType,
                                    it.rejectionValue
                                )
                            }
                        )
                    this.adapter = adapter
                }
            } else {
                // The image is loaded without cropping, and only the image view opens the
                // full-screen viewer.
                Glide.with(requireContext())
                    .load(certificateImage)
                    .placeholder(R.drawable.ic_placeholder).into(
                        qualityCertificateImage
                    )

                qualityCertificateImage.setOnClickListener {
                    showQualityReport(offer.qualityCertificateImg)
                }
                cardQualityCertificate.visibility = View.VISIBLE
                cardQualityParameters.visibility = View.GONE
            }
            val image = offer.image
            if (image.isNullOrEmpty()) {
                binding.cardCommodityPicture.visibility = View.GONE
            } else {
                commodityImage.run {
                    layoutManager = LinearLayoutManager(
                        this.context, RecyclerView.HORIZONTAL, false
                    )
                    adapter = CommodityImageAdapter(
                        requireContext(),
                        ArrayList(image)
                    )
                }
            }

            val evidences = offer.evidenceOfGood
            if (evidences.isNullOrEmpty()) {
                binding.cardEvidence.visibility = View.GONE
            } else {
                evidenceImage.run {
                    layoutManager = LinearLayoutManager(
                        this.context, RecyclerView.HORIZONTAL, false
                    )
                    adapter = CommodityImageAdapter(
                        requireContext(),
                        ArrayList(evidences)
                    )
                }
            }
            packagingDetailsCard.run {
                tvPackageType.text = offer.packagingType?.packagingType
                // The size text is joined to the unit with one space between them.
                tvPackageSize.text = offer.packagingType?.size.toString() + " " + offer.packagingType?.unit
            }

            deliveryAddressCard.run {
                // Each optional line is added only when non-empty. The landmark is placed after
                // the city.
                val addressLine2 =
                    if (location.addressLine2.isEmpty()) "" else "\n${location.addressLine2},"
                val area =
                    if (location.area.isEmpty()) "" else "\n${location.area},"
                val landmark =
                    if (location.landmark.isNullOrEmpty()) "" else "\n${location.landmark},"
                // For example, "1 Road", an empty addressLine2, an area of "Zone", "CityA", a null
                // landmark, "StateC" and "000000" give "1 Road,\nZone,\nCityA,\nStateC - 000000".
                addressText.text =
                    "${location.addressLine1},$addressLine2$area" + "\n${location.city},$landmark" + "\n${location.state} - ${location.pincode}"
            }

            // The nearby market text is always assigned. The card is hidden only when it is
            // empty; otherwise it keeps whatever visibility was set earlier.
            val note = offer.nearbyMarket
            nearMarketTv.text = note
            if (note.isNullOrEmpty()) {
                cardNearMarket.visibility = View.GONE
            }
        }
    }

    /** Shows the quality certificate image full screen. */
    fun showQualityReport(url: String?) {
        // The viewer gets a single-entry list, which may hold null, and opens at its only
        // position.
        StfalconImageViewer.Builder(requireContext(), listOf(url), InitiateBuyRequestResultCallback(this))
            .withStartPosition(0).show()
    }

    fun showExpiredDialog() {
        val dialog =
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.MaterialAlertDialog_Rounded
            )
                .setView(
                    LayoutInflater.from(requireActivity())
                        .inflate(R.layout.dialog_success, null)
                )
                .create()

        dialog.apply {
            // Back and outside taps cannot close this dialog, so only the OK button dismisses it.
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()

            with(findViewById<CircleImageView>(R.id.dialogIcon)!!) {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@InitiateBuyRequest.resources,
                        R.drawable.ic_cancel_confirm,
                        null
                    )
                )
            }

            with(findViewById<MaterialTextView>(R.id.dialogTitle)!!) {
                text = ApproveRejectStatus.EXPIRED.toString()
            }
            with(findViewById<MaterialTextView>(R.id.dialogDescription)!!) {
                text = getString(R.string.this_sell_offer_is_not_on_the_market_anymore)
            }
            with(findViewById<MaterialButton>(R.id.dialogButton)!!) {
                text = getString(R.string.ok)
                setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun subscribeForObserversForShipment() {
        // Results from acceptTradeResultLiveData go to ShipmentSuccessObserver, wrapped like the
        // other observers.
        bidSentViewModel.acceptTradeResultLiveData.observe(viewLifecycleOwner, FunctionObserver(ShipmentSuccessObserver(this), 0))
        bidSentViewModel.cancelRejectResultLiveData.observe(viewLifecycleOwner) {
            // The cast is unchecked because generics are erased at runtime, so a payload of
            // another type fails only when the delegate reads its value.
            @Suppress("UNCHECKED_CAST")
            ShipmentErrorObserver(this).invoke(it as Resource<CancelTradeRequestResponse>)
        }
    }

    fun showShipmentReviewDialog(
        shipmentPlans: List<ShipmentPlan>,
        measurementUnit: String,
        tradeRequestId: String,
        uniqueId: String,
        fragmentActivity: FragmentActivity
    ) {
        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialog_Rounded
            )
                .setView(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.dialog_shipment_review, null)
                )
                .create()

        dialog.apply {
            // The review dialog can be cancelled, so closing it sends no update.
            setCancelable(true)
            show()
            // The views are looked up after show(), and stay nullable.
            val shipmentRecyclerView = dialog.findViewById<RecyclerView>(R.id.shipment_rv)
            val btnAccept = dialog.findViewById<Button>(R.id.btn_accept)
            val btnDecline = dialog.findViewById<Button>(R.id.btn_decline)
            // Both branches build the same list whatever the argument id.
            if (this@InitiateBuyRequest.tradeRequestId != "null") {
                shipmentRecyclerView?.layoutManager = LinearLayoutManager(fragmentActivity)
                shipmentRecyclerView?.adapter = ShipmentPlanAdapter(
                    fragmentActivity,
                    shipmentPlans,
                    measurementUnit
                )
            } else {
                shipmentRecyclerView?.layoutManager = LinearLayoutManager(fragmentActivity)
                shipmentRecyclerView?.adapter = ShipmentPlanAdapter(
                    fragmentActivity,
                    shipmentPlans,
                    measurementUnit
                )
            }

            // Accept and decline each ask for confirmation first, in ShipmentConfirmClickListener.
            btnAccept?.setOnClickListener(ShipmentConfirmClickListener(this@InitiateBuyRequest, tradeRequestId, uniqueId, dialog, 0))
            // Both buttons share one listener class, distinguished only by the last argument: 0
            // for accept, 1 for decline.
            btnDecline?.setOnClickListener(ShipmentConfirmClickListener(this@InitiateBuyRequest, tradeRequestId, uniqueId, dialog, 1))
        }
    }

}
