package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.executeFlowBlock() {
    // No request source is wired in, so this always fails with a NullPointerException.
    val response: Flow<Any> = throw NullPointerException()

    // Never reached, since the line above always throws. Any exception propagates to the caller
    // because nothing here catches it.
    response.collect(DemoFlowCollector(this))
}
