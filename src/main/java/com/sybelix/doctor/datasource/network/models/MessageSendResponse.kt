/*
 * Holds the thread returned after a message is sent: its identifiers, subject, commodity fields,
 * status, full messages list, timestamps and counters. Every property is nullable, so a reply
 * missing any key still yields an instance with that field left null.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some keys map to different Kotlin names: _id becomes id and __v becomes v. messages holds
 * SendMessage items, and isDeleted and likes use nullable types so they can stay null.
 */
@Keep
data class MessageSendResponse (
 @Expose
 @SerializedName("_id"               ) val id               : String?,
 @Expose
 @SerializedName("subject"           ) val subject          : String?,
 @Expose
 @SerializedName("createdBy"         ) val createdBy        : String?,
 @Expose
 @SerializedName("commodityId"       ) val commodityId      : String?,
 @Expose
 @SerializedName("commodityName"     ) val commodityName    : String?,
 @Expose
 @SerializedName("status"            ) val status           : String?,
 @Expose
 @SerializedName("messages"          ) val messages         : List<SendMessage>?,
 @Expose
 @SerializedName("createdAt"         ) val createdAt        : String?,
 @Expose
 @SerializedName("updatedAt"         ) val updatedAt        : String?,
 @Expose
 @SerializedName("__v"               ) val v                : Int?,
 @Expose
 @SerializedName("ticketId"          ) val ticketId         : String?,
 @Expose
 @SerializedName("isDeleted"         ) val isDeleted        : Boolean?,
 @Expose
 @SerializedName("likes"             ) val likes            : Int?

)
