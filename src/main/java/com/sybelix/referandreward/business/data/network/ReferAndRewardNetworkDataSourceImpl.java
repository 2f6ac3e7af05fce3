/*
 * Network data source for the refer-and-reward feature. Each public method returns a Flow whose
 * body is a static collect function in a matching CollectionKt helper. That function receives this
 * instance, the collector and the call's arguments. Handing over this instance gives each helper
 * access to the Retrofit service and the five ItemMapper fields, which are fixed at construction
 * and shared by every call.
 */
package com.sybelix.referandreward.business.data.network;

import item.ItemMapper;

import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReferAndRewardNetworkDataSourceImpl implements ReferAndRewardNetworkDataSource {
    /**
     * Every method wraps its work in a coroutine block handed to Flow, so nothing runs until the
     * returned flow is collected and each collection runs it again.
     */
    public final ReferAndRewardRetrofitService dataSource;
    public final ItemMapper errorHandler;
    public final ItemMapper cacheStore;
    public final ItemMapper responseMapper;
    public final ItemMapper requestMapper;
    public final ItemMapper sessionManager;

    /**
     * All five mappers share the type ItemMapper, so swapped arguments still compile. The
     * parameter order is error handler, response, request, cache, session, which differs from the
     * order the fields are declared above.
     */
    public ReferAndRewardNetworkDataSourceImpl(ReferAndRewardRetrofitService referAndRewardRetrofitService, ItemMapper gatewayErrorHandler, ItemMapper responseMapper, ItemMapper requestMapper, ItemMapper cacheStore, ItemMapper sessionManager) {
        this.dataSource = referAndRewardRetrofitService;
        this.errorHandler = gatewayErrorHandler;
        this.responseMapper = responseMapper;
        this.requestMapper = requestMapper;
        this.cacheStore = cacheStore;
        this.sessionManager = sessionManager;
    }


    /**
     * token and userId reach the helper in the same order they arrive here.
     */
    public final Flow getPointsHistory(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> PointsHistoryCollectionKt.collectPointsHistory(this, collector, token, userId, continuation));
    }

    public final Flow getReferralDetails(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> ReferralDetailsCollectionKt.collectReferralDetails(this, collector, token, userId, continuation));
    }

    /**
     * Unlike the other reads, this one needs no userId.
     */
    public final Flow getReferralInfo(String token) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> ReferralInfoCollectionKt.collectReferralInfo(this, collector, token, continuation));
    }

    public final Flow getWalletCardDetail(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> WalletCardCollectionKt.collectWalletCardDetail(this, collector, token, userId, continuation));
    }

    public final Flow getWalletDetail(String token, String userId) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> WalletDetailCollectionKt.collectWalletDetail(this, collector, token, userId, continuation));
    }

    /**
     * Takes only the token: the redemption request carries no form content.
     */
    public final Flow submitRedemptionForm(String token) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> RedemptionFormCollectionKt.collectRedemptionForm(this, collector, token, continuation));
    }
}
