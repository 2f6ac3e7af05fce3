/*
 * Factory for the player view that builds a PlayerView bound to the captured ExoPlayer. The view
 * fills its parent, hides the previous, next, rewind, shuffle and fast-forward buttons, and hides
 * its controller after three seconds.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.widget.FrameLayout

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

class ChatScreenKtVideoPlayerComponent21(private val exoPlayer: ExoPlayer) : Function1<Context, PlayerView> {
  override fun invoke(context: Context): PlayerView {
    return PlayerView(context, null).apply {
        player = exoPlayer
        useController = true
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        setShowPreviousButton(false)
        setShowNextButton(false)
        setShowRewindButton(false)
        setShowShuffleButton(false)
        setShowFastForwardButton(false)
        controllerShowTimeoutMs = 3000 // Auto-hide after 3s

        setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
        })

        // Consumes every touch on the player view
        setOnTouchListener { _, _ ->
          showController()
          // Returning true keeps the view's own touch handling from running, so a tap never hides
          // the controls; they go away only after the 3000 ms timeout.
          true
        }
      }
  }
}
