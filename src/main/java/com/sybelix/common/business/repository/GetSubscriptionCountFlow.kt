package com.sybelix.common.business.repository

import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both parameters are ignored, and no DataState is ever emitted.
 */
internal fun getSubscriptionCountFlow(authToken: String, businessId: String): Flow<DataState<Int>> = flow {
    // Collecting this flow always fails with a NullPointerException.
    throw NullPointerException()
}
