package com.sybelix.referandreward.business.repository

import datastate.DataStateError
import datastate.DataStateLoading
import datastate.DataStateReferAndReward
import datastate.DataStateSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes states to the wrapped collector unchanged in kind and order, rebuilding each one from its
 * error or searchValue field only.
 */
class WalletCardDetailFlowCollector(
    val collector: FlowCollector<DataStateReferAndReward>
) : FlowCollector<DataStateReferAndReward> {
    override suspend fun emit(value: DataStateReferAndReward) {
        // Errors are forwarded as DataStateError values rather than thrown, so the wrapped
        // collector decides how a failure is shown.
        when (value) {
            is DataStateError -> collector.emit(DataStateError(value.error))
            is DataStateLoading -> collector.emit(DataStateLoading(value.searchValue))
            is DataStateSuccess -> collector.emit(DataStateSuccess(value.searchValue))
        }
    }
}
