/*
 * Wraps ShipmentNetworkDataSource calls in cold flows for confirming delivery, uploading invoices
 * and EWayBill documents, removing documents and uploading private files. Each method builds a
 * flow that calls the matching data-source method with the same arguments only once it is
 * collected. The flow then re-emits the results, either directly or through a collector such as
 * InvoiceUploadStateCollector.
 */
package com.sybelix.trading.business.repository

import app.result2.Resource
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import shipment.ShipmentConfirmDeliveryRequest

class ShipmentsRepository(
    val myTradesApi: ShipmentNetworkDataSource
) {

    /**
     * Results go through ShipmentConfirmDeliveryResultCollector, which is given this flow's own
     * collector. The explicit Resource<Any> type fixes what that collector may emit into it.
     */
    fun TradeShipmentConfirmDelivery(token: String, shipmentId: ShipmentConfirmDeliveryRequest, businessId: String) = flow<Resource<Any>> {
        myTradesApi.confirmDelivery(token, shipmentId, businessId).collect(ShipmentConfirmDeliveryResultCollector(this))
    }

    fun uploadInvoiceBill(token: String, request: InvoiceUploadRequest, businessId: String) = flow {
        myTradesApi.uploadInvoiceBill(token, request, businessId).collect(InvoiceUploadStateCollector(this))
    }

    fun uploadEWayBill(token: String, request: EWayBillUploadRequest, businessId: String) = flow {
        // Items pass through unchanged, so the returned flow's element type is whatever the data
        // source emits.
        myTradesApi.uploadEWayBill(token, request, businessId).collect {
            emit(it)
        }
    }

    fun removeDocument(token: String, request: DeleteDocumentRequest, businessId: String) = flow {
        myTradesApi.removeDocument(token, request, businessId).collect {
            emit(it)
        }
    }

    fun uploadFilePrivate(token: String, file: MultipartBody.Part) = flow {
        myTradesApi.uploadFilePrivate(token, file).collect {
            emit(it)
        }
    }
}
