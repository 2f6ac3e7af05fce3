/*
 * Fetches the user's businesses through the Retrofit service and re-emits every result state with
 * domain-typed payloads, using MappingFlowCollector in mode 0 with this object supplying the
 * dataMapper that the collector casts for.
 */
package com.sybelix.common.business.data.network.myBusinesses

import app.mapper2.EntityMapper
import com.sybelix.common.datasource.network.CommonRetrofitService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

import app.result.ViewState

class MyBusinessesNetworkDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    val dataMapper: EntityMapper,
) : MyBusinessesNetworkDataSource {
    @Suppress("UNCHECKED_CAST")
    override fun getMyBusinesses(
        token: String,
        searchValue: String,
        filterBy: String,
        sortBy: String
    ): Flow<ViewState> {
        // The flow is cold, so the service call is made only when the returned flow is collected,
        // and again on each collection.
        return flow {
            // Every state of the network call is re-emitted with its payload mapped to the domain model
            retrofitService.getMyBusinesses(token, searchValue, filterBy, sortBy)
                .collect(MappingFlowCollector(this as FlowCollector<Any>, this@MyBusinessesNetworkDataSourceImpl, 0))
        }
    }
}
