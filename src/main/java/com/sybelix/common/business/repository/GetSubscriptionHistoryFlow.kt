package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Neither token nor businessId is used, and nothing is emitted.
 */
internal fun getSubscriptionHistoryFlow(token: String, businessId: String): Flow<Any?> = flow {
    // Collecting this flow always fails with a NullPointerException.
    throw NullPointerException()
}
