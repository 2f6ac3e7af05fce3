package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the type off the main thread, then writes the state from the caller's context.
 */
suspend fun loadContentType(imageUrl: String, contentType: MutableState<String?>) {
    contentType.value = withContext(Dispatchers.IO) {
        getContentType(imageUrl)
    }
}
