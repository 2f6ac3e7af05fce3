/*
 * Defines the JSON body sent to create a business, with a BusinessAddress nested under the address
 * key and a list of strings under businessType.
 */
package com.project.sybelix.datasource.network.models.createBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null constructor arguments, and dateOfIncorporation is sent as a JSON
 * number; each JSON key comes from its annotation rather than from the Kotlin property name.
 */
@Keep
data class CreateBusinessNetworkRequest (
    @Expose
    @SerializedName("logo")
    var logo : String,
    @Expose
    @SerializedName("businessType")
    var businessType : ArrayList<String>,
    @Expose
    @SerializedName("GSTIN")
    var GSTIN : String,
    @Expose
    @SerializedName("leagalName")
    var leagalName : String,
    @Expose
    @SerializedName("displayName")
    var displayName : String,
    @Expose
    @SerializedName("description")
    var description : String,
    @Expose
    @SerializedName("dateOfIncorporation")
    var dateOfIncorporation : Int,
    @Expose
    @SerializedName("address")
    var address : BusinessAddress,
    @Expose
    @SerializedName("createdBy")
    var createdBy : String,
    @Expose
    @SerializedName("mobile")
    var mobile : String
)
