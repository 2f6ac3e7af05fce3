/*
 * Adapts a stream of DataStateReferAndReward values for the redemption form, passing each value
 * received through emit on as one state to the wrapped downstream collector, in the same order.
 * Error and loading states are rebuilt unchanged, while a success state's network payload is
 * converted into a RedemptionFormResponse carrying status, message and statusCode.
 */
package com.sybelix.referandreward.business.data.network

import app.redemption.RedemptionFormResponse
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.datasource.models.redemptionForm.RedemptionFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class RedemptionFormFlowMapper(
    private val downstream: FlowCollector<DataStateReferAndReward>,
    private val dataSource: ReferAndRewardNetworkDataSourceImpl
) : FlowCollector<DataStateReferAndReward> {

    override suspend fun emit(value: DataStateReferAndReward) {
        mapRedemptionForm(value)
    }

    /**
     * Each branch suspends until downstream.emit returns, so whoever calls emit waits for the
     * downstream collector. A value that matches none of the three branches is dropped without any
     * emission.
     */
    private suspend fun mapRedemptionForm(result: DataStateReferAndReward) {
        when (result) {
            is DataStateError -> {
                downstream.emit(DataStateError(result.exception))
            }

            is DataStateLoading -> {
                downstream.emit(DataStateLoading(result.isLoading))
            }

            is DataStateSuccess -> {
                // The success payload must be a RedemptionFormNetworkResponse. Any other type
                // throws ClassCastException out of emit, and nothing is sent downstream.
                val response = result.data as RedemptionFormNetworkResponse
                downstream.emit(
                    DataStateSuccess(
                        RedemptionFormResponse(
                            status = response.status,
                            message = response.message,
                            statusCode = response.statusCode
                        )
                    )
                )
            }
        }
    }
}
