/*
 * Payload of the business delete reply, carrying the record id read from the "_id" key and an
 * access token that may be absent.
 */
package com.project.sybelix.datasource.network.models.businessDelete

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @Expose
    @SerializedName("accessToken")
    val accessToken: String?,
    @Expose
    @SerializedName("_id")
    val id: String
)
