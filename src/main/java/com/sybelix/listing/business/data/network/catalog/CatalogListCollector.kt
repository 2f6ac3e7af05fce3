/*
 * Bridges a catalogue list network flow to a downstream collector. Error and loading states are
 * forwarded as they are. Success payloads go through the data source's mapper before being emitted
 * again.
 */
package com.sybelix.listing.business.data.network.catalog


import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CatalogListCollector(
    val collector: FlowCollector<Resource<CatalogueListNetworkResponse?>>,
    val catalogNetworkDataSourceImpl: CatalogNetworkDataSourceImpl
): FlowCollector<Resource<CatalogueListNetworkResponse>> {
    override suspend fun emit(value: Resource<CatalogueListNetworkResponse>) {
        mapCatalogResponse(value)
    }

    suspend fun mapCatalogResponse(value: Resource<CatalogueListNetworkResponse>) {
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                collector.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                val size = value.data.data.size
                // The whole response, not just its inner data list, goes to mapToDomainModel. The
                // mapper's result is wrapped in a new SuccessState for the downstream collector.
                collector.emit(SuccessState(catalogNetworkDataSourceImpl.mapper.mapToDomainModel(value.data)))
            }
        }
    }
}
