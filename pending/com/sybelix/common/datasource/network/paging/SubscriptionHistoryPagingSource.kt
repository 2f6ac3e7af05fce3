package com.sybelix.common.datasource.network.paging

import androidx.paging.PagingSource
import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryData
import com.sybelix.common.datasource.network.paging.SubscriptionHistoryPagingSource

/**
 * Returns a new source on every call. Paging needs a fresh PagingSource after each invalidation,
 * so callers should not cache the result.
 */
fun CommonRetrofitServiceImpl.subscriptionHistoryPagingSource(
    token: String,
    businessId: String
): PagingSource<Int, SubscriptionHistoryData> = SubscriptionHistoryPagingSource(
    commonWebServices,
    errorUtils,
    token,
    businessId
)
