/*
 * Invokes TopBarWithBackButton as a composable and keeps no state of its own.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable

private class TopBarRecompose : @Composable() () -> Unit {
    /** Recomposition wrapper for [TopBarWithBackButton]. */
    @Composable
    override operator fun invoke() {
        TopBarWithBackButton()
    }
}
