/*
 * Creates a PlayerView from a Context, attaches the given ExoPlayer, fills the parent and switches
 * off several transport buttons.
 */
package com.sybelix.doctor.ui.chat

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VideoPlayerFactory(
    private val exoPlayer: ExoPlayer,
) : (Context) -> PlayerView {
    override fun invoke(it: Context) = PlayerView(it, null).apply {
        player = exoPlayer
        useController = true
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Previous, next, rewind, shuffle and fast-forward are hidden, so only the controller's
        // other controls stay visible.
        setShowPreviousButton(false)
        setShowNextButton(false)
        setShowRewindButton(false)
        setShowShuffleButton(false)
        setShowFastForwardButton(false)
        setControllerShowTimeoutMs(3000) // Controller will hide after 3 seconds of inactivity
        setControllerVisibilityListener(ChatVideoListener())
        // Every touch shows the controller and returns true, which consumes the event so the
        // view's own touch handling does not run.
        setOnTouchListener { v, event ->
            showController()
            true
        }
    }
}
