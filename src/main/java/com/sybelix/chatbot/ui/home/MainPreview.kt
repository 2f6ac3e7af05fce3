package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.Composable

/**
 * Composable function to display a preview of the error and loader views with sample data.
 */
@Composable
fun MainPreview() {
    // Sample message only; the loader is passed false so the error view stays visible in the
    // preview.
    ShowError("sdjhcbj")
    ShowLoader(loading = false)
}
