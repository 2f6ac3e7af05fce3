package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Both methods wrap the data source call in a new deferred Flow, so nothing runs until the result
 * is used.
 */
public final class SubscriptionPlanRepository {

    public final SubscriptionPlanNetworkDataSource dataSource;

    public final Flow getSubscriptionCount(String token, String businessId) {
        return FlowKt.flow(new SubscriptionPlanRepository$getSubscriptionCount$2(this, token, businessId, null));
    }

    public final Flow getSubscriptionHistory(String token, String businessId) {
        return FlowKt.flow(new SubscriptionPlanRepository$getSubscriptionHistory$2(this, token, businessId, null));
    }

    public SubscriptionPlanRepository(SubscriptionPlanNetworkDataSource subscriptionPlanNetworkDataSource) {
        this.dataSource = subscriptionPlanNetworkDataSource;
    }
}
