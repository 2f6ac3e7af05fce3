package com.sybelix.doctor.ui.home;

/**
 * Forwards visibility changes for the video player in the home chat card.
 */
public final class HomeCardVideoListener implements qb.k_2 {
    @Override
    public final void g(int i) {
        ChatScreenCardKt$VideoPlayerComponent$2$1.onVisibilityChanged(i);
    }
}
