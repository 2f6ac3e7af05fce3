/*
 * Forwards each data state for wallet card details to the wrapped collector as a fresh copy, so an
 * upstream flow can emit through this adapter while the downstream collector sees the same error,
 * loading and success states.
 */
package com.sybelix.referandreward.business.repository

import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

class WalletCardDetailFlowCollector(
    val collector: FlowCollector<DataStateReferAndReward>
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        // Each branch builds a new instance from the incoming value's field rather than passing
        // the value on; a value matching none of the three types is dropped without emitting.
        when (value) {
            is DataStateError -> collector.emit(DataStateError(value.exception))
            is DataStateLoading -> collector.emit(DataStateLoading(value.isLoading))
            is DataStateSuccess -> collector.emit(DataStateSuccess(value.data))
        }
    }
}
