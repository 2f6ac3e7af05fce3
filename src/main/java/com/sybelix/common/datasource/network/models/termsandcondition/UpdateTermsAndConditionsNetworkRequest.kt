/*
 * Request body that sends a latitude and longitude pair as JSON numbers under keys of the same
 * names.
 */
package com.sybelix.common.datasource.network.models.termsandcondition

import androidx.annotation.Keep

@Keep
data class UpdateTermsAndConditionsNetworkRequest(

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("latitude")
    val latitude : Double,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("longitude")
    val longitude : Double,
)
