/*
 * One client entry of the client-list response; Gson maps the keys _id and __v onto id and v.
 */
package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ClientList(
    @SerializedName("address")
    @Expose
    val address: Address,
    @SerializedName("businessunitId")
    @Expose
    val businessunitId: String?,
    @SerializedName("businessId")
    @Expose
    val businessId: String?,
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
