/*
 * Requests QC parameters for variantId and collects them through TmpQcParamsListFlowCollector, so
 * this receiver gets the first variant's parameter list or an error.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getVariantQcParamsListFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    authToken: String,
    variantId: String
) {
    owner.commonRetrofitService.getVariantQcParams(authToken, variantId)
        .collect(TmpQcParamsListFlowCollector(this, owner))
}
