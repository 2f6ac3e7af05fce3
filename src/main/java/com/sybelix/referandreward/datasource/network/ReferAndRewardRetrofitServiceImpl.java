package com.sybelix.referandreward.datasource.network;

import app.result.ErrorParser;

import com.sybelix.referandreward.datasource.retrofit.ReferAndRewardWebServices;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;

public final class ReferAndRewardRetrofitServiceImpl implements ReferAndRewardRetrofitService {
    public final ErrorParser retrofit;
    public final ReferAndRewardWebServices webServices;

    /**
     * Both collaborators are final and set only here.
     */
    public ReferAndRewardRetrofitServiceImpl(ReferAndRewardWebServices referAndRewardWebServices, ErrorParser retrofit) {
        this.webServices = referAndRewardWebServices;
        this.retrofit = retrofit;
    }

    /**
     * Unlike the swapped methods, this one keeps the caller's order.
     */
    public final Flow getPointsHistory(String str, String str2) {
        return FlowKt.flow((Function2) new GetPointsHistoryFlow(this, str, str2));
    }

    public final Flow getReferralDetails(String str, String str2) {
        // Arguments are swapped here: str2 goes before str. The same swap applies to
        // getWalletCardDetail and getWalletDetail but not getPointsHistory, so callers must keep
        // each method's parameter order.
        return FlowKt.flow((Function2) new GetReferralDetailsFlow(this, str2, str));
    }

    public final Flow getReferralInfo(String str) {
        return FlowKt.flow((Function2) new GetReferralInfoFlow(this, str));
    }

    public final Flow getWalletCardDetail(String str, String str2) {
        return FlowKt.flow((Function2) new GetWalletCardDetailFlow(this, str2, str));
    }

    public final Flow getWalletDetail(String str, String str2) {
        return FlowKt.flow((Function2) new GetWalletDetailFlow(this, str2, str));
    }

    public final Flow submitRedemptionForm(String str) {
        return FlowKt.flow((Function2) new SubmitRedemptionFormFlow(this, str));
    }
}
