package com.sybelix.listing.business.data.network.allRfq

import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import rfqfilter.RfqFilterData
import state.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error and loading states pass through unchanged; a success is wrapped so the filter list reaches
 * the domain model with no per-item mapping.
 */
internal class RfqFilterMappingCollector(
    private val downstream: FlowCollector<Resource<RfqFilterData>>,
    private val dataSource: AllRfqDataSourceImpl,
) : FlowCollector<Resource<RfqFilterDataNetworkResponse>> {
    override suspend fun emit(value: Resource<RfqFilterDataNetworkResponse>) {
        collectResult(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectResult(d: Resource<RfqFilterDataNetworkResponse>) {
        // Any Resource subtype other than these three is dropped without a downstream emission.
        when (d) {

            is Resource.ErrorState -> {
                downstream.emit(Resource.ErrorState(d.exception))
            }

            is Resource.LoadingState -> {
                downstream.emit(Resource.LoadingState(d.isLoading))
            }

            is Resource.SuccessState<RfqFilterDataNetworkResponse> -> {

                val rFilterData = d.data

                downstream.emit(
                    Resource.SuccessState(
                        data = RfqFilterData(
                            rfqFilterListData = rFilterData.data
                        )
                    )
                )
            }
        }
    }
}
