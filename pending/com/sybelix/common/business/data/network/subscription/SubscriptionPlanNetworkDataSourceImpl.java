/*
 * Exposes the subscription count and paged subscription history as cold flows. Each method puts
 * this and its arguments into a block object and returns FlowKt.flow over it, so work starts only
 * when a collector subscribes and is repeated for each collector. The stored service and mappers
 * are reachable through that this.
 */
package com.sybelix.common.business.data.network.subscription;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class SubscriptionPlanNetworkDataSourceImpl implements SubscriptionPlanNetworkDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers responseMapper;
    public final EntityMapper dataMapper;

    /**
     * References are stored as given; the three dependencies have distinct declared types, except
     * that only the order of the two mappers is checked by type.
     */
    public SubscriptionPlanNetworkDataSourceImpl(CommonRetrofitService retrofitService, CommonNetworkMappers responseMapper,
            EntityMapper dataMapper) {
        this.retrofitService = retrofitService;
        this.responseMapper = responseMapper;
        this.dataMapper = dataMapper;
    }

    public final Flow getSubscriptionCount(String authToken, String businessId) {
        SubscriptionPlanNetworkDataSourceImpl$getSubscriptionCount$2 block = new SubscriptionPlanNetworkDataSourceImpl$getSubscriptionCount$2(this,
                authToken, businessId, null);
        return FlowKt.flow(block);
    }

    /**
     * SubscriptionHistoryMapFlow holds a reference to this class and builds its per-item history
     * transform from it.
     */
    public final Flow getSubscriptionHistory(String authToken, String businessId) {
        SubscriptionPlanNetworkDataSourceImpl$getSubscriptionHistory$2 block = new SubscriptionPlanNetworkDataSourceImpl$getSubscriptionHistory$2(this,
                authToken, businessId, null);
        return FlowKt.flow(block);
    }
}
