package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable body that re-renders the video player with the captured URL and modifier.
 */
class ChatScreenKtVideoPlayerComponent3(private val videoUrl: String, private val modifier: Modifier) : Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    VideoPlayerComponent(videoUrl, modifier)
  }
}
