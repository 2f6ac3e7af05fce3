/*
 * Carries one flag, read from the isUserVerified key, that tells whether the user is verified.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessVerificationData(
    @Expose
    @SerializedName("isUserVerified")
    val isUserVerified: Boolean
)
