/*
 * Holds an error message and shows it through ShowError when invoked as a composable.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable

private class ShowErrorRecompose(
    private val msg: String,
) : @Composable() () -> Unit {
    /** Recomposition wrapper for [ShowError]. */
    @Composable
    override operator fun invoke() {
        ShowError(msg)
    }
}
