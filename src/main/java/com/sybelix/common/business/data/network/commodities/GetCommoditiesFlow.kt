/*
 * Fetches commodities with the auth token and AI-model flag, then collects each state through
 * CommoditiesResultCollector so this receiver gets mapped models.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getCommoditiesFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    authToken: String,
    isAIModelAvailable: Boolean
) {
    owner.commonRetrofitService.getCommodities(authToken, isAIModelAvailable)
        .collect(CommoditiesResultCollector(this, owner))
}
