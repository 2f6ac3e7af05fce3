/*
 * Classifies a URL by the text after its last dot, lowercased, and writes "image", "video" or
 * "other" into the state. A URL with no dot yields "other". Query strings stay attached, so
 * "a.png?x=1" also gives "other".
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import java.util.Locale

fun detectContentType(imageUrl: String, contentType: MutableState<String>) {
    val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "tiff", "webp")
    val videoExtensions = listOf("mp4", "avi", "mkv", "mov", "wmv", "flv", "webm", "mpeg")

    // Get the file extension
    val fileExtension = imageUrl.substringAfterLast('.', "").lowercase(Locale.ROOT)

    contentType.value = when {
        fileExtension in imageExtensions -> "image"
        fileExtension in videoExtensions -> "video"
        else -> "other"
    }
}
