/*
 * An upload state that holds one multipart file part.
 */
package com.sybelix.common.ui.activities.rating

import okhttp3.MultipartBody

data class UploadPicture(val file: MultipartBody.Part) : AddRatingState()
