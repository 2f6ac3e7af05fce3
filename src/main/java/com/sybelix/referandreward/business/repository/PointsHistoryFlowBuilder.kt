/*
 * Runs the points-history request for one user and passes each resulting state to a collector the
 * caller supplies. Each state is first rebuilt by ResultMappingCollector before it reaches that
 * collector.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to build network call passed from Repository defining in business package.
 */
class PointsHistoryFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String,
    private val userId: String
) {
    /**
     * Suspends until the network flow completes. States reach the given collector in emission
     * order, and any exception thrown by the flow propagates to the caller.
     */
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).getPointsHistory(token, userId)
        networkCall.collect(ResultMappingCollector(collector))
    }
}
