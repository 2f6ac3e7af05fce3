/*
 * User record Gson reads from JSON: id, mobile, email and mobile verification flags, a new-user
 * flag and a list of AddresDetails.
 */
package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the fields that Gson sets by reflection.
 */
@Keep
data class Data(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("isEmailVerified")
    @Expose
    val isEmailVerified: Boolean,
    @SerializedName("mobile")
    @Expose
    val mobile: String,
    @SerializedName("isMobileVerified")
    @Expose
    val isMobileVerified: Boolean,
    @SerializedName("isNewUser")
    @Expose
    val isNewUser: Boolean,
    @SerializedName("address")
    @Expose
    val address: List<AddresDetails>
)
