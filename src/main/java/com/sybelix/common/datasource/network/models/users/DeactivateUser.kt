/*
 * Models a JSON response for Gson. DeactivateUser takes the top-level message, status and
 * statusCode keys, and its nested Data class takes the keys of a user record, with "_id" mapped to
 * id and "__v" to v. Each property carries @Expose, so it is still read when Gson skips
 * unannotated fields, and @Keep stops code shrinking from renaming the classes that reflection
 * depends on.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeactivateUser(
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
) {
    /**
     * Nested user record. address and favoriteCommodities are List<Any>, so Gson fills them with
     * its default maps, lists, strings, doubles and booleans; for example, a JSON 5 arrives as
     * 5.0.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("address")
        val address: List<Any>,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("favoriteCommodities")
        val favoriteCommodities: List<Any>,
        @Expose
        @SerializedName("fcmToken")
        val fcmToken: List<String>,
        @Expose
        @SerializedName("_id")
        val id: String,
        @Expose
        @SerializedName("isAadhaarVerified")
        val isAadhaarVerified: Boolean,
        @Expose
        @SerializedName("isEmailVerified")
        val isEmailVerified: Boolean,
        @Expose
        @SerializedName("isMobileVerified")
        val isMobileVerified: Boolean,
        @Expose
        @SerializedName("isNewUser")
        val isNewUser: Boolean,
        @Expose
        @SerializedName("isSLCMUser")
        val isSLCMUser: Boolean,
        @Expose
        @SerializedName("language")
        val language: String,
        @Expose
        @SerializedName("mobile")
        val mobile: String,
        @Expose
        @SerializedName("refreshToken")
        val refreshToken: String,
        @Expose
        @SerializedName("refreshTokenExpireTime")
        val refreshTokenExpireTime: Long,
        @Expose
        @SerializedName("status")
        val status: String,
        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String,
        @Expose
        @SerializedName("userType")
        val userType: String,
        @Expose
        @SerializedName("userUniqueId")
        val userUniqueId: String,
        @Expose
        @SerializedName("__v")
        val v: Int,
    )
}
