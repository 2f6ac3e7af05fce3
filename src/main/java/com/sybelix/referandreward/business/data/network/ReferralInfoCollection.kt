/*
 * Suspends while the referral info flow for the token is collected into a mapper holding the
 * caller's collector.
 */
package com.sybelix.referandreward.business.data.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectReferralInfo(
    collector: FlowCollector<Any?>,
    token: String
) {
    dataSource.getReferralInfo(token).collect(
        ReferralInfoFlowMapper(collector, this)
    )
}
