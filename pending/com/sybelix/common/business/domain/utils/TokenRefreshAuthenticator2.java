package com.sybelix.common.business.domain.utils;

import chain.InterceptorChain;
import okhttp3.e0_2;
import okhttp3.s0_2;

/**
 * Passes the chain straight to the shared authenticate helper and returns its result.
 */
public final class TokenRefreshAuthenticator2 implements e0_2 {
    @Override
    public final s0_2 a(InterceptorChain chain) {
        return TokenRefreshAuthenticatorCommon$authenticate$1.d(chain);
    }
}
