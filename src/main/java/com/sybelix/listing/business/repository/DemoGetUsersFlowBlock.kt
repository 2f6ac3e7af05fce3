package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState

private suspend fun FlowCollector<Any>.getUsersFlowBlock() {
    try {
        // No request source is wired in, so this always fails with a NullPointerException.
        val result: Flow<Any> = throw NullPointerException()
        result.collect(FilteringFlowCollector(this, 21))
    } catch (e: Exception) {
        // The string result is discarded. The catch turns any Exception, including the
        // NullPointerException above, into an ErrorState emission instead of ending the flow.
        e.toString()
        emit(ErrorState(e))
    }
}
