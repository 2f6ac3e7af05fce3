/*
 * Data class holding the url of an uploaded picture.
 */
package app.upload.model

data class UploadPicture(
    val url: String
)
