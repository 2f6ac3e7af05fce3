package com.sybelix.chatbot.business.domain.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object UriPartFactory {

    fun createFilePart(resolver: ContentResolver, uri: Uri): MultipartBody.Part {
        // The whole file is read into memory, and the stream is closed once it has been read.
        val inputStream = resolver.openInputStream(uri)!!
        val requestBody = inputStream.use { it.readBytes() }
            .toRequestBody("*/*".toMediaTypeOrNull())

        // Content URIs use the provider's display name, and other URIs, or a failed query, use the
        // last path segment.
        val filename = when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst())
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    else null
                }
            }
            else -> null
        } ?: uri.path?.substringAfterLast('/')

        // The file goes in the "file" form field, under its display name as the filename.
        return MultipartBody.Part.createFormData("file", filename!!, requestBody)
    }
}
