/*
 * Wraps a multipart file part as a payment-details state passed to setStateEvent.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import okhttp3.MultipartBody

data class FetchUploadUrl(val file: MultipartBody.Part): PaymentDetailsState() {
    override fun toString(): String = "FetchUploadUrlPublic(file=$file)"
}
