/*
 * Acts as a FlowCollector between a network flow and a downstream collector, turning trade and
 * shipment responses into domain results. The integer kind given at construction chooses both the
 * wrapper family and the payload type. Kind 3 expects an app.result ViewState with a private file
 * upload, and kind 4 a ViewState with an image upload. Kind 0 expects an app.result2 Resource with
 * transaction logs, kind 1 a delivery confirmation, kind 2 an e-way bill upload, and any other
 * kind an invoice upload. Error and loading states are re-emitted as new objects of the same
 * family carrying the same exception or flag, and only success payloads are converted.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPrivateNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.EwayBillUploadNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.EwayBillUploadResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.InvoiceUploadNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.InvoiceUploadResponse
import com.sybelix.trading.datasource.network.models.transactionlogs.TransactionLogsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.logs.domain.LogsDomain
import app.logs.domain.TransactionDataDomain
import app.logs.domain.TransactionLogsDomain
import app.result2.Error
import app.result2.Resource
import app.result2.Success
import shipment.ShipmentConfirmDeliveryResponse
import app.upload.model.FileUploadPrivateResponse
import app.result2.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/**
 * The kind must match the flow being collected. A mismatch fails with ClassCastException on the
 * first value, either at the ViewState/Resource cast or at the payload cast.
 */
internal class TradeResponseCollector(
    private val downstream: FlowCollector<Any?>,
    private val owner: ShipmentNetworkDataSourceImpl,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * For example, kind 2 receiving Success(EwayBillUploadNetworkResponse) emits
     * Success(EwayBillUploadResponse) with the same status, message and statusCode.
     */
    override suspend fun emit(value: Any?) {
        // Kinds 3 and 4 carry upload view states, every other kind carries a resource.
        when (kind) {
            3, 4 -> mapUploadResponse(value as ViewState)
            else -> mapTradeResponse(value as Resource<*>)
        }
    }

    private suspend fun mapUploadResponse(value: ViewState) {
        // Any ViewState other than these three subtypes falls to the else branch and emits
        // nothing.
        when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is app.result.LoadingState -> downstream.emit(app.result.LoadingState(value.isLoading))
            is ResultSuccess -> {
                val data = value.data
                // Only kinds 3 and 4 reach here, so the else branch means kind 4.
                when (kind) {
                    3 -> {
                        // Only the url and key of the nested data are kept; other response fields
                        // are dropped.
                        val fileUpload = data as FileUploadPrivateNetworkResponse
                        downstream.emit(
                            ResultSuccess(
                                FileUploadPrivateResponse(
                                    fileUpload.data.url,
                                    fileUpload.data.key
                                )
                            )
                        )
                    }
                    else -> {
                        val upload = data as ImageUploadResponse
                        // Building the image result is delegated to the owner's torneToDataSource,
                        // so this class never reads the ImageUploadResponse fields itself.
                        downstream.emit(ResultSuccess(owner.torneToDataSource.toUploadedImage(upload)))
                    }
                }
            }
            else -> Unit
        }
    }

    private suspend fun mapTradeResponse(value: Resource<*>) {
        // Kinds 3 and 4 never reach this method, because emit routes them to mapUploadResponse.
        when (kind) {
            0 -> {
                // This when is a statement without an else, so a Resource subtype other than
                // Error, LoadingState or Success emits nothing. The same holds in every branch
                // below.
                when (value) {
                    is Error -> downstream.emit(Error(value.exception))
                    is LoadingState -> downstream.emit(LoadingState(value.isLoading))
                    is Success -> {
                        // Each of the three log lists is nullable. A null list stays null in the
                        // domain object instead of becoming an empty list.
                        val allLogs = (value.data as TransactionLogsResponse).data
                        downstream.emit(
                            Success(
                                TransactionLogsDomain(
                                    requests = allLogs.advancePayments?.map {
                                        // The advance payments list ends up in the domain field
                                        // named requests, one TransactionDataDomain per entry with
                                        // seven copied fields.
                                        TransactionDataDomain(
                                            description = it.description,
                                            createdAt = it.createdAt,
                                            amount = it.amount,
                                            amountSign = it.amountSign,
                                            transactionStatus = it.transactionStatus,
                                            referenceNumber = it.referenceNumber,
                                            mode = it.mode
                                        )
                                    },
                                    emdlogs = allLogs.emdlogs?.map {
                                        // EMD logs and deduction logs share the LogsDomain shape,
                                        // so they are mapped field for field in the same way.
                                        LogsDomain(
                                            description = it.description,
                                            amount = it.amount,
                                            amountSign = it.amountSign,
                                            createdAt = it.createdAt,
                                            note = it.note,
                                            isInvoiceAvailable = it.isInvoiceAvailable
                                        )
                                    },
                                    deductionLogs = allLogs.deductionLogs?.map {
                                        LogsDomain(
                                            description = it.description,
                                            amount = it.amount,
                                            amountSign = it.amountSign,
                                            createdAt = it.createdAt,
                                            note = it.note,
                                            isInvoiceAvailable = it.isInvoiceAvailable
                                        )
                                    }
                                )
                            )
                        )
                    }
                }
            }
            // Kind 1 handles buyer delivery confirmation. Only status, message and statusCode are
            // carried into the domain response.
            1 -> {
                when (value) {
                    is Error -> downstream.emit(Error(value.exception))
                    is LoadingState -> downstream.emit(LoadingState(value.isLoading))
                    is Success -> {
                        val response = value.data as BuyerShipmentConfirmDeliveryNetworkResponse
                        downstream.emit(
                            Success(
                                ShipmentConfirmDeliveryResponse(
                                    status = response.status,
                                    message = response.message,
                                    statusCode = response.statusCode
                                )
                            )
                        )
                    }
                }
            }
            // Kind 2 handles e-way bill upload, copying the same three fields as kind 1.
            2 -> {
                when (value) {
                    is Error -> downstream.emit(Error(value.exception))
                    is LoadingState -> downstream.emit(LoadingState(value.isLoading))
                    is Success -> {
                        val response = value.data as EwayBillUploadNetworkResponse
                        downstream.emit(
                            Success(
                                EwayBillUploadResponse(
                                    status = response.status,
                                    message = response.message,
                                    statusCode = response.statusCode
                                )
                            )
                        )
                    }
                }
            }
            else -> {
                // This branch takes every kind other than 0, 1 and 2 that reaches this method,
                // such as 5 or a negative value, and treats the payload as an invoice upload.
                when (value) {
                    is Error -> downstream.emit(Error(value.exception))
                    is LoadingState -> downstream.emit(LoadingState(value.isLoading))
                    is Success -> {
                        val response = value.data as InvoiceUploadNetworkResponse
                        downstream.emit(
                            Success(
                                InvoiceUploadResponse(
                                    status = response.status,
                                    message = response.message,
                                    statusCode = response.statusCode
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
