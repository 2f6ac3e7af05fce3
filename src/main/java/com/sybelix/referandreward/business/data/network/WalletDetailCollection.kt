/*
 * Collects the wallet detail flow for the token and user id into a mapper holding the caller's
 * collector and this data source.
 */
package com.sybelix.referandreward.business.data.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectWalletDetail(
    collector: FlowCollector<Any?>,
    token: String,
    userId: String
) {
    dataSource.getWalletDetail(token, userId).collect(WalletDetailFlowMapper(collector, this))
}
