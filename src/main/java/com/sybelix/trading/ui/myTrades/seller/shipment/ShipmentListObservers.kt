package com.sybelix.trading.ui.myTrades.seller.shipment

import androidx.recyclerview.widget.RecyclerView
import app.result.ResultError
import app.result.ResultSuccess
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.upload.model.FileUploadPrivateResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.R

/**
 * Observers of the shipment list screen's view model states, registered in onViewCreated: loading
 * toggles the progress bar, errors toast, and each success does its state's job.
 */
private fun ShipmentListFragment.onResource(state: Any?, onSuccess: (Any?) -> Unit) {
    when (state) {
        is LoadingState -> ShipmentListFragment.setLoading(this, state.isLoading)
        is Error -> context?.let { CommonUtils.showShortToast(it, state.exception.message) }
        is Success<*> -> onSuccess(state.data)
    }
}

/** Private upload done: the file URL goes to the e-way bill (image picker of kind 1) or the invoice. */
fun subscribeToObservers1(fragment: ShipmentListFragment): (Any?) -> Unit = { state ->
    when (state) {
        is app.result.LoadingState -> ShipmentListFragment.setLoading(fragment, state.isLoading)
        is ResultError -> fragment.context?.let { CommonUtils.showShortToast(it, state.exception.message) }
        is ResultSuccess -> {
            val file = state.data as FileUploadPrivateResponse
            val shipmentId = fragment.selectedSellerId!!
            fragment.viewModel.setStateEvent(
                if (fragment.cameraPermissionRequested) UploadEWayBill(shipmentId, file.url)
                else UploadInvoice(shipmentId, file.url)
            )
        }
    }
}

/** E-way bill uploaded: the trade is reloaded. */
fun subscribeToObservers2(fragment: ShipmentListFragment): (Any?) -> Unit =
    { fragment.onResource(it) { fragment.viewModel.loadTrade(fragment.tradeId) } }

/** Invoice uploaded: the trade is reloaded. */
fun subscribeToObservers3(fragment: ShipmentListFragment): (Any?) -> Unit =
    { fragment.onResource(it) { fragment.viewModel.loadTrade(fragment.tradeId) } }

/** Trade loaded: its shipments fill the list. */
fun subscribeToObservers4(fragment: ShipmentListFragment): (Any?) -> Unit = {
    fragment.onResource(it) { data ->
        fragment.sellerData = data as SellerTradeDetailsDataDomain.SellerTradeDetailsData
        fragment.adapter = ShipmentDetailsAdapter(ArrayList(data.shipments), fragment.requireContext(), fragment, true)
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_shipmentDetailsList).adapter = fragment.adapter
    }
}

/** E-way bill removed: the trade is reloaded. */
fun subscribeToObservers5(fragment: ShipmentListFragment): (Any?) -> Unit =
    { fragment.onResource(it) { fragment.viewModel.loadTrade(fragment.tradeId) } }

/** Invoice removed: the trade is reloaded. */
fun subscribeToObservers6(fragment: ShipmentListFragment): (Any?) -> Unit =
    { fragment.onResource(it) { fragment.viewModel.loadTrade(fragment.tradeId) } }
