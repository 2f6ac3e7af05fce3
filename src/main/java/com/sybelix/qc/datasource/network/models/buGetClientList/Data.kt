package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Besides the clientList entries, every response carries a separate non-null default client.
 */
@Keep
data class Data(
    @c("clientList")
    @a
    val clientList: List<ClientList>,
    @c("default")
    @a
    val default: ClientList
)
