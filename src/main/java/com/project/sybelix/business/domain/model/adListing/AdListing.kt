package com.project.sybelix.business.domain.model.adListing

import okhttp3.MultipartBody.Part as h0_2

/**
 * Carries an upload body typed by an okhttp3 class together with the business it belongs to.
 */
data class AdListing(
    val file: h0_2,
    val businessId: String
)
