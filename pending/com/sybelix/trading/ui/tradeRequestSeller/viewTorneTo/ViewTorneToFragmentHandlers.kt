/*
 * Extension handlers on ViewTorneToFragmentFragment that turn view-model outputs into screen
 * updates. An error event shows a toast and clears any shown error. A data state binds the list
 * data and the commodity card, and wires the backup image so that a tap starts a buy request. It
 * also shows a toast with the tracking message or the invalid-id message. A view state shows or
 * hides the progress indicator. bindViewData writes timeStampTv twice, so the last write decides
 * what is shown.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.ApproveRejectStatus
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.ui.main.ClickHandler
import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ActivityResultHandler
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.InitiateBuyRequestViewModel
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.FunctionObserver
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewBuyBidFragmentBinding
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources2.StringResources
import com.sybelix.trading.R.style as StyleRes

// The fragment's handlers as written against an older view model; the screen now observes through
// SubscribeForObserversLambda, SubscribeForObservers2/3 and ViewTorneToStateCollector.
internal fun ViewTorneToFragmentFragment.handleStateEvent(event: StateEvent?) {
    event?.let {
        // A null event does nothing, and an event without an error response also does nothing.
        if (event.hasErrorResponse()) {
            event.errorResponse?.message?.let {
                // The toast needs a non-null message, but popErrorMessage runs for every error
                // event, with or without one.
                showToast(requireContext(), it)
            }
            // remove PopError in-case it is being displayed
            popErrorMessage(event)
        }
    }

}

/**
 * The commodity card is bound only when the data includes a buyRequest. The other sections
 * bind whenever torneToListData is present.
 */
internal fun ViewTorneToFragmentFragment.handleDataState(data: ViewTorneToDataState?) {
    data?.let {
        val viewTorneToData = it.torneToListData
        // Sections bind only when torneToListData is present; the commodity card below also needs
        // buyRequest.
        viewTorneToData?.let {
            bindViewData(it)
        }
        viewTorneToData?.buyRequest?.let {
            MultiLayoutBinding.bindTradeCommodity(
                binding.cardCommodity, it.commodity,
                UIBindingHelpers.getImageType(it), false,false
            )
        }
        // The image is shown and its listener set even when torneToListData is null; a tap then
        // does nothing because there is no buyRequestId.
        binding.backupImage.visibility = View.VISIBLE
        binding.backupImage.setOnClickListener {
            // Each tap calls initiateBuyRequest again with the same id, and nothing here stops
            // repeated taps.
            viewTorneToData?.buyRequestId?.let { id -> initiateBuyRequestViewModel.initiateBuyRequest(id) }

        }

        // A non-empty tracking message wins; the invalid-id message shows only when the tracking
        // message is empty.
        if (it.trackTorneToListData != "") {
            showToast(requireContext(), it.trackTorneToListData)
        } else if (it.invalidTorneToId != "") {
            showToast(requireContext(), it.invalidTorneToId)
        }
    }
}

internal fun ViewTorneToFragmentFragment.bindViewData(data: TorneToListData) {
    // A null organization returns from the whole method, so none of the sections below are bound.
    TradeOrganizationBinding.bindTradeOrganization(
        binding.cardBidDetail, data.organization ?: return
    )

    data.qualityParameters?.let {
        QualityParametersBinding.bindQualityParameters(binding.cardQualityParameters, it, true)
    }

    data.location?.let {
        LocationBidBinding.bindLocationValue(
            location = it,
            view = binding.root,
            hideIcon = false,
            showAddress = true
        )
    }


    // With no billing address, the section is hidden only while the fragment has a view; if view
    // is null, nothing happens.
    data.billingAddress?.let {
        BillingAddressBinding.bindBillingAddress(it, view)
    } ?: view?.let {
        BillingAddressBinding.hideBillingAddress(view)
    }
    data.quantity?.let {
        QuantityItemBinding.bindQuantityItem(binding.root, it)

        // This createdAt time is later overwritten with the formatted trackTorneToListData, so it
        // never stays on screen.
        binding.timeStampTv.text = UIBindingHelpers.formatDateTimeString(data.createdAt)
    }
    /** Bid Price*/
    UIBindingHelpers.setBidPrice(binding.locationBidPriceTv,
        data.dealAmount,
        data.location?.price ?: 00.0,
        data.totalPrice)

    /** Price*/
    UIBindingHelpers.setTotalPrice(binding.totalPriceTv, data.totalPrice)
    // The quantity row shows dealQuantity, not the quantity bound above.
    UIBindingHelpers.setQuantity(binding.quantityBidDtlTv, data.dealQuantity)

    /** Time Stamp*/
    UIBindingHelpers.formatDateTimeString(
        data.trackTorneToListData
    )
        .also { binding.timeStampTv.text = it }
}

/**
 * LOADING shows progress, RENDER and ERROR hide it, and a null state leaves it as it is.
 */
internal fun ViewTorneToFragmentFragment.handleViewState(data: ViewState?) {
    data?.let {
        when (it) {
            ViewState.LOADING -> setProgressVisible(true)
            ViewState.RENDER,
            ViewState.ERROR -> {
                setProgressVisible(false)
            }
        }
    }
}

/**
 * Uses the same mapping as handleViewState: LOADING shows progress, RENDER and ERROR hide it.
 */
internal fun ViewTorneToFragmentFragment.handleViewState2(data: ViewState?) {
    data?.let {
        when (it) {
            ViewState.LOADING -> setProgressVisible(true)
            ViewState.RENDER,
            ViewState.ERROR -> {
                setProgressVisible(false)
            }
        }
    }
}

