package com.sybelix.chatbot.ui.chat;

import video.VisibilityListener;

/**
 * Forwards controller visibility changes of the chat video player.
 */
public final class VideoPlaybackListener implements VisibilityListener {
    @Override
    public final void onVisibilityChanged(int i) {
        // The visibility value is passed through unchanged.
        ChatScreenKt$VideoPlayerComponent$2$1.handleVisibilityChange(i);
    }
}
