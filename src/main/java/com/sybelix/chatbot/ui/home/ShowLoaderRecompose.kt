/*
 * Holds a loading flag and forwards it to ShowLoader when invoked as a composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable

private class ShowLoaderRecompose(
    private val loading: Boolean,
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [ShowLoader]. */
    @Composable
    override operator fun invoke() {
        ShowLoader(loading = loading)
    }
}
