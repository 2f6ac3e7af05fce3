/*
 * Holds the saved client record from the add-client reply, echoing the name, business unit and
 * address that were sent.
 */
package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Maps the _id and __v keys onto id and v; createdAt and updatedAt arrive as unparsed strings.
 */
@Keep
data class Data(
    @SerializedName("address")
    @Expose
    val address: Address,
    @SerializedName("businessunitId")
    @Expose
    val businessunitId: String,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,
    @SerializedName("__v")
    @Expose
    val v: Int
)
