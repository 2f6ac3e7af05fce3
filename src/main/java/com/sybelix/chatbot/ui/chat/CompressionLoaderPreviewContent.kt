/*
 * Composable function object that always shows the compression loader in its loading state.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable

private class CompressionLoaderPreviewContent(
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowCompressionLoader(true)
    }
}
