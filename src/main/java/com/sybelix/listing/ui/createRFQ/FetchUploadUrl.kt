/*
 * RfqState event carrying a multipart file part that needs an upload URL.
 */
package com.sybelix.listing.ui.createRFQ

import okhttp3.MultipartBody

data class FetchUploadUrl(val file : MultipartBody.Part) : RfqState()
