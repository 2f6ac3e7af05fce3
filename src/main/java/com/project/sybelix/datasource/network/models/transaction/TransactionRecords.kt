/*
 * Holds one transaction entry that Gson reads from JSON, with each JSON key mapped to a property
 * through @SerializedName and kept under shrinking by @Keep.
 */
package com.project.sybelix.datasource.network.models.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property transactionId is filled from the JSON key status, not from an id key.
 */
@Keep
data class TransactionRecords(
    @SerializedName("amount")
    @Expose
    val amount: Double,
    @SerializedName("dateCreated")
    @Expose
    val dateCreated: String,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("transactionUniqueId")
    @Expose
    val transactionUniqueId: String,
    @SerializedName("product")
    @Expose
    val product: String,
    @SerializedName("status")
    @Expose
    val transactionId: String
)
