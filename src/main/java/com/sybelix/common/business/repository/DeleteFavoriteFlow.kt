package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the delete favorite method. Deletes the favorite through the network data source
 * and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property token: token to authenticate the request.
 * @property commodityId: Id of the commodity which is to be deleted from the favorite list.
 */
internal class DeleteFavoriteFlow(
    val repository: CommoditiesRepository,
    val token : String,
    val commodityId : String
) {
    /**
     * Casts the data source to CommoditiesNetworkDataSourceImpl, so any other implementation fails
     * here with a ClassCastException. Each result is passed through FilteringFlowCollector with 6
     * before it reaches the collector, and nothing is emitted directly.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).deleteFavorite(
            token,
            commodityId
        ).collect(FilteringFlowCollector(collector, 6))
    }
}
