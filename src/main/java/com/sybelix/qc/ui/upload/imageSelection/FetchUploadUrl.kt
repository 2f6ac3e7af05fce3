/*
 * Pairs a multipart image part with its file name as an ImageSelectionMarker. Equality, hashing
 * and text are defined over both values, as a data class would.
 */
package com.sybelix.qc.ui.upload.imageSelection

import okhttp3.MultipartBody

class FetchUploadUrl(val multiPartImage: MultipartBody.Part, val fileName: String) : ImageSelectionMarker() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchUploadUrl) return false
        return fileName == other.fileName && multiPartImage == other.multiPartImage
    }

    /**
     * The hash combines both fields in the same way equals compares them, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int = fileName.hashCode() * 31 + multiPartImage.hashCode()

    override fun toString(): String = "FetchUploadUrl(fileName=$fileName, multiPartImage=$multiPartImage)"
}
