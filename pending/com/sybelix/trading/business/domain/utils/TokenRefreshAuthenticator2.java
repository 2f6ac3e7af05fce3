/*
 * Interceptor with a single method that hands the given value straight to a static helper and
 * returns that helper's response.
 */
package com.sybelix.trading.business.domain.utils;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.http.exchange.AuthResponse;

public final class TokenRefreshAuthenticator2 implements Interceptor{

    @Override
    public final Response a(
            AuthResponse chain){
        return TokenRefreshAuthenticatorTrading$authenticate$1.addCommonParams(chain);
    }

}
