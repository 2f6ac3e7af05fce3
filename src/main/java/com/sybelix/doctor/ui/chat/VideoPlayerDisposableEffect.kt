/*
 * Serves as a DisposableEffect body for the stored player. It ignores the scope and returns the
 * result built by PlayerReleaseEffect.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.sybelix.chatbot.ui.chat.PlayerReleaseEffect
import com.google.android.exoplayer2.ExoPlayer

class VideoPlayerDisposableEffect(
    private val exoPlayer: ExoPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult = PlayerReleaseEffect(exoPlayer, 1)
}
