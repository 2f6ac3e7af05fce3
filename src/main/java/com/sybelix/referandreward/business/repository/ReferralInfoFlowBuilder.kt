/*
 * Fetches referral info using only the token, with no user id, and passes each state to the
 * caller's collector through a ReferralInfoFlowCollector.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to build network call passed from Repository defining in business package.
 */
class ReferralInfoFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String
) {
    /**
     * Collecting suspends the caller until the upstream flow completes, so invoke must run in a
     * coroutine that can wait for the whole request.
     */
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).getReferralInfo(token)
        networkCall.collect(ReferralInfoFlowCollector(collector))
    }
}
