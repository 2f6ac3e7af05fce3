/*
 * Gson maps the JSON body of an ad listing call onto these types: a nested data object plus the
 * top-level message, status and statusCode; @Keep stops shrinking from renaming them.
 */
package com.project.sybelix.business.domain.model.adListing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AdListingNetworkResponse(
    @SerializedName("data") @Expose val data: Data,
    @SerializedName("message") @Expose val message: String,
    @SerializedName("status") @Expose val status: String,
    @SerializedName("statusCode") @Expose val statusCode: Int
) {
    @Keep
    data class Data(
        @SerializedName("message1") @Expose val message: String?
    )
}
