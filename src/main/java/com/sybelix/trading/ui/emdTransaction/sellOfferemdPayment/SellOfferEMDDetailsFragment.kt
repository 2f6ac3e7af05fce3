/*
 * Shows the details of one sell offer in an EMD payment flow. The trade lead id from the
 * navigation arguments is sent to the view model on each resume. The offer that comes back through
 * emdState fills a header, a quality section, an image strip, and the packaging and address
 * fields. After an offer has been bound, the observer asks the view model for payment details for
 * the same id. Errors from either emdState or errorState appear as short toasts, and all other
 * states are ignored.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentSellOfferEMDDetailsBinding
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.trading.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SellOfferEMDDetailsFragment : HiltSellOfferEMDDetailsFragment(R.layout.fragment_sell_offer_e_m_d_details) {

    private lateinit var binding: FragmentSellOfferEMDDetailsBinding

    private val viewModel : SellMakePaymentViewModel by viewModels()
    /**
     * Set from the navigation arguments in onViewCreated. Both onResume and the success branch
     * dereference it with !!, so both depend on onViewCreated having run first.
     */
    var tradeLeadId :String? = null
    private val navArgs: SellOfferEmdDetailsArgs by navArgs()
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads the offer and, through the
        // success branch, requests the payment details again.
        viewModel.onAction(GetSellOfferDetails(tradeLeadId!!))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity)?.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
        }
        (activity as AppCompatActivity)?.supportActionBar?.title= "Offer Details"

        // Binds the existing view instead of inflating a new one, so the binding refers to the
        // same views the fragment already shows.
        binding = FragmentSellOfferEMDDetailsBinding.bind(view)
        tradeLeadId = navArgs.tradeLeadId

        viewModel.emdState.observe(viewLifecycleOwner, Observer {
            when(it){
               is Success -> {
                    val trade = (it.data as SellOfferDetailNetworkResponse).data
                    val headerBinding = binding.headerBinding

                    // The header ID uses uniqueId when it is present and falls back to _id. The
                    // fallback text puts a space between the label and the value, and the uniqueId
                    // text does not.
                    val tradeId = trade!!.uniqueId
                    val tradeIdNumber = trade!!._id
                    if (tradeId != null) {
                        headerBinding.frameSecondary.text = "${binding.root.context.getString(R.string.id_) }${tradeId}"
                    } else {
                        headerBinding.frameSecondary.text = binding.root.context.getString(R.string.id_) +" ${tradeIdNumber}"
                    }
                    headerBinding.auxButton.text = trade!!.commodityname + " - " + trade.commodityVariantname

                    headerBinding.rightView.text = binding.root.context.getString(R.string.rupee) + " " +  trade.pricePerUnit + " / " + trade.measurementUnit
                    headerBinding.inputField.text = trade.companyName

                    val priceSummary = trade.location
                    headerBinding.container.text = priceSummary.city
                    // The total price goes through CommonUtils.formatRupees and the update time
                    // through toLocalTimeText. footerView is set to INVISIBLE rather than GONE, so
                    // it still takes up its space in the layout.
                    headerBinding.detailView.text = CommonUtils.formatRupees(trade.totalPrice)
                    headerBinding.subtitleView.text =  CommonUtils.toLocalTimeText(trade.updatedAt)
                    headerBinding.footerView.visibility = View.INVISIBLE
                    headerBinding.leftImage.text = binding.root.context.getString(R.string.quantity__)  + " " + trade.totalQuantity + " " +trade.measurementUnit

                    // A non-empty certificate image URL shows the image card and hides the QC
                    // parameter list. A null or empty URL does the reverse, so exactly one of the
                    // two cards is visible.
                    val url = trade.qualityCertificateImg
                    if (url != null && url.isNotEmpty()) {
                        Glide.with(requireContext())
                            .load(url)
                            .into(binding.avatarView)

                        binding.cardThree.visibility = View.VISIBLE
                        binding.cardFour.visibility = View.GONE
                    } else {
                        binding.cardThree.visibility = View.GONE
                        binding.cardFour.visibility = View.VISIBLE

                        val b2Container = binding.bottomContainer

                        b2Container.layoutManager = LinearLayoutManager(context)

                        // Copies each network QC parameter field by field into the domain QcParam
                        // type that the adapter takes.
                        val qcParamList = trade.qcParams.map { qcParamDto ->
                            QcParam(
                                name = qcParamDto.name,
                                baseValue = qcParamDto.baseValue,
                                masterId = qcParamDto.masterId,
                                qcParamType = qcParamDto.qcParamType,
                                rejectionValue = qcParamDto.rejectionValue
                            )
                        }

                        b2Container.adapter = QcParamAdapter().apply {
                            items = ArrayList(qcParamList)
                        }
                    }

                    val recylcer = binding.listContainer
                    // A horizontal list of commodity images. The URL list is copied into a new
                    // ArrayList before it is passed to the adapter.
                    recylcer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

                    val trade_image_urls = ArrayList<String>(trade.image)
                    val adapter = CommodityImageAdapter(requireContext(), trade_image_urls)
                    recylcer.adapter = adapter

                    var  v =  binding.separatorView
                    v.text =  trade.packagingType.weightType
                    binding.labelText.setText(   trade.packagingType.packagingType)
                    binding.valueText.setText(    trade.packagingType.size.toString() + " " + trade.packagingType.unit)
                    // Joins the location parts into a multi-line address. For example,
                    // addressLine1 "12 Main Rd", area "Market", city "Pune", state "MH" and
                    // pincode 411001 give "12 Main Rd,\nMarket,\nPune,MH - 411001".
                    var address = trade.location.addressLine1 + ",\n" + trade.location.area + ",\n" + trade.location.city + "," + trade.location.state + " - " + trade.location.pincode
                    binding.titleText.setText(  address )

                    // Payment details are requested only after an offer has been bound, so each
                    // successful offer load sends one payment-details request.
                    viewModel.onAction(GetPaymentDetails(tradeLeadId!!))

                }
                is Error ->  {
                    // Leaves the observer without showing a toast if the fragment is detached and
                    // has no context.
                    val context = context ?: return@Observer

                    CommonUtils.showShortToast(context,it.exception.message)
                }
                else -> {

                }
            }

        })

        // Only the Error case of this stream leads to anything visible: a short toast with the
        // exception message.
        viewModel.errorState.observe(viewLifecycleOwner, Observer {
            when(it){
                is Success ->{
                    var response  = it.data
                }
                is Error ->  {
                    val context = context ?: return@Observer

                    CommonUtils.showShortToast(context,it.exception.message)
                }
                else -> {

                }
            }

        })

    }

}
