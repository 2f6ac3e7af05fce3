/*
 * Submits the redemption form with the given token and passes each resulting state to the caller's
 * collector, wrapped in a RedemptionFormSubmitFlowCollector.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSourceImpl
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import kotlinx.coroutines.flow.FlowCollector

class RedemptionFormSubmitFlowBuilder(
    private val repository: ReferAndRewardRepository,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataStateReferAndReward>) {
        // The cast throws ClassCastException unless the repository's data source is a
        // ReferAndRewardNetworkDataSourceImpl.
        val networkCall = (repository.networkDataSource as ReferAndRewardNetworkDataSourceImpl).submitRedemptionForm(token)
        networkCall.collect(RedemptionFormSubmitFlowCollector(collector))
    }
}
