/*
 * Loads an image from a URL on the IO dispatcher and decodes it; any IOException, a malformed URL
 * included, yields null.
 */
package com.sybelix.doctor.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPhotoBitmapFromUrl(urlString: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        val url = URL(urlString)
        val connection = url.openConnection()
        try {
            // decodeStream also returns null for data it cannot decode; the stream is closed
            // before disconnect runs.
            connection.getInputStream().use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace(); null
    }
}
