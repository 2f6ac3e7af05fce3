/*
 * Holds a user record as Gson maps it to and from JSON. @SerializedName binds each property to its
 * key, and @Expose keeps every property even when Gson skips unexposed fields.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep
import com.sybelix.common.datasource.network.models.address.Addres
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserUpdateData(
  @Expose
  @SerializedName("_id")
  val id: String,
  @Expose
  @SerializedName("isEmailVerified")
  val isEmailVerified: Boolean,
  @Expose
  @SerializedName("mobile")
  val mobile: String,
  @Expose
  @SerializedName("isMobileVerified")
  val isMobileVerified: Boolean,
  @Expose
  @SerializedName("isNewUser")
  val isNewUser: Boolean,
  @Expose
  @SerializedName("userType")
  val userType: String,
  @Expose
  @SerializedName("address")
  val address: List<Addres>?,
  @Expose
  @SerializedName("__v")
  val __v: Int,
  @Expose
  @SerializedName("email")
  val email: String?,
  @Expose
  @SerializedName("firstName")
  val firstName: String?,
  @Expose
  @SerializedName("image")
  val image: String?,
  @Expose
  @SerializedName("lastName")
  val lastName: String?,
  @Expose
  @SerializedName("billingAddress")
  val billingAddress: Addres?,
  @Expose
  @SerializedName("contactAddress")
  val contactAddress: Addres?,
  @Expose
  @SerializedName("defaultBusinessId")
  val defaultBusinessId: String?,
  @Expose
  @SerializedName("isAadhaarVerified")
  val isAadhaarVerified: Boolean,
  @Expose
  @SerializedName("isSLCMUser")
  val isSLCMUser: Boolean,
  @Expose
  @SerializedName("isBusinessVerified")
  val isBusinessVerified: Boolean,
)
