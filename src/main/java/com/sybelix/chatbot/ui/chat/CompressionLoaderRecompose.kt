/*
 * Invokes ShowCompressionLoader with the loading flag captured when this object was built.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable

private class CompressionLoaderRecompose(
    private val loading: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowCompressionLoader(loading)
    }
}
