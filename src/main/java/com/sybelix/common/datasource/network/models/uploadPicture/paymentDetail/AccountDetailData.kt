/*
 * Holds one bank account record (holder name, account number, bank name, id and ifsc) as Gson
 * decodes it from JSON.
 */
package com.sybelix.common.datasource.network.models.uploadPicture.paymentDetail

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key _id into the id property; every other key matches its property name.
 */
@Keep
data class AccountDetailData(
    @Expose
    @SerializedName("accountHolderName")
    val accountHolderName: String,
    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String,
    @Expose
    @SerializedName("bankName")
    val bankName: String,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("ifsc")
    val ifsc: String
)
