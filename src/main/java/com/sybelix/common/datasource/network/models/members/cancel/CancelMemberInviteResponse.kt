/*
 * Maps a JSON response with data, message, status and statusCode keys onto typed properties
 * through Gson's @SerializedName names.
 */
package com.sybelix.common.datasource.network.models.members.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a key missing from the JSON can leave its
 * property null.
 */
@Keep
data class CancelMemberInviteResponse(
    @SerializedName(value = "data")
    @Expose
    val data: Data,
    @SerializedName(value = "message")
    @Expose
    val message: String,
    @SerializedName(value = "status")
    @Expose
    val status: String,
    @SerializedName(value = "statusCode")
    @Expose
    val statusCode: Int
)
