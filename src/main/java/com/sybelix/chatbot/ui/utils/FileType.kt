/*
 * Holds an icon to draw alongside a file type string.
 */
package com.sybelix.chatbot.ui.utils

import androidx.compose.ui.graphics.vector.ImageVector

data class FileType(
    val icon: ImageVector,
    val type: String
)
