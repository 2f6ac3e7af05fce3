/*
 * Holds one manager entry, an id with first and last name, as read from JSON by Gson.
 */
package com.sybelix.common.datasource.network.models.getManagers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("firstName")
    val firstName: String,
    @Expose
    @SerializedName("lastName")
    val lastName: String
)
