/*
 * Gson model of the help-and-support contact reply; "data" holds one field per contact channel.
 */
package com.sybelix.common.datasource.network.models.faq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Help-and-support contact details reply (help-and-support/get-details). */
@Keep
data class FaqDetailsNetwork(
    @SerializedName("data")
    @Expose
    val data: FaqDetailsNetworkData
)

/**
 * All channels are nullable, so a reply missing one parses with null there.
 */
@Keep
data class FaqDetailsNetworkData(
    @SerializedName("call") @Expose val call: String?,
    @SerializedName("sms") @Expose val sms: String?,
    @SerializedName("whatsapp") @Expose val whatsapp: String?,
    @SerializedName("email") @Expose val email: String?
)
