/*
 * Shows one sell offer in a detail screen and hooks its cancel and modify buttons to a dialog
 * listener. The offer comes in through the constructor or through arguments that the framework
 * restores, and it is read lazily from the arguments bundle. onViewCreated fills every section
 * from that single object and registers two view-model observers. onResume asks the view model for
 * payment details each time the screen comes back. A success on the sell offer details stream
 * opens the success screen and finishes the host activity.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentOfferDetailBinding
import com.sybelix.trading.R
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import java.util.Objects

@AndroidEntryPoint
class OfferDetailsFragment(data: SellOfferListData? = null) : Hilt_OfferDetailsFragment(R.layout.fragment_offer_details_sell) {

    /**
     * The offer goes into the arguments bundle, not a field, so it survives recreation. The
     * framework rebuilds the fragment through the no-argument constructor Kotlin generates from
     * the default, passes null here, and restores the saved arguments.
     */
    init { data?.let { arguments = Bundle().apply { putParcelable("SellOfferList", it) } } }
    /**
     * Read on first use. It throws if no arguments are set or the key holds nothing, so it must
     * not be touched before the constructor or the caller has supplied the offer.
     */
    val sellOffer: SellOfferListData by lazy { requireArguments().getParcelable<SellOfferListData>("SellOfferList")!! }
    internal val viewModel: OfferDetailsViewModel by viewModels()
    private lateinit var binding: FragmentOfferDetailBinding

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the payment details request repeats
        // whenever the user returns to this screen.
        viewModel.setStateEvent(GetPaymentDetails(sellOffer.recordId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOfferDetailBinding.bind(view)

        val commodityCard = binding.commodityCard
        // The localized label is followed by a space and the offer's uniqueId.
        commodityCard.idTv.text = "${binding.root.context.getString(R.string.id_)} ${sellOffer.uniqueId}"
        commodityCard.labelTv.text = "${sellOffer.commodityname} - " + sellOffer.commodityVariantname
        commodityCard.quantityDtlTv.text =
            "${binding.root.context.getString(R.string.rupee)}${sellOffer.pricePerUnit} / ${sellOffer.measurementUnit}"
        commodityCard.companyTv.text = sellOffer.companyName
        commodityCard.locationNameTv.text = sellOffer.location.city
        commodityCard.timeStampTv.text = CommonUtils.toLocalTimeText(sellOffer.updatedAt)
        commodityCard.totalPriceTv.text = CommonUtils.formatRupees(sellOffer.totalPrice)
        val nearByMarket = sellOffer.nearbyMarket
        // A null or empty nearbyMarket hides the whole cardBank card, not just the text.
        if (nearByMarket != null && nearByMarket.isNotEmpty()) {
            binding.nearMarketTv.text = nearByMarket
        } else {
            binding.cardBank.visibility = View.GONE
        }
        commodityCard.quantityTv.text = "${requireContext().getString(R.string.quantity__)}${sellOffer.remainingQuantity} ${sellOffer.measurementUnit}"
        commodityCard.rightArrowIv.visibility = View.INVISIBLE
        if(nearByMarket.isEmpty()) binding.cardBank.visibility = View.GONE

        val bank = sellOffer.bankDetails
        Objects.toString(bank)

        // The bank section counts as present only when bankAccountId1 is non-null. The text then
        // shows holder, account number and IFSC on separate lines, each followed by a comma, e.g.
        // "A,\n123,\nX01". Otherwise only the title is hidden.
        if (bank?.bankAccountId1 != null) {
            val accountNumberText =
                bank.accountHolderName + ",\n" + bank.accountNumber + ",\n" + bank.ifsc
            binding.bankAccountText.text = accountNumberText
            binding.bankTransactionTitle.visibility = View.VISIBLE
        } else {
            binding.bankTransactionTitle.visibility = View.GONE
        }

        val packaging = binding.packagingDetailsCard
        packaging.tvPackageType.text = sellOffer.packagingType.packagingType
        packaging.tvPackageSize.text = "${sellOffer.packagingType.size} ${sellOffer.packagingType.unit}"

        val binding2 = binding.deliveryAddressCard
        // Each optional part carries its own leading newline and trailing comma, so an empty part
        // adds nothing. For example, an empty addressLine2, area "Ward 4" and a null landmark give
        // "L1,\nWard 4,\nCity,\nState - 411001".
        val address2 = if (sellOffer.location.addressLine2.isEmpty()) "" else "\n${sellOffer.location.addressLine2},"
        val area = if (sellOffer.location.area.isEmpty()) "" else "\n${sellOffer.location.area},"
        val landMark = if (sellOffer.location.landmark.isNullOrEmpty()) "" else "\n${sellOffer.location.landmark},"
        val addressBuilder =
            "${sellOffer.location.addressLine1},${address2}${area}\n${sellOffer.location.city},${landMark}\n${sellOffer.location.state} - ${sellOffer.location.pincode}"
        binding2.addressText.text = addressBuilder

        val qualityParams = binding.cardQualityParameters
        val qualityCertificate = binding.cardQualityCertificate

        // The certificate image takes priority over the parameter list, so exactly one of the two
        // cards is visible. Tapping the image is routed to MultiActionClickListener with action
        // code 7.
        if(sellOffer.qualityCertificateImg?.isNotEmpty() == true) {
            Glide.with(requireContext()).load(sellOffer.qualityCertificateImg)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.qualityCertificateImage)
            binding.qualityCertificateImage.setOnClickListener(
                MultiActionClickListener(7, this, sellOffer)
            )
            qualityCertificate.visibility = View.VISIBLE
            qualityParams.visibility = View.GONE
        } else {
            qualityCertificate.visibility = View.GONE
            qualityParams.visibility = View.VISIBLE
            val qcParamAdapter = QcParamAdapter()
            binding.recyclerQualityParam.layoutManager = LinearLayoutManager(context)
            println("ravelle ${sellOffer.qcParams}")
            // Each entry is copied field by field into the torneToList QcParam model, which is the
            // type the adapter's items hold.
            val qcParamList = sellOffer.qcParams.map {
                com.sybelix.trading.business.domain.model.torneToList.QcParam(
                    baseValue = it.baseValue,
                    masterId = it.masterId,
                    name = it.name,
                    qcParamType = it.qcParamType,
                    rejectionValue = it.rejectionValue
                )
            }
            qcParamAdapter.items = ArrayList(qcParamList)
            binding.recyclerQualityParam.adapter = qcParamAdapter
        }


        val imageList = sellOffer.image
        // With no images only the title is hidden, and the recycler is left without an adapter.
        if (imageList.isEmpty()){
            binding.commodityImageTitle.visibility = View.GONE
        } else {
            binding.commodityImage.apply {
                layoutManager = LinearLayoutManager(binding.commodityImage.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = CommodityImageAdapter(requireContext(), ArrayList(imageList))
            }
        }

        val evidenceImageList = sellOffer.evidenceOfGood
        // The evidence card is also hidden when the first entry is an empty string, which treats a
        // list holding only an empty URL as having no evidence.
        if (evidenceImageList.isEmpty() || evidenceImageList[0].isEmpty()){
            binding.cardEvidence.visibility = View.GONE
        } else {
            binding.evidenceImage.apply {
                layoutManager = LinearLayoutManager(binding.evidenceImage.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = CommodityImageAdapter(requireContext(), ArrayList(evidenceImageList))
            }
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout once no quantity
        // remains.
        if (sellOffer.remainingQuantity > 0) {
            binding.cancelOfferButton.visibility = View.VISIBLE
        } else {
            binding.cancelOfferButton.visibility = View.INVISIBLE
        }

        // This stream only surfaces errors as a toast. The context check skips the toast when the
        // fragment is already detached from its activity.
        viewModel.state.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is Error -> {
                    val ctx = context ?: return@observe
                    CommonUtils.showShortToast(ctx, dataState.exception.message)
                }
                is LoadingState -> {
                    // Handle loading state if needed
                }
                is Success -> {
                    Objects.requireNonNull(dataState.data)
                }
            }
        }

        // A success here opens the success screen with the "cancelOfferScreen" status. Finishing
        // the activity afterwards keeps the back button from returning to this offer.
        viewModel.sellOfferDetails.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Error -> {
                    val ctx = context ?: return@observe
                    CommonUtils.showShortToast(ctx, data.exception.message)
                }
                is LoadingState -> {
                    // loading
                }
                is Success -> {
                    data.data.toString()
                    val intent = Intent(this.requireContext(), SuccessScreenActivity::class.java)
                    intent.putExtra("screenStatus", "cancelOfferScreen")
                    this.requireContext().startActivity(intent)
                    requireActivity().finish()
                }
            }
        }

        // Code 0 is passed to OfferDialogClickListener for the cancel button; the modify button
        // below passes 1.
        binding.cancelOfferButton.setOnClickListener(
            OfferDialogClickListener(this, 0)
        )

        binding.modifyOfferButton.visibility = View.VISIBLE
        binding.modifyOfferButton.setOnClickListener(
            OfferDialogClickListener(this, 1)
        )
    }
}
