package com.sybelix.chatbot.ui.utils

import androidx.compose.runtime.Composable

// Default drawing of a dropdown entry: the item's text as a clickable menu item.
internal val LargeDropdownMenuLambda1: @Composable (Any?, Boolean, Boolean, () -> Unit) -> Unit =

    { item, selected, enabled, onClick ->

        LargeDropdownMenuItem(item.toString(), selected, enabled, onClick)

    }
