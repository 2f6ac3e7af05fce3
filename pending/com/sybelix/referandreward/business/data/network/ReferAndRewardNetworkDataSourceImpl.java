package com.sybelix.referandreward.business.data.network;

import app.media.MediaUtils;

import com.sybelix.referandreward.datasource.network.ReferAndRewardRetrofitService;

import kotlinx.coroutines.flow.k2_2;

public final class ReferAndRewardNetworkDataSourceImpl implements ReferAndRewardNetworkDataSource {
    /**
     * Every method wraps its work in a coroutine block handed to k2_2, so nothing runs until the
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
    public final k2_2 getPointsHistory(String str, String str2) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$getPointsHistory$2(this, str, str2, null));
    }

    public final k2_2 getReferralDetails(String str, String str2) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$getReferralDetails$2(this, str, str2, null));
    }

    public final k2_2 getReferralInfo(String str) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$getReferralInfo$2(this, str, null));
    }

    public final k2_2 getWalletCardDetail(String str, String str2) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$getWalletCardDetail$2(this, str, str2, null));
    }

    public final k2_2 getWalletDetail(String str, String str2) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$getWalletDetail$2(this, str, str2, null));
    }

    /**
     * Takes a single string, so the whole form content travels as one value.
     */
    public final k2_2 submitRedemptionForm(String str) {
        return new k2_2(new ReferAndRewardNetworkDataSourceImpl$submitRedemptionForm$2(this, str, null));
    }
}
