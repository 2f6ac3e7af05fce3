/*
 * A QuoteState variant that carries an optional multipart file part.
 */
package com.sybelix.listing.ui.createQuote

import okhttp3.MultipartBody

data class FetchUploadUrl (
    val file: MultipartBody.Part?) : QuoteState()
