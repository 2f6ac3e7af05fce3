/*
 * Collects the wallet card detail flow for the token and user id into a WalletCardFlowMapper
 * wrapping the caller's collector.
 */
package com.sybelix.referandreward.business.data.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectWalletCardDetail(
    collector: FlowCollector<Any?>,
    token: String,
    userId: String
) {
    dataSource.getWalletCardDetail(token, userId).collect(
        WalletCardFlowMapper(collector, this)
    )
}
