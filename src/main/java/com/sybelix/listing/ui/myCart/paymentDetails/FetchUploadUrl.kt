package com.sybelix.listing.ui.myCart.paymentDetails

import okhttp3.MultipartBody.Part as h0_2

/**
 * An event carrying the receipt file part for the upload-URL request.
 */
data class FetchUploadUrl(val file: h0_2): PaymentDetailsState() {
    /**
     * The label text differs from the class name; anything reading toString output sees
     * "FetchUploadUrlPublic".
     */
    override fun toString(): String = "FetchUploadUrlPublic(file=$file)"
}
