/*
 * Gson model for a billing address read from JSON, one field per matching key.
 */
package com.sybelix.trading.datasource.network.models.torneto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingNetworkAddress(
    @Expose @SerializedName("addressLine1") val addressLine1:String?,
    @Expose @SerializedName("addressLine2") val addressLine2:String?,
    @Expose @SerializedName("district") val district:String?,
    @Expose @SerializedName("area") val area:String?,
    @Expose @SerializedName("city") val city:String?,
    @Expose @SerializedName("state") val state:String?,
    @Expose @SerializedName("pincode") val pincode:Int?,
    @Expose @SerializedName("landmark") val landmark:String?,
    @Expose @SerializedName("defaultFlag") val defaultFlag:Boolean?
)
