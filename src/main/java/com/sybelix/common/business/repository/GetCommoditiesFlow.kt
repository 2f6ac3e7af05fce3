package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the getCommodities method. Fetches the commodities through the network data source
 * and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property token: The user token required for user authentication
 * @property isAIModelAvailable: whether AI models are available or not
 */
internal class GetCommoditiesFlow(
    val repository: CommoditiesRepository,
    val token : String,
    val isAIModelAvailable: Boolean
) {
    /**
     * Casts the data source to CommoditiesNetworkDataSourceImpl and throws ClassCastException for
     * any other type. Unlike its sibling flows, results go through CommoditiesFlowMapper instead
     * of FilteringFlowCollector, and the flag is forwarded unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).getCommodities(token, isAIModelAvailable).collect(
            CommoditiesFlowMapper(collector)
        )
    }
}
