package com.sybelix.chatbot.ui.chat;

import androidx.compose.runtime.DisposableEffectResult;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Releases the player when the owning composable is disposed.
 */
public final class PlayerReleaseEffect implements DisposableEffectResult {
    public final int effectId;
    public final ExoPlayer player;

    /**
     * The player is released on dispose, so it must not be used after the effect is disposed.
     */
    public PlayerReleaseEffect(ExoPlayer player, int effectId) {
        this.effectId = effectId;
        this.player = player;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        int effectId = this.effectId;
        ExoPlayer player = this.player;
        // Every merged effect variant releases the player the same way.
        switch (effectId) {
            case 0:
                player.release();
                return;
            case 1:
                player.release();
                return;
            default:
                player.release();
                return;
        }
    }
}
