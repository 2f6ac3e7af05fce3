package com.sybelix.referandreward.business.domain.utils;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.http.exchange.e_2;

/**
 * ReferAndRewardTokenAuthenticator
 *
 * OkHttp hook that hands each call to the token refresh handling of the Refer & Reward module.
 */
public final class ReferAndRewardTokenAuthenticator implements Interceptor {


    @Override
    public final Response a(e_2 chain) {
        // Every authenticate call is delegated to the refresh handler with the chain unchanged;
        // this class holds no state.
        return TokenRefreshAuthenticatorReferAndReward$authenticate$1.handle(chain);
    }
}
