/*
 * Holds the JSON object Gson reads back after a message is sent. Every property is nullable, so a
 * key the server omits stays null instead of failing the parse.
 */
package com.sybelix.chatbot.datasource.network.models

import androidx.annotation.Keep
import com.sybelix.doctor.datasource.network.models.SendMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The id property accepts either an "id" or an "_id" key, and if a payload carries both, Gson
 * keeps whichever it reads last. The "_v" key maps to v, and messages keeps the server's array
 * order.
 */
@Keep
data class MessageSendResponse(
        @SerializedName(value = "id", alternate = ["_id"]) @Expose
        val id: String?,
        @SerializedName("subject") @Expose
        val subject: String?,
        @SerializedName("createdBy") @Expose
        val createdBy: String?,
        @SerializedName("commodityId") @Expose
        val commodityId: String?,
        @SerializedName("commodityName") @Expose
        val commodityName: String?,
        @SerializedName("tickedId") @Expose
        val tickedId: String?,
        @SerializedName("status") @Expose
        val status: String?,
        @SerializedName("messages") @Expose
        val messages: List<SendMessage>?,
        @SerializedName("createdAt") @Expose
        val createdAt: String?,
        @SerializedName("updatedAt") @Expose
        val updatedAt: String?,
        @SerializedName("_v") @Expose
        val v: Int?,
)
