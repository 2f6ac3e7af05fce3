/*
 * Holds the Gson-parsed reply to a bank-account lookup. An outer envelope carries status, message
 * and a numeric status code, and wraps one Data record with the account's holder, bank, branch,
 * number, IFSC and flags. Every property is tied to its JSON key by @SerializedName and marked
 * @Expose, so parsing also works with a Gson set to skip unexposed fields.
 */
package com.sybelix.common.datasource.network.models.bankAccount.ifscDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AccountDetailsNetworkResponse(

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,

    @Expose
    @SerializedName("data")
    val data: Data
) {

    /**
     * Keys "_id" and "__v" map to id and v. Gson sets fields by reflection, so a key missing from
     * the JSON leaves null even in these non-null properties.
     */
    @Keep
    data class Data(

        @Expose
        @SerializedName("accountHolderName")
        val accountHolderName: String,

        @Expose
        @SerializedName("bankName")
        val bankName: String,

        @Expose
        @SerializedName("branch")
        val branch: String,

        @Expose
        @SerializedName("accountNumber")
        val accountNumber: String,

        @Expose
        @SerializedName("ifsc")
        val ifsc: String,

        @Expose
        @SerializedName("location")
        val location: String,

        @Expose
        @SerializedName("userId")
        val userId: String,

        @Expose
        @SerializedName("businessId")
        val businessId: String,

        @Expose
        @SerializedName("isVerified")
        val isVerified: Boolean,

        @Expose
        @SerializedName("isSybeLixAccount")
        val isSybeLixAccount: Boolean,

        @Expose
        @SerializedName("isDefault")
        val isDefault: Boolean,

        @Expose
        @SerializedName("_id")
        val id: String,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String,

        @Expose
        @SerializedName("__v")
        val v: Int
    )
}
