package com.project.sybelix.business.domain.utils;

import okhttp3.e0_2;
import okhttp3.s0_2;

import app.http.exchange.e_2;

public final class TokenAuthenticator implements e0_2 {
    @Override
    public final s0_2 a(e_2 chain) {
        // All the work is delegated to the refresh helper's intercept.
        return TokenRefreshAuthenticator$authenticate$1.intercept(chain);
    }
}
