/*
 * Collects the flow from submitRedemptionForm for the token into a mapper holding the caller's
 * collector and this data source.
 */
package com.sybelix.referandreward.business.data.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectRedemptionForm(
    collector: FlowCollector<Any?>,
    token: String
) {
    dataSource.submitRedemptionForm(token).collect(
        RedemptionFormFlowMapper(collector, this)
    )
}
