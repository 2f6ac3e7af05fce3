/*
 * Renders VideoPlayerComponent as a standalone preview with a fixed sample video source, filling
 * the available width at 200 dp tall.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class PreviewVideoPlayerComponent1 {
    @Composable
    operator fun invoke() {
        VideoPlayerComponent(
            videoUrl = "https://media.example/videos/sample.mp4",
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
        )
    }

}
