/*
 * Shows the details of one trade lead's bid. onViewCreated takes the lead id from the navigation
 * arguments, and each onResume asks the activity-scoped view model to load details for that id.
 * The myBidState observer then fills the header texts, a QC parameter list and the address on
 * Success. A second observer, on transactionState, drives the same progress indicator and shows
 * errors as toasts. The order matters because onResume dereferences tradeLeadId with !!, and that
 * field is only set in onViewCreated, which the lifecycle runs first.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import android.os.Bundle
import java.util.Objects
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.showShortToast
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmdDetailsBinding
import app.resources3.DrawableIds
import app.resources3.StringIds
import com.sybelix.trading.R.layout
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success

@AndroidEntryPoint
class EmdDetailsFragment : EmdDetailsHiltFragment(
	layout.fragment_emd_details
) {

	private lateinit var binding: FragmentEmdDetailsBinding

	/**
	 * Scoped to the activity, so a re-created fragment gets the same instance along with its last
	 * emitted states.
	 */
	private val viewModel: EMDTransactionViewModel by activityViewModels()
	private val args: EmdDetailsFragmentArgs by navArgs()

	/**
	 * Null until onViewCreated copies it from args.
	 */
	private var tradeLeadId: String? = null

	override fun onResume() {
		super.onResume()

		// This runs on every resume, so coming back to the screen reloads the details.
		viewModel.setStateEvent(
			GetTorneToDetailsAction(
				tradeLeadId!!
			)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A null activity fails the !!, and a host that is not an AppCompatActivity fails the
		// cast.
		val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
		supportActionBar?.apply {
			setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
			setDisplayHomeAsUpEnabled(true)
		}
		supportActionBar?.title =
			getString(StringIds.bid_details)

		// Assigned before the observers are registered, because every observer callback reads it.
		binding = FragmentEmdDetailsBinding.bind(view)

		tradeLeadId = args.tradeLeadId

		subscribeObserver()
	}

	private fun subscribeObserver() {
		// Tied to the view lifecycle, so callbacks stop once the fragment's view is destroyed.
		viewModel.myBidState.observe(viewLifecycleOwner) { result ->
			when (result) {
				is LoadingState -> {
					val isLoading = result.isLoading
					binding.ratingIndicator.isVisible = isLoading
				}
				is Error -> {
					context?.showShortToast(result.exception.message)
				}
				is Success -> {
					// This cast is unchecked, so a Success carrying any other type throws
					// ClassCastException.
					val tenderDetails = result.data as TorneToListData
					binding.avatarImage.idTv.text =
						buildString {
							// When uniqueId is null, documentId is shown instead, after the same
							// label and two spaces.
							if(tenderDetails.uniqueId != null) {
								append("${binding.rootLayout.context.getString(StringIds.id_)}  ")
								append(tenderDetails.uniqueId)
							}else{
								append("${binding.rootLayout.context.getString(StringIds.id_)}  ")
								append(tenderDetails.documentId)
							}
						}

					binding.avatarImage.labelTv.text =
						"${tenderDetails.commodityname} - ${tenderDetails.commodityVariantname}"
					// For example, a price of 50 per kg reads as the rupee text, a space, then "50
					// / kg".
					binding.avatarImage.quantityTv.text = buildString {
						append(binding.rootLayout.context.getString(StringIds.rupee))
						append(' ')
						append(tenderDetails.pricePerUnit)
						append(" / ")
						append(tenderDetails.measurementUnit)
					}
					binding.avatarImage.locationNameTv.text = tenderDetails.location.city
					binding.avatarImage.totalPriceTv.text =
						formatRupees(tenderDetails.totalPrice)
					binding.avatarImage.timeStampTv.text =
						tenderDetails.updatedAt.toLocalTimeText()
					binding.avatarImage.rightArrowIv.isInvisible = true

					// No space is added after the label, so any gap must come from the string
					// resource itself.
					binding.avatarImage.quantityDtlTv.text =
						requireContext().getString(StringIds.quantity__) +
								tenderDetails.remainingQuantity + " " +
								tenderDetails.measurementUnit

					binding.ratingContainer.layoutManager = LinearLayoutManager(context).apply {
						isAutoMeasureEnabled = true
					}
					binding.ratingContainer.adapter = QcParamAdapter().apply {
						// Each element is rebuilt field by field into a new QcParam and collected
						// into an ArrayList.
						items = ArrayList(tenderDetails.qcParams.map { data ->
							data.run {
								QcParam(baseValue, masterId, name, qcParamType, rejectionValue)
							}
						})
					}

					// The address is joined with commas and line breaks, for example
					// "addressLine1,\narea,\ncity,state - pincode".
					binding.priceText.text = tenderDetails.location.run {
						"$addressLine1,\n$area,\n$city,$state - $pincode"
					}
				}
			}
		}


		// This shares ratingIndicator with myBidState, so whichever state emitted last decides
		// whether it is visible.
		viewModel.transactionState.observe(viewLifecycleOwner) { result ->
			when (result) {
				is LoadingState -> {
					val isLoading = result.isLoading
					binding.ratingIndicator.isVisible = isLoading
				}
				is Error -> {
					context?.showShortToast(result.exception.message)
				}
				is Success -> {
					val successmsg = result.data
					Objects.requireNonNull(successmsg)
					throw NullPointerException()
				}
			}
		}
	}
}
