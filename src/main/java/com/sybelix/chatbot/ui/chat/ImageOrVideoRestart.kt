/*
 * A public composable that renders ImageOrVideo for the same URL, unchanged.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.Composable

@Composable
fun ImageOrVideoRestart(imageUrl: String) {
    ImageOrVideo(imageUrl)
}
