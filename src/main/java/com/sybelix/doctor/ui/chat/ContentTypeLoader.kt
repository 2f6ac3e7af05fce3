package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Resolves the type off the main thread, then writes the state from the caller's context.
 */
suspend fun loadContentType(imageUrl: String, contentType: MutableState<String?>) {
    contentType.value = withContext(Dispatchers.IO) {
        getContentType(imageUrl)
    }
}

/**
 * The server's Content-Type for the URL, asked with a HEAD request; null when it cannot be had.
 */
fun getContentType(url: String): String? = try {
    (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "HEAD"
        contentType.also { disconnect() }
    }
} catch (e: IOException) {
    null
}
