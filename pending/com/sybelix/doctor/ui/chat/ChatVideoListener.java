package com.sybelix.doctor.ui.chat;

import qb.k_2;

/**
 * Forwards visibility changes for the chat screen's video player.
 */
public final class ChatVideoListener implements k_2 {
    @Override
    public final void g(int i) {
        ChatScreenKt$VideoPlayerComponent$2$1.onVisibilityChanged(i);
    }
}
