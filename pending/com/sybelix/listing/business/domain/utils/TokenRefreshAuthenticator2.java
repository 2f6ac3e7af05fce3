package com.sybelix.listing.business.domain.utils;

import app.http.exchange.AuthResponse;
import okhttp3.e0_2;
import okhttp3.s0_2;

public final class TokenRefreshAuthenticator2 implements e0_2 {


    /**
     * Delegates entirely to addAppVersionHeaders; this class adds no logic of its own.
     */
    @Override
    public final s0_2 a(AuthResponse chain){

        // The result comes straight from the helper with no further checks here.
        return TokenRefreshAuthenticatorListing$authenticate$1.addAppVersionHeaders(chain);
    }
}
