/*
 * Result of a public file upload, holding only its url.
 */
package app.upload.model

data class FileUploadPublicResponse(
    val url: String
)
