/*
 * Composable wrapper that renders VideoPlayerComponent with the captured video URL and modifier.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChatScreenKtVideoPlayerComponent3(private val videoUrl: String, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    VideoPlayerComponent(videoUrl, modifier)
  }
}
