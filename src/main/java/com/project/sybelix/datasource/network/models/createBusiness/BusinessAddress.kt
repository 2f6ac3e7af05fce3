/*
 * Describes the JSON address object nested in a business-creation request; Gson binds each
 * property to the key named in its SerializedName annotation.
 */
package com.project.sybelix.datasource.network.models.createBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any part of the address can be left unset, and pincode is carried
 * as a JSON number rather than a string.
 */
@Keep
data class BusinessAddress (
    @Expose
    @SerializedName("label")
    var label : String?,
    @Expose
    @SerializedName("addressLine1")
    var addressLine1 : String?,
    @Expose
    @SerializedName("district")
    var district : String?,
    @Expose
    @SerializedName("addressLine2")
    var addressLine2 : String?,
    @Expose
    @SerializedName("city")
    var city : String?,
    @Expose
    @SerializedName("state")
    var state : String?,
    @Expose
    @SerializedName("pincode")
    var pincode : Int?,
    @Expose
    @SerializedName("landmark")
    var landmark : String?
)
