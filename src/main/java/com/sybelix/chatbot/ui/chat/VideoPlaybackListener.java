package com.sybelix.chatbot.ui.chat;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Listens to controller visibility changes of the chat video player; like the player's own
 * listener in ChatScreenKtVideoPlayerComponent21, it takes no action on them.
 */
public final class VideoPlaybackListener implements PlayerControlView.VisibilityListener {
    @Override
    public final void onVisibilityChange(int visibility) {
    }
}
