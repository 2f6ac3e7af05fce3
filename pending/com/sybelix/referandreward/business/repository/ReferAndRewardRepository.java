package com.sybelix.referandreward.business.repository;

import com.sybelix.referandreward.business.data.network.ReferAndRewardNetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

public final class ReferAndRewardRepository {
    /**
     * Only the network source is held, so every result comes from it through the lazily run flows
     * below.
     */
    public final ReferAndRewardNetworkDataSource networkDataSource;

    public ReferAndRewardRepository(ReferAndRewardNetworkDataSource referAndRewardNetworkDataSource) {
        this.networkDataSource = referAndRewardNetworkDataSource;
    }


    /**
     * Each method builds a new flow per call; the block runs only when collected, so repeat
     * collection repeats the request.
     */
    public final k2_2 getPointsHistory(String str, String str2) {
        return new k2_2(new ReferAndRewardRepository$getPointsHistory$2(this, str, str2, null));
    }

    public final k2_2 getReferralDetails(String str, String str2) {
        return new k2_2(new ReferAndRewardRepository$getReferralDetails$2(this, str, str2, null));
    }

    /**
     * Single-argument calls pass their one string through unchanged.
     */
    public final k2_2 getReferralInfo(String str) {
        return new k2_2(new ReferAndRewardRepository$getReferralInfo$2(this, str, null));
    }

    public final k2_2 getWalletCardDetail(String str, String str2) {
        return new k2_2(new ReferAndRewardRepository$getWalletCardDetail$2(this, str, str2, null));
    }

    public final k2_2 getWalletDetail(String str, String str2) {
        return new k2_2(new ReferAndRewardRepository$getWalletDetail$2(this, str, str2, null));
    }

    public final k2_2 submitRedemptionForm(String str) {
        return new k2_2(new ReferAndRewardRepository$submitRedemptionForm$2(this, str, null));
    }
}
