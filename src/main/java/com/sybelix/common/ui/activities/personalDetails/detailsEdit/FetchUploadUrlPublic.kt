package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import okhttp3.MultipartBody.Part as h0_2

/**
 * Effect that asks for a public upload URL for the given file.
 */
data class FetchUploadUrlPublic(val file: h0_2): PersonalDetailsEditEffect()
