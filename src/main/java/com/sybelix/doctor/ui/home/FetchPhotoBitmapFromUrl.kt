package com.sybelix.doctor.ui.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher; returns null on IOException, or when BitmapFactory cannot decode the
 * stream.
 */
suspend fun fetchPhotoBitmapFromUrl(urlString: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        val url = URL(urlString)
        val connection = url.openConnection(); val inputStream = connection.getInputStream(); BitmapFactory.decodeStream(inputStream)
    } catch (e: IOException) {
        e.printStackTrace(); null
    }
}
