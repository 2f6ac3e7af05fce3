package com.sybelix.common.ui.activities.rating

import okhttp3.MultipartBody.Part as h0_2

/**
 * As a data class, states holding equal file values compare equal.
 */
data class UploadPicture(val file: h0_2) : AddRatingState()
