/*
 * Holds the ticket record from CreateTicketResponse.data, including its message list as
 * ResponseMessage items and its creation and update times as strings.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.sybelix.doctor.datasource.network.models.ResponseMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property id reads the JSON key _id and v reads _v; Gson fills fields by reflection, so a
 * missing key can leave a non-null property null.
 */
@Keep
data class Data(
    @SerializedName("subject")
    @Expose
    val subject: String,
    @SerializedName("createdBy")
    @Expose
    val createdBy: String,
    @SerializedName("tickedId")
    @Expose
    val tickedId: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("messages")
    @Expose
    val messages: List<ResponseMessage>,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,
    @SerializedName("_v")
    @Expose
    val v: Int
)
