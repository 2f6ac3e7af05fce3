/*
 * Holds a video URL and a modifier so that VideoPlayerComponent can be composed later with no
 * arguments.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class VideoPlayerContent(
    private val videoUrl: String,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        VideoPlayerComponent(
            videoUrl = videoUrl,
            modifier = modifier,
        )
    }
}
