/*
 * Turns shipment events from the seller's shipment screen into repository calls: uploading or
 * deleting e-way bills and invoices, uploading a private file, and loading a trade's seller-side
 * details. Each event first resolves a business id and then a token from the data store on the IO
 * dispatcher. It then collects the repository's result flow in viewModelScope, so every emission
 * lands on the main thread. Each kind of event writes only to its own private MutableLiveData, and
 * screens observe the matching read-only LiveData.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.MyTradeRepository
import com.sybelix.trading.business.repository.ShipmentsRepository
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.result2.Resource
import app.result.ViewState

/**
 * Injected with the data store and two repositories; holds no state other than the last emission
 * of each result stream.
 */
class ShipmentListViewModel
@Inject
constructor(
    private val basePreferencesManager: DataStoreTag,
    private val repository: ShipmentsRepository,
    private val myTradeRepository: MyTradeRepository
) : ViewModel() {
    // Each backing field keeps its latest Resource so a re-created observer sees the most recent
    // upload or delete outcome.
    private val _eWayBillState = MutableLiveData<Resource<Unit?>>()
    val eWayBillState: LiveData<Resource<Unit?>> = _eWayBillState

    private val _invoiceState = MutableLiveData<Resource<Unit?>>()
    val invoiceState: LiveData<Resource<Unit?>> = _invoiceState

    private val _deleteEWayBillState = MutableLiveData<Resource<Unit?>>()
    val deleteEWayBillState: LiveData<Resource<Unit?>> = _deleteEWayBillState

    private val _deleteInvoiceState = MutableLiveData<Resource<Unit?>>()
    val deleteInvoiceState: LiveData<Resource<Unit?>> = _deleteInvoiceState

    // Unlike the other streams this one carries a ViewState, passed through unchanged from
    // uploadFilePrivate.
    private val _uploadState = MutableLiveData<ViewState>()
    val uploadState: LiveData<ViewState> = _uploadState

    // Star-projected because getSellerViewDetails emissions are stored without a cast.
    private val _tradeDetails = MutableLiveData<Resource<*>>()
    val tradeDetails: LiveData<Resource<*>> = _tradeDetails

    // Shortcut that wraps the id in GetSellerViewTradeDetails and goes through the same dispatch
    // as every other event.
    fun loadTrade(tradeId: String) {
        setStateEvent(GetSellerViewTradeDetails(tradeId))
    }

    // Returns at once and does its work in a launched coroutine. Repeated calls start independent
    // collections, so two uploads of the same kind can both write to one LiveData in whatever
    // order their flows emit.
    fun setStateEvent(stateEvent: ShipmentBase) {
        // The data store reads suspend via first(), so they run off the main thread here.
        viewModelScope.launch(Dispatchers.IO) {
            val isPreferenceSet =
                basePreferencesManager.run { isBusinessSelected().first() }

            // Without a selected business the stored id is used instead
            val businessId = if (!isPreferenceSet) {
                // When isBusinessSelected yields false, the stored id is read; otherwise
                // businessId comes from the selected business object.
                basePreferencesManager.run { getBusinessId().first() }
            } else basePreferencesManager.run { getSelectedBusiness().first() }.businessId

            // Only the listed event types launch any work; the two repository calls for files and
            // trade details do not take businessId.
            when (stateEvent) {
                is UploadEWayBill -> {
                    val request = EWayBillUploadRequest(
                        stateEvent.shipmentId,
                        stateEvent.image
                    )
                    val tradeId = request.shipmentId
                    val token = basePreferencesManager.run { getToken().first() }
                    // launchIn(viewModelScope) collects on the scope's main dispatcher rather than
                    // IO, which is what allows the plain value assignment below. Collection stops
                    // when the ViewModel is cleared.
                    repository.uploadEWayBill(
                        token,
                        request,
                        businessId
                    ).onEach {
                        // The flow's element type is not Resource<Unit?> as declared, so each
                        // emission is cast before being stored.
                        @Suppress("UNCHECKED_CAST")
                        _eWayBillState.value = it as Resource<Unit?>
                    }.launchIn(viewModelScope)
                }

                is UploadInvoice -> {
                    val request = InvoiceUploadRequest(
                        stateEvent.shipmentId,
                        stateEvent.image
                    )
                    val token = basePreferencesManager.run { getToken().first() }

                    repository.uploadInvoiceBill(
                        token,
                        request,
                        businessId
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        _invoiceState.value = it as Resource<Unit?>
                    }.launchIn(viewModelScope)
                }

                is RemoveEWayBill -> {
                    // The second argument names which document to delete; RemoveInvoice uses the
                    // same request type with "invoice".
                    val request = DeleteDocumentRequest(
                        stateEvent.shipmentId,
                        "eWayBill"
                    )
                    val token = basePreferencesManager.run { getToken().first() }

                    repository.removeDocument(
                        token,
                        request,
                        businessId
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        _deleteEWayBillState.value = it as Resource<Unit?>
                    }.launchIn(viewModelScope)
                }

                is RemoveInvoice -> {
                    val request = DeleteDocumentRequest(
                        stateEvent.shipmentId,
                        "invoice"
                    )
                    val token = basePreferencesManager.run { getToken().first() }

                    // Shares removeDocument with the e-way bill branch, but results go to a
                    // separate LiveData so the two deletions can be observed apart.
                    repository.removeDocument(
                        token,
                        request,
                        businessId
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        _deleteInvoiceState.value = it as Resource<Unit?>
                    }.launchIn(viewModelScope)
                }

                is FetchUploadUrlPrivate -> {
                    val token = basePreferencesManager.run { getToken().first() }

                    repository.uploadFilePrivate(
                        token,
                        stateEvent.file
                    ).onEach {
                        _uploadState.value = it
                    }.launchIn(viewModelScope)
                }

                is GetSellerViewTradeDetails -> {
                    val token = basePreferencesManager.run { getToken().first() }

                    myTradeRepository.getSellerViewDetails(
                        token,
                        stateEvent.tradeId
                    ).onEach {
                        _tradeDetails.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
