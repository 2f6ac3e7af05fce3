/*
 * Models the JSON reply to a bank account list call: an envelope with status text, a message and a
 * numeric status code, plus a list of account records. Gson maps each property from the key in its
 * SerializedName annotation, and Expose lets a Gson instance built to include only exposed fields
 * still read all of them. Keep stops code shrinking from removing or renaming these classes.
 */
package com.sybelix.common.datasource.network.models.bankAccount

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The status and statusCode properties describe the call as a whole; each account record also has
 * its own status key.
 */
@Keep
data class BankAccountListNetworkResponse(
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
    val `data`: List<Data>
) {
    /**
     * Two property names differ from their JSON keys: id reads "_id" and v reads "__v". A property
     * can be renamed in Kotlin only if its SerializedName string stays the same. Gson sets fields
     * without Kotlin's null checks, so a key missing from the reply leaves null in a property
     * typed as non-null.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("_id")
        val id: String,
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
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String,
        @Expose
        @SerializedName("__v")
        val v: Int,
        @Expose
        @SerializedName("contact_id")
        val contact_id: String,
        @Expose
        @SerializedName("fund_account_id")
        val fund_account_id: String,
        @Expose
        @SerializedName("isContactActive")
        val isContactActive: Boolean,
        @Expose
        @SerializedName("isFoundAccountActive")
        val isFoundAccountActive: Boolean,
        @Expose
        @SerializedName("status")
        val status: String
    )
}
