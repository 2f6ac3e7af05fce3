/*
 * Defines an edit-screen effect that carries one multipart file part.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import okhttp3.MultipartBody

data class FetchUploadUrlPublic(val file: MultipartBody.Part): PersonalDetailsEditEffect()
