/*
 * Holds one bank account that Gson reads from or writes to JSON. Every property is nullable, so a
 * JSON object that leaves out a key gives null for that property.
 */
package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds the property bankAccountId1 to the JSON key bankAccountId, so renaming the
 * Kotlin property leaves the JSON format unchanged. Keep stops the shrinker from stripping or
 * renaming the fields that Gson reaches by reflection.
 */
@Keep
data class BankAccountDetails(
    @Expose
    @SerializedName("bankAccountId")
    val bankAccountId1: String?,
    @Expose
    @SerializedName("accountHolderName")
    val accountHolderName: String?,
    @Expose
    @SerializedName("bankName")
    val bankName: String?,
    @Expose
    @SerializedName("branch")
    val branch: String?,
    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @Expose
    @SerializedName("ifsc")
    val ifsc: String?,
    @Expose
    @SerializedName("isVerified")
    val isVerified: Boolean?
)
