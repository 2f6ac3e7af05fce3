/*
 * Converts each value from an upstream flow into a domain-model value for a downstream collector,
 * picking the conversion by an integer mode fixed at construction. Modes 0 and 4 and the fallback
 * branch unwrap result wrappers: error and loading states are rebuilt with the same exception or
 * flag, and success payloads are cast to a network response type and converted. Modes 2 and 3
 * treat each value as a list and pass it to a mapper held by the owning object. Each branch casts
 * outer to a specific class, so outer's runtime type must match the mode or a ClassCastException
 * is thrown.
 */
package com.sybelix.common.business.data.network.myBusinesses

import java.util.Objects

import com.sybelix.common.datasource.network.models.myBusinesses.MyBusinessesListNetworkResponse
import com.sybelix.qc.business.data.cache.QcCacheDataSourceImpl
import com.sybelix.trading.business.data.cache.LocalTradingCache
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ResponseData
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateSellerTradeResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetworkResponse

import kotlinx.coroutines.flow.FlowCollector

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result2.Error
import app.result2.LoadingState as ResourceLoading
import app.result2.Success

/**
 * Forwards each upstream value to [downstream] after mapping it; [mode] selects which
 * mapping applies and [outer] is the object that owns the mapper for that mode.
 */
class MappingFlowCollector(
    private val downstream: FlowCollector<Any>,
    private val outer: Any,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * The suppression covers the list casts in modes 2 and 3, where element types are erased at
     * runtime, so only the List type itself is checked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 handles the app.result wrappers; a value of any other type matches no branch
            // and is dropped without emitting.
            0 -> {
                when (value) {
                    is ResultError -> {
                        // Rebuilds the error around the same exception, so only the wrapper
                        // changes and the error reaches downstream unaltered.
                        downstream.emit(ResultError(value.exception))
                    }
                    is LoadingState -> {
                        downstream.emit(LoadingState(value.isLoading))
                    }
                    is ResultSuccess -> {
                        // Throws ClassCastException if the success payload is not a
                        // MyBusinessesListNetworkResponse.
                        val response = value.data as MyBusinessesListNetworkResponse
                        response.status
                        // Only the response's data list goes through the mapper; the emitted
                        // success carries the mapped entities and none of the response's other
                        // fields.
                        val mapped = (outer as MyBusinessesNetworkDataSourceImpl).dataMapper.mapBusinessEntities(response.data)
                        downstream.emit(ResultSuccess(mapped))
                    }
                }
            }
            // This mode never forwards a value: it requires outer to be non-null and then always throws.
            1 -> {
                Objects.requireNonNull(outer)
                throw NullPointerException()
            }
            2 -> {
                // The mapper's result is emitted as is, without a success or loading wrapper; a
                // non-List value fails the cast here.
                downstream.emit((outer as QcCacheDataSourceImpl).domainMapper.mapToDomainList(value as List<Nothing>))
            }
            3 -> {
                // Follows the same pattern for the trading cache, using the mapper reached through
                // its preferences.
                downstream.emit((outer as LocalTradingCache).preferences.mapEntityList(value as List<Any>))
            }
            4 -> {
                // Mirrors mode 0 for the app.result2 wrappers; values of other types are not
                // forwarded.
                when (value) {
                    is Error -> {
                        downstream.emit(Error(value.exception))
                    }
                    is ResourceLoading -> {
                        downstream.emit(ResourceLoading(value.isLoading))
                    }
                    is Success<*> -> {
                        val data = value.data
                        val networkData = data
                        // Throws ClassCastException if the success payload is not a
                        // CancelTradeRequestNetworkResponse.
                        val networkResponse = networkData as CancelTradeRequestNetworkResponse
                        val statusVal = networkResponse.status
                        val messageVal = networkResponse.message
                        val statusCodeVal = networkResponse.statusCode
                        val networkResponseData = networkResponse.data
                        // Copies each field one to one and renames id to _id; shipment plans are
                        // converted element by element, so the list keeps its order and length.
                        val domainData = ResponseData(
                            fromCompanyName = networkResponseData.fromCompanyName,
                            _id = networkResponseData.id,
                            eMDAmount = networkResponseData.eMDAmount,
                            direction = networkResponseData.direction,
                            fromTradeLeadId = networkResponseData.fromTradeLeadId,
                            measurementunit = networkResponseData.measurementunit,
                            shipmentPlanStatus = networkResponseData.shipmentPlanStatus,
                            status = networkResponseData.status,
                            isDeleted = networkResponseData.isDeleted,
                            toTradeLeadId = networkResponseData.toTradeLeadId,
                            updatedAt = networkResponseData.updatedAt,
                            toCompanyName = networkResponseData.toCompanyName,
                            isDraft = networkResponseData.isDraft,
                            v = networkResponseData.v,
                            createdAt = networkResponseData.createdAt,
                            shipmentPlan = networkResponseData.shipmentPlan.map { sp ->
                                ShipmentPlan(
                                    lots = sp.lots,
                                    days = sp.days
                                )
                            },
                            priceperunit = networkResponseData.priceperunit,
                            quantity = networkResponseData.quantity
                        )
                        // The top-level status, message and status code are carried over unchanged
                        // next to the converted data.
                        val responseDomain = CancelTradeRequestResponse(statusVal, messageVal, statusCodeVal, domainData)
                        downstream.emit(Success(responseDomain))
                    }
                }
            }
            else -> {
                // Any mode outside 0 to 4, negatives included, lands here and converts seller
                // trade creation responses.
                when (value) {
                    is Error -> {
                        downstream.emit(Error(value.exception))
                    }
                    is ResourceLoading -> {
                        downstream.emit(ResourceLoading(value.isLoading))
                    }
                    is Success<*> -> {
                        val local = this
                        val data = value.data
                        val resp = data as CreateSellerTradeRequestNetworkResponse
                        // Only status, message and statusCode are copied into the domain response.
                        val mapped = CreateSellerTradeResponse(resp.status, resp.message, resp.statusCode)
                        local.downstream.emit(Success(mapped))
                    }
                }
            }
        }
    }
}
