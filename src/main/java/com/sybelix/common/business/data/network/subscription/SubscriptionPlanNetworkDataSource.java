/*
 * Subscription data in two forms: the count arrives as a ViewState flow, while the history arrives
 * as PagingData of SubscriptionHistoryItemData for paged display.
 */
package com.sybelix.common.business.data.network.subscription;

import androidx.paging.PagingData;
import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;
import subscription.SubscriptionHistoryItemData;

/**
 * Subscription calls, as SubscriptionPlanNetworkDataSourceImpl implements them.
 */
public interface SubscriptionPlanNetworkDataSource {
    Flow<ViewState> getSubscriptionCount(String authToken, String businessId);

    Flow<PagingData<SubscriptionHistoryItemData>> getSubscriptionHistory(String token, String businessId);
}
