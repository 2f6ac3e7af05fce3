package com.sybelix.qc.business.domain.utils;

import app.http.exchange.AuthResponse;

import okhttp3.e0_2;
import okhttp3.s0_2;

/**
 * Authenticator that hands every challenge to the refresh helper and returns whatever request it
 * builds.
 */
public final class TokenRefreshAuthenticatorQc implements e0_2 {

    @Override
    public final s0_2 a(AuthResponse authResponse) {
        return TokenRefreshAuthenticatorQc$authenticate$1.d(authResponse);
    }

}
