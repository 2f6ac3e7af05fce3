package com.sybelix.doctor.ui.chat;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Listens to visibility changes of the chat screen's video player controls; the screen takes no
 * action on them.
 */
public final class ChatVideoListener implements PlayerControlView.VisibilityListener {
    @Override
    public final void onVisibilityChange(int visibility) {
    }
}
