package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the getExpectFavorite method. Fetches the data through the network data source
 * and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property token: token to authenticate the request.
 */
internal class GetExpectFavoriteFlow(
    val repository: CommoditiesRepository,
    val token : String
) {
    /**
     * The cast requires CommoditiesNetworkDataSourceImpl and throws ClassCastException otherwise.
     * Results are forwarded only through FilteringFlowCollector built with 7, and the token is
     * passed as given.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).getExpectFavorite(
            token
        ).collect(FilteringFlowCollector(collector, 7))
    }
}
