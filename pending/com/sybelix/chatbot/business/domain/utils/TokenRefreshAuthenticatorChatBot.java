/*
 * An interceptor whose a method hands the given auth response to a helper and returns that
 * helper's response.
 */
package com.sybelix.chatbot.business.domain.utils;

import app.http.exchange.AuthResponse;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenRefreshAuthenticatorChatBot implements Interceptor {
    @Override
    public final Response a(AuthResponse authResponse) {
        return TokenRefreshAuthenticatorChatBot$authenticate$1.d(authResponse);
    }
}
