/*
 * Pairs a multipart file part with the business ID it belongs to.
 */
package com.project.sybelix.business.domain.model.adListing

import okhttp3.MultipartBody

data class AdListing(
    val file: MultipartBody.Part,
    val businessId: String
)
