/*
 * Top-level Gson model for the business list reply, which pairs the Data records with the server's
 * message, status and statusCode.
 */
package com.sybelix.common.datasource.network.models.myBusinesses

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep holds field names fixed under shrinking so that Gson's reflective mapping still matches.
 */
@Keep
data class MyBusinessesListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data> ,
    @Expose
    @SerializedName("message")
    val message: String ,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
