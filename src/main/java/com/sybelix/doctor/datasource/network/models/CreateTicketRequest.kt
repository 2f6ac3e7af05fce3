/*
 * Request body that opens a ticket for a commodity, naming it by id and name, and carries its
 * opening message.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateTicketRequest(
    @Expose @SerializedName("subject") val subject: String,
    @Expose @SerializedName("commodityId") val commodityId: String,
    @Expose @SerializedName("commodityName") val commodityName: String,
    @Expose @SerializedName("messages")val messages: CreateTicketMessageRequest
)
