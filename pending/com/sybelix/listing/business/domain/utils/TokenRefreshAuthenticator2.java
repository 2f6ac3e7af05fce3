/*
 * Implements OkHttp's Interceptor with one method that passes its AuthResponse to
 * addAppVersionHeaders and returns the Response it gives.
 */
package com.sybelix.listing.business.domain.utils;

import app.http.exchange.AuthResponse;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenRefreshAuthenticator2 implements Interceptor {


    @Override
    public final Response a(AuthResponse chain){

        return TokenRefreshAuthenticatorListing$authenticate$1.addAppVersionHeaders(chain);
    }
}
