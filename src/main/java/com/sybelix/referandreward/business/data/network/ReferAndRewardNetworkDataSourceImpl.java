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
     * Parameter order differs from field order: cacheStore comes fifth but is assigned after
     * requestMapper; keep argument positions when wiring.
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
     * Arguments are passed on in the same order they were received.
     */
    public final Flow getPointsHistory(String str, String str2) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> PointsHistoryCollectionKt.collectPointsHistory(this, collector, str, str2, continuation));
    }

    public final Flow getReferralDetails(String str, String str2) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> ReferralDetailsCollectionKt.collectReferralDetails(this, collector, str, str2, continuation));
    }

    public final Flow getReferralInfo(String str) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> ReferralInfoCollectionKt.collectReferralInfo(this, collector, str, continuation));
    }

    public final Flow getWalletCardDetail(String str, String str2) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> WalletCardCollectionKt.collectWalletCardDetail(this, collector, str, str2, continuation));
    }

    public final Flow getWalletDetail(String str, String str2) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> WalletDetailCollectionKt.collectWalletDetail(this, collector, str, str2, continuation));
    }

    /**
     * Takes a single string, so the whole form content travels as one value.
     */
    public final Flow submitRedemptionForm(String str) {
        return FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, continuation) -> RedemptionFormCollectionKt.collectRedemptionForm(this, collector, str, continuation));
    }
}
