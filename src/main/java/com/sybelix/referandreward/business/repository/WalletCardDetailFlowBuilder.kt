/*
 * Loads wallet card details for a user and passes each state to the caller's collector through a
 * WalletCardDetailFlowCollector, suspending until the network flow completes.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

class WalletCardDetailFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        // Token and userId are passed unchanged. The cast requires the repository's data source to
        // be a ReferAndRewardNetworkDataSourceImpl.
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).getWalletCardDetail(token, userId)
        networkCall.collect(WalletCardDetailFlowCollector(collector))
    }
}
