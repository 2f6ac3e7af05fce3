/*
 * An OkHttp interceptor that hands the chain to TokenRefreshAuthenticatorCommon$authenticate$1.d
 * and returns that response unchanged.
 */
package com.sybelix.common.business.domain.utils;

import chain.InterceptorChain;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenRefreshAuthenticator2 implements Interceptor {
    @Override
    public final Response a(InterceptorChain chain) {
        return TokenRefreshAuthenticatorCommon$authenticate$1.d(chain);
    }
}
