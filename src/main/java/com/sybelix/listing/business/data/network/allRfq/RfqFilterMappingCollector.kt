/*
 * Converts network RFQ filter results into app filter results as they are emitted and passes each
 * one to the downstream collector. Error and loading states keep their exception or loading flag.
 * A success state keeps only maxPrice from the nested data object and drops the rest of the
 * response.
 */
package com.sybelix.listing.business.data.network.allRfq

import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import filter.RfqFilterData
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState
import kotlinx.coroutines.flow.FlowCollector

internal class RfqFilterMappingCollector(
    private val downstream: FlowCollector<Resource<RfqFilterData>>,
    private val dataSource: AllRfqDataSourceImpl,
) : FlowCollector<Resource<RfqFilterDataNetworkResponse>> {
    override suspend fun emit(value: Resource<RfqFilterDataNetworkResponse>) {
        collectResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectResult(d: Resource<RfqFilterDataNetworkResponse>) {
        when (d) {

            is ErrorState -> {
                downstream.emit(ErrorState(d.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(d.isLoading))
            }

            is SuccessState<RfqFilterDataNetworkResponse> -> {

                // The result holds only the max price, taken from the inner data object of the
                // response.
                val rFilterData = d.data

                downstream.emit(
                    SuccessState(
                        data = RfqFilterData(
                            maxPrice = rFilterData.data.maxPrice
                        )
                    )
                )
            }
        }
    }
}
