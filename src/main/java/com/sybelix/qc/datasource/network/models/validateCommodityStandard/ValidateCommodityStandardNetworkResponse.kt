/*
 * Gson model of the commodity/standard validation response, keyed by @SerializedName and kept
 * through shrinking by @Keep. A missing boolean key deserializes as false, because Gson leaves the
 * primitive's default rather than failing.
 */
package com.sybelix.qc.datasource.network.models.validateCommodityStandard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the validation call; data holds one flag per checked id.
 */
@Keep
data class ValidateCommodityStandardNetworkResponse(
    @Expose
    @SerializedName("data")
    val `data`: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Each flag answers for one of the three ids in the request, so a caller can tell exactly
     * which id was rejected.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("isValidCommodityId")
        val isValidCommodityId: Boolean,
        @Expose
        @SerializedName("isValidCommodityVariantId")
        val isValidCommodityVariantId: Boolean,
        @Expose
        @SerializedName("isValidQcStandardId")
        val isValidQcStandardId: Boolean
    )
}
