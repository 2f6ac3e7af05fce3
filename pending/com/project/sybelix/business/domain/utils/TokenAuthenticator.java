/*
 * Passes the chain it is given to a static intercept call on another class and returns that call's
 * response.
 */
package com.project.sybelix.business.domain.utils;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.http.exchange.e_2;

public final class TokenAuthenticator implements Interceptor {
    @Override
    public final Response a(e_2 chain) {
        return TokenRefreshAuthenticator$authenticate$1.intercept(chain);
    }
}
