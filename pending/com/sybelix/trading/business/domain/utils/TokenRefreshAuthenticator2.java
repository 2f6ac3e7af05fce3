package com.sybelix.trading.business.domain.utils;

import okhttp3.e0_2;
import okhttp3.s0_2;

import app.http.exchange.AuthResponse;

/**
 * OkHttp authenticator that hands the whole authenticate step to the shared helper.
 */
public final class TokenRefreshAuthenticator2 implements e0_2{

    /**
     * The helper's result is returned as is, so a null result tells OkHttp to give up retrying.
     */
    @Override
    public final s0_2 a(
            AuthResponse chain){
        return TokenRefreshAuthenticatorTrading$authenticate$1.addCommonParams(chain);
    }

}
