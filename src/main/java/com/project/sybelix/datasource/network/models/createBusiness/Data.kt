/*
 * Holds the data object inside CreateBusinessNetworkResponse: the created business as
 * NewBusinessData, plus token and userType strings read from keys of the same names.
 */
package com.project.sybelix.datasource.network.models.createBusiness

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data (
    @Expose
    @SerializedName("newBusinessData")
    val newBusinessData: NewBusinessData,
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("userType")
    val userType: String
)
