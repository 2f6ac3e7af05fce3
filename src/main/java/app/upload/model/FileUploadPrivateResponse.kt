/*
 * Result of a private file upload, holding its url and key.
 */
package app.upload.model

data class FileUploadPrivateResponse(
    val url: String,
    val key: String
)
