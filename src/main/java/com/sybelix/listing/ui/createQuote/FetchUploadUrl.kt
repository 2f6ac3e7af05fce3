package com.sybelix.listing.ui.createQuote

import okhttp3.MultipartBody.Part as h0_2

/**
 * The file is nullable, so an upload URL request can carry no file.
 */
data class FetchUploadUrl (
    val file: h0_2?) : QuoteState()
