/*
 * Fills an offer detail screen from the navigation arguments passed to it. onViewCreated does all
 * the work in one pass: it binds the view, shows a back arrow in the action bar, reads both
 * arguments, then fills each card from chooseOfferData. Those cards are the summary header, either
 * the quality certificate or the quality parameter list, image carousels, packaging, address and
 * nearby market. The arguments must be read before any card code runs, because every later step
 * reads the lateinit fields. It ends by showing the proceed button and attaching its click
 * handler.
 */
package com.sybelix.trading.ui.tradeRequestSeller.offerDetail

import com.sybelix.trading.ui.main.ClickHandler
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import app.binding.FragmentOfferDetailBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.bumptech.glide.Glide

class OfferDetailFragment : Fragment(R.layout.fragment_offer_detail) {

    lateinit var binding: FragmentOfferDetailBinding
    lateinit var torneToData: TorneToListData
    lateinit var chooseOfferData: ChooseOfferDomain
    private val navArgs by navArgs<OfferDetailFragmentArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOfferDetailBinding.bind(view)

        val appCompactActivity = requireActivity() as AppCompatActivity
        appCompactActivity.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }

        // The `!!` throws a NullPointerException when an argument was not passed, so both
        // arguments are required even though the args class declares them nullable.
        torneToData = navArgs.torneToData!!
        chooseOfferData = navArgs.chooseOfferData!!

        // setup cardView
        binding.commodityCard.apply {

            val uniqueId = chooseOfferData.uniqueId
            // uniqueId is preferred and documentId is only the fallback: with uniqueId null and
            // documentId "d7", the text is the id label, a space, then "d7".
            if (uniqueId != null) idTv.text = "${binding.root.context.getString(R.string.id)} $uniqueId"
            else idTv.text =
                "${binding.root.context.getString(R.string.id)} ${chooseOfferData.documentId}"
            labelTv.text =
                "${chooseOfferData.commodityName} - ${chooseOfferData.commodityVariantName}"
            quantityDtlTv.text =
                "${binding.root.context.getString(R.string.rupee)}${chooseOfferData.pricePerUnit} / ${chooseOfferData.measurementUnit}"
            companyTv.text = chooseOfferData.companyName
            locationNameTv.text = chooseOfferData.location.city
            timeStampTv.text = CommonUtils.toLocalTimeText(chooseOfferData.updatedAt)
            quantityTv.text =
                "${requireContext().getString(R.string.quantity)}${chooseOfferData.remainingQuantity} ${chooseOfferData.measurementUnit}"
            totalPriceTv.text = CommonUtils.formatRupees(chooseOfferData.totalPrice)
            // INVISIBLE rather than GONE keeps the arrow's space, so the card layout stays the
            // same as where the arrow is shown.
            rightArrowIv.visibility = View.INVISIBLE
        }

        // Quality certificate img
        val qualityCertificateCard = binding.cardQualityCertificate
        val qualityParamCard = binding.cardQualityParameters
        val qualityCertificateImg = chooseOfferData.qualityCertificateImg
        // Exactly one of the two quality cards ends up visible. A non-empty certificate string
        // takes priority, and the parameter list is shown only when it is null or empty.
        if (qualityCertificateImg != null && qualityCertificateImg.isNotEmpty()) {
            Glide.with(requireContext()).load(qualityCertificateImg)
                .placeholder(R.drawable.ic_placeholder).into(binding.qualityCertificateImage)

            binding.qualityCertificateImage.setOnClickListener {
                // The image is read again from chooseOfferData when the click happens. The `!!`
                // relies on the non-empty check above.
                findNavController().navigate(
                    OfferDetailFragmentDirections.actionOfferDetailFragmentToImagePreviewDialog(
                        chooseOfferData.qualityCertificateImg!!
                    )
                )
            }
            qualityCertificateCard.visibility = View.VISIBLE
            qualityParamCard.visibility = View.GONE
        } else {
            qualityCertificateCard.visibility = View.GONE
            qualityParamCard.visibility = View.VISIBLE
            binding.recyclerViewQualityParam.apply {
                layoutManager = LinearLayoutManager(this@OfferDetailFragment.context)
                adapter = QcParamAdapter().apply {
                    // Each domain parameter is copied field by field into a QcParam for the
                    // adapter. An empty qcParams list gives an empty list.
                    items = ArrayList(chooseOfferData.qcParams.map {
                        QcParam(
                            baseValue = it.baseValue,
                            masterId = it.masterId,
                            name = it.name,
                            qcParamType = it.qcParamType,
                            rejectionValue = it.rejectionValue
                        )
                    })
                }
            }
        }

        // Commodity image
        if (chooseOfferData.image.isNullOrEmpty()) {
            binding.cardCommodityPicture.visibility = View.GONE
        } else {
            binding.commodityImage.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = CommodityImageAdapter(
                    context = requireContext(),
                    items = ArrayList(chooseOfferData.image!!)
                )
            }
        }

        // Evidence image
        val evidenceOfGood = chooseOfferData.evidenceOfGood
        val good = evidenceOfGood?.firstOrNull()
        // Only the first evidence entry is checked. The card is hidden when there is none or that
        // first string is empty, for example a list of one empty string.
        if (good.isNullOrEmpty()) {
            binding.cardEvidence.visibility = View.GONE
        } else {
            binding.evidenceImage.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = CommodityImageAdapter(
                    context = requireContext(),
                    items = ArrayList(evidenceOfGood!!)
                )
            }
        }

        // Packaging Details
        binding.packagingDetailsCard.apply {
            tvPackageType.text = chooseOfferData.packagingType?.packagingType
            tvPackageSize.text =
                "${chooseOfferData.packagingType?.size} ${chooseOfferData.packagingType?.unit}"
        }

        // Delivery address
        binding.deliveryAddressCard.apply {
            val address = chooseOfferData.location?.run {
                "$addressLine1" +
                        ",${if (addressLine2.isEmpty()) "" else "\n$addressLine2,"}${if (area.isEmpty()) "" else "\n$area,"}\n" +
                        "${chooseOfferData.location?.city}" +
                        ",${if (!landmark.isNullOrEmpty()) "\n$landmark," else ""}\n" +
                        "${chooseOfferData.location?.state}" +
                        " - ${chooseOfferData.location?.pincode}"
            }
            addressText.text = address.toString()
        }

        //Near Market
        if (chooseOfferData.nearbyMarket.isNullOrEmpty()) {
            binding.cardNearMarket.visibility = View.GONE
        } else {
            binding.nearMarketTv.text = chooseOfferData.nearbyMarket
        }


        // The proceed button is shown every time, whatever the offer data holds.
        binding.btnProceedTrade.visibility = View.VISIBLE
        binding.btnProceedTrade.setOnClickListener(ClickHandler(this, 6))
    }

    private companion object {

        const val NO_VALUE = 0
    }
}
