package com.sybelix.doctor.business.domain.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object UriRequestBodyFactory {
    fun toRequestBody(contentResolver: ContentResolver, uri: Uri): MultipartBody.Part {
        val stream = contentResolver.openInputStream(uri)
        val mediaType = "*/*".toMediaType()
        // use closes the stream once read; if openInputStream returns null, fileData is null and
        // the !! below throws.
        val fileData = stream?.use { it.readBytes() }
        val requestFile: RequestBody = fileData!!.toRequestBody(mediaType)

        var fileName: String? = null
        if (uri.scheme == "content") {
            // Only content Uris are queried, and the first row's DISPLAY_NAME, such as
            // "photo.jpg", becomes the name.
            contentResolver.query(uri, null, null, null, null)
                .use { cursor ->
                    fileName = if (cursor?.moveToFirst() == true){
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else{
                        null
                    }
                }
        }
        if (fileName == null) {
            fileName = uri.path
            // For the path /storage/docs/report.pdf, cut is 13 and the name becomes report.pdf;
            // with no slash, cut is -1 and the whole path is kept.
            val cut = fileName?.lastIndexOf('/')
            if (cut != -1) {
                fileName = cut?.let { fileName!!.substring(it + 1) }
            }
        }
        // The file name fills both the form field name and the filename argument, so the server
        // sees a field named after the file.
        return MultipartBody.Part.createFormData(fileName!!, fileName, requestFile)
    }
}
