/*
 * Holds the URL string returned for an uploaded picture.
 */
package com.project.sybelix.business.domain.model.uploadPicture

data class UploadPicture(
    val url: String,
)
