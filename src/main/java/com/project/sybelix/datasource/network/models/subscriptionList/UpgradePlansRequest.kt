/*
 * Request body that Gson writes as a JSON object with the keys business and type, both non-null
 * strings.
 */
package com.project.sybelix.datasource.network.models.subscriptionList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpgradePlansRequest(
    @Expose
    @SerializedName("business")
    val business: String,
    @Expose
    @SerializedName("type")
    val type: String
)
