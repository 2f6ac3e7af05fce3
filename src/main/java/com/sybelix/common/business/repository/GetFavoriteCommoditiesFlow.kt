package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the getFavoriteCommodities method. Fetches the favorite commodities through the
 * network data source and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property token: token to authenticate the request.
 */
internal class GetFavoriteCommoditiesFlow(
    val repository: CommoditiesRepository,
    val token : String
) {
    /**
     * Requires the data source to be CommoditiesNetworkDataSourceImpl, otherwise the cast throws
     * ClassCastException. Every emission is routed through FilteringFlowCollector constructed with
     * 8 before reaching the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).getFavoriteCommodities(
            token
        ).collect(FilteringFlowCollector(collector, 8))
    }
}
