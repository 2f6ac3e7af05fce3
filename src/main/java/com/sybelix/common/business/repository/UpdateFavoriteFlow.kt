package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

/**
 * Flow body of the updateFavorite method. Updates the favorites through the network data source
 * and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property token: token to authenticate the request.
 * @property idList: List of Ids of commodities which are to be added to the favorite list.
 */
internal class UpdateFavoriteFlow(
    val repository: CommoditiesRepository,
    val token : String,
    val idList : ArrayList<String>
) {
    /**
     * Casting fails with ClassCastException unless the data source is
     * CommoditiesNetworkDataSourceImpl. idList is handed over as the same mutable ArrayList
     * instance, and results pass through FilteringFlowCollector with 10 before the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).updateFavorite(
            token,
            idList
        ).collect(FilteringFlowCollector(collector, 10))
    }
}
