package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.subscription.SubscriptionPlanNetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Both methods wrap the data source call in a new deferred k2_2, so nothing runs until the result
 * is used.
 */
public final class SubscriptionPlanRepository {

    public final SubscriptionPlanNetworkDataSource dataSource;

    public final k2_2 getSubscriptionCount(String token, String businessId) {
        return new k2_2(new SubscriptionPlanRepository$getSubscriptionCount$2(this, token, businessId, null));
    }

    public final k2_2 getSubscriptionHistory(String token, String businessId) {
        return new k2_2(new SubscriptionPlanRepository$getSubscriptionHistory$2(this, token, businessId, null));
    }

    public SubscriptionPlanRepository(SubscriptionPlanNetworkDataSource subscriptionPlanNetworkDataSource) {
        this.dataSource = subscriptionPlanNetworkDataSource;
    }
}
