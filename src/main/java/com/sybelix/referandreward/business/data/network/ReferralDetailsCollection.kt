/*
 * Collects the referral details flow for the token and user id into a mapper that wraps the
 * caller's collector.
 */
package com.sybelix.referandreward.business.data.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectReferralDetails(
    collector: FlowCollector<Any?>,
    token: String,
    userId: String
) {
    // The mapper also receives this data source.
    dataSource.getReferralDetails(token, userId).collect(
        ReferralDetailsFlowMapper(collector, this)
    )
}
