/*
 * Request body carrying the chosen language, which Gson writes under the JSON key "language".
 */
package com.sybelix.common.datasource.network.models.switchLanguage

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SwitchLanguageNetworkRequest(
    @Expose
    @SerializedName("language")
    val language: String
)
