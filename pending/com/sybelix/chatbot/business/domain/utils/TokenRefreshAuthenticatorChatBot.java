package com.sybelix.chatbot.business.domain.utils;

import app.http.exchange.AuthResponse;
import okhttp3.e0_2;
import okhttp3.s0_2;

public final class TokenRefreshAuthenticatorChatBot implements e0_2 {
    @Override
    public final s0_2 a(AuthResponse authResponse) {
        // Delegates to the static d, passing the same response.
        return TokenRefreshAuthenticatorChatBot$authenticate$1.d(authResponse);
    }
}
