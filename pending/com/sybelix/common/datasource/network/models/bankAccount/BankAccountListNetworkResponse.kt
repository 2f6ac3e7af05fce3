package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c

@Keep
data class BankAccountListNetworkResponse(
    @qe.a
    @c("status")
    val status: String,
    @qe.a
    @c("message")
    val message: String,
    @qe.a
    @c("statusCode")
    val statusCode: Int,
    @qe.a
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
        @qe.a
        @c("_id")
        val id: String,
        @qe.a
        @c("accountHolderName")
        val accountHolderName: String,
        @qe.a
        @c("bankName")
        val bankName: String,
        @qe.a
        @c("branch")
        val branch: String,
        @qe.a
        @c("accountNumber")
        val accountNumber: String,
        @qe.a
        @c("ifsc")
        val ifsc: String,
        @qe.a
        @c("location")
        val location: String,
        @qe.a
        @c("userId")
        val userId: String,
        @qe.a
        @c("businessId")
        val businessId: String,
        @qe.a
        @c("isVerified")
        val isVerified: Boolean,
        @qe.a
        @c("isSybeLixAccount")
        val isSybeLixAccount: Boolean,
        @qe.a
        @c("isDefault")
        val isDefault: Boolean,
        @qe.a
        @c("createdAt")
        val createdAt: String,
        @qe.a
        @c("updatedAt")
        val updatedAt: String,
        @qe.a
        @c("__v")
        val v: Int,
        @qe.a
        @c("contact_id")
        val contact_id: String,
        @qe.a
        @c("fund_account_id")
        val fund_account_id: String,
        @qe.a
        @c("isContactActive")
        val isContactActive: Boolean,
        @qe.a
        @c("isFoundAccountActive")
        val isFoundAccountActive: Boolean,
        @qe.a
        @c("status")
        val status: String
    )
}
