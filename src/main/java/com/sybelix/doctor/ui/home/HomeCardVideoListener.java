package com.sybelix.doctor.ui.home;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Listens to visibility changes of the home chat card's video player controls; the card takes no
 * action on them.
 */
public final class HomeCardVideoListener implements PlayerControlView.VisibilityListener {
    @Override
    public final void onVisibilityChange(int visibility) {
    }
}
