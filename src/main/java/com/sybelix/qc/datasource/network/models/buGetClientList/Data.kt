/*
 * Payload of the client-list response: the full client list, plus one separate default client that
 * has the same ClientList shape.
 */
package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("clientList")
    @Expose
    val clientList: List<ClientList>,
    @SerializedName("default")
    @Expose
    val default: ClientList
)
