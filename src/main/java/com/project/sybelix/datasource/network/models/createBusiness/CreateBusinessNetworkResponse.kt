/*
 * Maps the server's reply to business creation: a Data payload plus message, status and a numeric
 * statusCode.
 */
package com.project.sybelix.datasource.network.models.createBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the reply leaves null in a non-null
 * property.
 */
@Keep
data class CreateBusinessNetworkResponse (
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
