/*
 * Holds one bank account record as Gson reads it from JSON. Each property is bound by
 * @SerializedName to its wire key, for example _id to id and __v to v.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null in Kotlin, but Gson fills fields by reflection. A key
 * missing from the JSON can therefore still leave null in a String field.
 */
@Keep
data class DeleteBankAccountData(
    @SerializedName("_id") @Expose val id: String,
    @SerializedName("accountHolderName") @Expose val accountHolderName: String,
    @SerializedName("bankName") @Expose val bankName: String,
    @SerializedName("branch") @Expose val branch: String,
    @SerializedName("accountNumber") @Expose val accountNumber: String,
    @SerializedName("ifsc") @Expose val ifsc: String,
    @SerializedName("location") @Expose val location: String,
    @SerializedName("userId") @Expose val userId: String,
    @SerializedName("businessId") @Expose val businessId: String,
    @SerializedName("isVerified") @Expose val isVerified: Boolean,
    @SerializedName("isSybeLixAccount") @Expose val isSybeLixAccount: Boolean,
    @SerializedName("isDefault") @Expose val isDefault: Boolean,
    @SerializedName("createdAt") @Expose val createdAt: String,
    @SerializedName("updatedAt") @Expose val updatedAt: String,
    @SerializedName("__v") @Expose val v: Int
)
