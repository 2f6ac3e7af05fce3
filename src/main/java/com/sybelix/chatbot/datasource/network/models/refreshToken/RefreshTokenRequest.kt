/*
 * Gson turns this into the refresh call's JSON body, a single refreshToken field.
 */
package com.sybelix.chatbot.datasource.network.models.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequest(
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String
)
