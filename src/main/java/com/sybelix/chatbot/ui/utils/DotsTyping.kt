/*
 * Draws four grey dots in a row that bounce up one after another in an endless loop. One
 * remembered infinite transition drives four keyframe animations. Each starts at a different
 * offset, so the bounces ripple from left to right. The Row reads each animated value as a
 * vertical offset for its dot.
 */
package com.sybelix.chatbot.ui.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sybelix.chatbot.R

@Composable
fun DotsTyping() {
    val spaceBetween = 2.dp
    val topPadding = 8.dp
    val size = 10.dp
    // This Int sets both the keyframe peak value and, through delta.dp, the lift in dp, so the top
    // dot sits 8 dp above its resting place.
    val jumpHeight = 8
    val color = colorResource(R.color.grey)
    // All four dot animations share this transition, and it is remembered across recompositions,
    // so the bouncing keeps its phase when the row recomposes.
    val infiniteTransition = rememberInfiniteTransition()
    // The range 0..3 yields four State<Float> values, one per dot, in left-to-right order.
    val delays = (0..3).map {
        val delay = 200
        val duration = 800
        // Start and end values are both 0f because the keyframes set the whole curve. After the
        // 400 ms keyframe, the value stays at 0 for the rest of the 800 ms cycle, so each dot
        // rests for half of every cycle.
        infiniteTransition.animateFloat(
            0f, 0f,
            infiniteRepeatable(
                keyframes {
                    durationMillis = duration
                    // Dot it starts rising after an initial offset of it*200 ms, so dots 0..3
                    // start at 0, 200, 400 and 600 ms within one 800 ms cycle.
                    0f at 0 with LinearEasing
                    // Peak of 8 is reached 200 ms after the start.
                    jumpHeight.toFloat() at delay with LinearEasing
                    // Back to 0 at 400 ms, within the 800 ms duration.
                    0f at duration / 2
                },
                initialStartOffset = StartOffset(it * delay)
            )
        )
    }

    Row(
        Modifier.padding(top = topPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        delays.forEach {
            // The delegate reads the state's current value, so this Spacer's offset follows the
            // animation frame by frame.
            val delta by it
            Spacer(
                Modifier
                    .size(size)
                    .offset(y = -delta.dp)
                    .background(color, CircleShape)
            )
            Spacer(Modifier.width(spaceBetween))
        }
    }
}
