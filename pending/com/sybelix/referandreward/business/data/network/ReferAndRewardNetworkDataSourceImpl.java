package com.sybelix.referandreward.business.data.network;

import app.media.MediaUtils;

import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReferAndRewardNetworkDataSourceImpl implements ReferAndRewardNetworkDataSource {
    /**
     * Every method wraps its work in a coroutine block handed to Flow, so nothing runs until the
     * returned flow is collected and each collection runs it again.
     */
    public final ReferAndRewardRetrofitService dataSource;
    public final MediaUtils errorHandler;
    public final MediaUtils cacheStore;
    public final MediaUtils responseMapper;
    public final MediaUtils requestMapper;
    public final MediaUtils sessionManager;

    /**
     * Parameter order differs from field order: cacheStore comes fifth but is assigned after
     * requestMapper; keep argument positions when wiring.
     */
    public ReferAndRewardNetworkDataSourceImpl(ReferAndRewardRetrofitService referAndRewardRetrofitService, MediaUtils gatewayErrorHandler, MediaUtils responseMapper, MediaUtils requestMapper, MediaUtils cacheStore, MediaUtils sessionManager) {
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
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$getPointsHistory$2(this, str, str2, null));
    }

    public final Flow getReferralDetails(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$getReferralDetails$2(this, str, str2, null));
    }

    public final Flow getReferralInfo(String str) {
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$getReferralInfo$2(this, str, null));
    }

    public final Flow getWalletCardDetail(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$getWalletCardDetail$2(this, str, str2, null));
    }

    public final Flow getWalletDetail(String str, String str2) {
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$getWalletDetail$2(this, str, str2, null));
    }

    /**
     * Takes a single string, so the whole form content travels as one value.
     */
    public final Flow submitRedemptionForm(String str) {
        return FlowKt.flow(new ReferAndRewardNetworkDataSourceImpl$submitRedemptionForm$2(this, str, null));
    }
}
