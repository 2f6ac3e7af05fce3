/*
 * Sits between the upload flow and the caller's flow, emitting exactly one downstream state for
 * each state it receives. Error keeps its exception and Loading keeps its loading flag. Success
 * data passes through the mapper owned by the data source it was built with.
 */
package com.project.sybelix.business.data.network.adlisting

import com.project.sybelix.business.domain.model.adListing.AdListingResponse
import com.project.sybelix.business.domain.model.adListing.AdListingNetworkResponse
import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.FlowCollector

// Re-emits network response states downstream, mapping successful responses to domain models.
class AdListingStateCollector(

    val downstream: FlowCollector<DataState<AdListingResponse>>,
    val dataSource: AdListingNetworkDataSourceImpl

) : FlowCollector<DataState<AdListingNetworkResponse>> {
    override suspend fun emit(value: DataState<AdListingNetworkResponse>) {
        handleState(value)
    }

    suspend fun handleState(state: DataState<AdListingNetworkResponse>) {
        // Error and Loading are rebuilt rather than forwarded as they are, because the downstream
        // collector expects DataState of AdListingResponse and not of the network response type.
        when (state) {
            is DataState.Error -> {
                downstream.emit(
                    DataState.Error(
                        exception = state.exception
                    )
                )
            }
            is DataState.Loading -> {
                downstream.emit(
                    DataState.Loading(
                        loading = state.loading
                    )
                )
            }
            is DataState.Success -> {
                // The mapper is reached through dataSource, so this collector only works when it
                // is built with the data source that owns the response mapper.
                downstream.emit(
                    DataState.Success(
                        data = dataSource.adListingResponseMapper.mapToEntity(state.data)
                    )
                )
            }
        }
    }
}
