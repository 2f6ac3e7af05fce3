/*
 * Draws one full-width, padded, clickable row of text for a dropdown list. The text color comes
 * from the row's enabled and selected state and reaches Text through LocalContentColor, not a
 * color argument.
 */
package com.sybelix.chatbot.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LargeDropdownMenuItem(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {

    // Being disabled takes precedence over being selected: a disabled, selected item still gets
    // onSurface at 38% alpha, not the primary color.
    val contentColor: Color = if (!enabled) {

        MaterialTheme.colorScheme.onSurface.copy(alpha = .38f)

    } else {

        if (selected)

            MaterialTheme.colorScheme.primary.copy(alpha = 1f)

        else

            MaterialTheme.colorScheme.onSurface.copy(alpha = 1f)

    }
    // Text takes LocalContentColor when no color is passed to it, so this provider is what applies
    // contentColor to the label.
    CompositionLocalProvider(

        LocalContentColor provides contentColor

    ) {

        // The clickable comes before padding, so the whole padded area responds to taps, and
        // onClick runs only when enabled is true.
        Box(
            modifier = Modifier
                .clickable(enabled) { onClick() }
                .fillMaxWidth()
                .padding(16.dp)
        ) {

            Text(text = text)

        }

    }

}
