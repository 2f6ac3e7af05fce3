/*
 * Loads wallet details for a user and passes each state to the caller's collector via a
 * WalletDetailFlowCollector. invoke returns once the network flow completes.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

class WalletDetailFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        // Throws ClassCastException if networkDataSource is any implementation other than
        // ReferAndRewardNetworkDataSourceImpl.
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).getWalletDetail(token, userId)
        networkCall.collect(WalletDetailFlowCollector(collector))
    }
}
