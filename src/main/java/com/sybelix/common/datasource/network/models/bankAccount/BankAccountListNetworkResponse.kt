package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BankAccountListNetworkResponse(
    @a
    @c("status")
    val status: String,
    @a
    @c("message")
    val message: String,
    @a
    @c("statusCode")
    val statusCode: Int,
    @a
    @c("data")
    val `data`: List<Data>
) {
    /**
     * One entry per bank account. Its own status field is separate from the outer response status.
     * isVerified, isDefault, isContactActive and isFoundAccountActive are independent booleans, so
     * any combination may be true on one entry.
     */
    @Keep
    data class Data(
        @a
        @c("_id")
        val id: String,
        @a
        @c("accountHolderName")
        val accountHolderName: String,
        @a
        @c("bankName")
        val bankName: String,
        @a
        @c("branch")
        val branch: String,
        @a
        @c("accountNumber")
        val accountNumber: String,
        @a
        @c("ifsc")
        val ifsc: String,
        @a
        @c("location")
        val location: String,
        @a
        @c("userId")
        val userId: String,
        @a
        @c("businessId")
        val businessId: String,
        @a
        @c("isVerified")
        val isVerified: Boolean,
        @a
        @c("isSybeLixAccount")
        val isSybeLixAccount: Boolean,
        @a
        @c("isDefault")
        val isDefault: Boolean,
        @a
        @c("createdAt")
        val createdAt: String,
        @a
        @c("updatedAt")
        val updatedAt: String,
        @a
        @c("__v")
        val v: Int,
        @a
        @c("contact_id")
        val contact_id: String,
        @a
        @c("fund_account_id")
        val fund_account_id: String,
        @a
        @c("isContactActive")
        val isContactActive: Boolean,
        @a
        @c("isFoundAccountActive")
        val isFoundAccountActive: Boolean,
        @a
        @c("status")
        val status: String
    )
}
