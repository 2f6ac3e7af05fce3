/*
 * Envelope Gson builds from a terms-and-conditions reply: status, message and a numeric statusCode
 * sit beside a nested TermsAndConditionNetworkData read from "data".
 */
package com.sybelix.common.datasource.network.models.termsandcondition

import androidx.annotation.Keep

@Keep
data class TermsAndConditionNetworkResponse(

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    val status : String,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    val message : String,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("statusCode")
    val statusCode : Int,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    val data : TermsAndConditionNetworkData,

    )
