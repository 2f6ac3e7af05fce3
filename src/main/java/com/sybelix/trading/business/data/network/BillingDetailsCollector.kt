/*
 * Adapts a stream of network results for a downstream collector. A successful billing-details
 * payload is rebuilt as BillingDetailsData, and error and loading states are re-created with the
 * same exception or flag. Each incoming value yields at most one downstream value, and that value
 * is emitted before this call returns.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.models.billingdetails.BillingDetailsData
import com.sybelix.trading.datasource.network.models.billingdetails.BillingDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState
import java.util.Objects

/**
 * Maps the network result to the domain model and emits it downstream
 */
class BillingDetailsCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: TradingNetworkDataSourceImpl,
) : FlowCollector<Resource<Any?>>{

    override suspend fun emit(value: Resource<Any?>) {
        // A value that is none of the three handled kinds is dropped, and nothing is emitted
        // downstream for it.
        when (value) {
            is Success -> {
                // text form of the payload; the result is not used
                Objects.toString(value.data)

                value.data.let {

                // This local shadows the parameter, so every later value refers to the response.
                // The payload must be a BillingDetailsResponse: any other type, or null, makes
                // this cast throw out of emit instead of producing an Error.
                val value = (value.data as BillingDetailsResponse)


                        // Each field is copied by position into BillingDetailsData, so the argument
                        // order must match its constructor; reordering either side silently swaps
                        // same-typed fields.
                        mapper.apply {

                            // The downstream emit suspends this call, so the upstream producer
                            // waits until the downstream collector has handled the mapped value.
                            downstream.emit(
                                Success(
                                   BillingDetailsData(
                                        value.data.emdWalletCurrentAmount ,
                                        value.data._id ,
                                        value.data.logo ,
                                        value.data.businessType,
                                        value.data.GSTIN ,
                                        value.data.leagalName ,
                                        value.data.displayName,
                                        value.data.description,
                                        value.data.dateOfIncorporation,
                                        value.data.address,
                                        value.data.isActive,
                                        value.data.isDeleted,
                                        value.data.defaultBusiness,
                                        value.data.createdBy,
                                        value.data.createdAt,
                                        value.data.updatedAt,
                                        value.data.__v
                                    )
                                )
                            )
                        }

                }
            }

            is Error -> downstream.emit(
                Error(
                    value.exception
                )
            )

            is LoadingState -> downstream.emit(
                LoadingState(
                    value.isLoading
                )
            )
        }
    }
}
