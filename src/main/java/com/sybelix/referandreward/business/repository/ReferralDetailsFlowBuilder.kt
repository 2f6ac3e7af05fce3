/*
 * Requests referral details for one user and forwards the flow's states to the caller's collector,
 * wrapped in a ReferralDetailsFlowCollector. invoke suspends until that flow finishes.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to build network call passed from Repository defining in business package.
 */
class ReferralDetailsFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        // The repository is used only for its network data source, which must be a
        // ReferAndRewardNetworkDataSourceImpl for the cast to succeed.
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).getReferralDetails(token, userId)
        networkCall.collect(ReferralDetailsFlowCollector(collector))
    }
}
