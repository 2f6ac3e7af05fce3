/*
 * Turns a stream of network RFQ list results into app-level results. It acts as the collector that
 * the network flow emits into and forwards each converted value to the downstream collector. Error
 * and loading states are rebuilt with the same exception or flag. A success state has its
 * response, and each item in its list, copied into app model types.
 */
package com.sybelix.listing.business.data.network.allRfq

import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import app.rfq.model.AllRfqData
import app.rfq.model.AllRfqResponse
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState
import kotlinx.coroutines.flow.FlowCollector

internal class AllRfqMappingCollector(
    private val downstream: FlowCollector<Resource<AllRfqResponse>>,
    private val dataSource: AllRfqDataSourceImpl
) :
    FlowCollector<Resource<AllRfqNetworkResponse>> {
    override suspend fun emit(value: Resource<AllRfqNetworkResponse>) {
        collectResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectResult(d: Resource<AllRfqNetworkResponse>) {
        when(d){

            is ErrorState -> {
                // Rebuilt rather than forwarded, because the downstream collector expects a
                // Resource of the app response type.
                downstream.emit(ErrorState(d.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(d.isLoading))
            }

            is SuccessState<AllRfqNetworkResponse> -> {

                val data = d.data

                // A null list element still produces an entry. For example, a null item becomes an
                // AllRfqData with _id, productName, expectedPrice, requiredQuantity and createdAt
                // set to empty strings, and with headingName and location left null.
                downstream.emit(
                    SuccessState(
                        data = AllRfqResponse(
                            status =   data.status,
                            message =  data.message,
                            statusCode = data.statusCode,
                            data =  data.data.map { item->
                                AllRfqData(
                                    _id = item?.id ?:"",
                                    headingName = item?.headingName,
                                    productName = item?.productName ?:"",
                                    expectedPrice = item?.expectedPrice ?:"",
                                    location = item?.location,
                                    requiredQuantity = item?.requiredQuantity ?:"",
                                    createdAt = item?.createdAt ?: "",
                                )
                            }
                        )
                    )
                )
            }
        }
    }


}
