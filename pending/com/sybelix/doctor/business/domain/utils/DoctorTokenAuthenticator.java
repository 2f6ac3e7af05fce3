/*
 * Hands each intercepted call's chain to TokenRefreshAuthenticatorDoctor$authenticate$1.intercept
 * and returns the Response it produces unchanged.
 */
package com.sybelix.doctor.business.domain.utils;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.http.exchange.e_2;

public final class DoctorTokenAuthenticator implements Interceptor {

    @Override
    public final Response a(e_2 chain) {
        return TokenRefreshAuthenticatorDoctor$authenticate$1.intercept(chain);
    }
}
