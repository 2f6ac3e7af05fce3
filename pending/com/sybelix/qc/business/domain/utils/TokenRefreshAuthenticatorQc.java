/*
 * Hands each auth response to a static helper method and returns the OkHttp response that call
 * gives back, keeping no state.
 */
package com.sybelix.qc.business.domain.utils;

import app.http.exchange.AuthResponse;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenRefreshAuthenticatorQc implements Interceptor {

    @Override
    public final Response a(AuthResponse authResponse) {
        return TokenRefreshAuthenticatorQc$authenticate$1.d(authResponse);
    }

}
