/*
 * Disposal callback for a DisposableEffect that ignores its scope and returns PlayerReleaseEffect
 * built from the captured ExoPlayer and the value 0.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.google.android.exoplayer2.ExoPlayer

class ChatScreenKtVideoPlayerComponent1(private val exoPlayer: ExoPlayer) : Function1<DisposableEffectScope, DisposableEffectResult> {
  override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = PlayerReleaseEffect(exoPlayer, 0)
}
