/*
 * Holds the redemption form fields that Gson serializes into a JSON request body, one key per
 * property.
 */
package com.sybelix.referandreward.datasource.models.redemptionForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming the class; SerializedName fixes each JSON
 * key, and Expose matters only if Gson excludes fields without it. Every field is a non-null
 * String, amount included.
 */
@Keep
data class RedemptionFormNetworkRequest(
    @SerializedName("bankAccountNumber")
    @Expose
    val bankAccountNumber: String,
    @SerializedName("ifscCode")
    @Expose
    val ifscCode: String,
    @SerializedName("accountHolderName")
    @Expose
    val accountHolderName: String,
    @SerializedName("upiId")
    @Expose
    val upiId: String,
    @SerializedName("mobile")
    @Expose
    val mobile: String,
    @SerializedName("note")
    @Expose
    val note: String,
    @SerializedName("amount")
    @Expose
    val amount: String
)
