package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of the getVariantQcParamsList method. Fetches the QC parameters through the network
 * data source and forwards the results to the given collector.
 *
 * @property repository: It is an instance of the CommoditiesRepository
 * @property authToken: The user authToken required for user authentication
 * @property variantId: the ID of the variant whose QC parameter list is to be fetched.
 */
internal class GetVariantQcParamsListFlow(
    val repository: CommoditiesRepository,
    val authToken: String,
    val variantId: String
) {
    /**
     * The data source must be CommoditiesNetworkDataSourceImpl or the cast throws
     * ClassCastException. authToken and variantId are forwarded in that order, and results reach
     * the collector only via FilteringFlowCollector built with 9.
     */
    suspend operator fun invoke(collector: FlowCollector<ViewState>) {
        (repository.networkDataSource as CommoditiesNetworkDataSourceImpl).getVariantQcParamsList(
            authToken,
            variantId
        ).collect(FilteringFlowCollector(collector, 9))
    }
}
