/*
 * Carries a billing address for a Gson-serialized request; every field is nullable, so any part
 * may be left out, and pincode is sent as a number rather than as text.
 */
package com.project.sybelix.datasource.network.models.topupInvoice.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingAddress(
  @Expose
  @SerializedName("addressLine1")
  val addressLine1: String?,
  @Expose
  @SerializedName("addressLine2")
  val addressLine2: String?,
  @Expose
  @SerializedName("district")
  val district: String?,
  @Expose
  @SerializedName("city")
  val city: String?,
  @Expose
  @SerializedName("pincode")
  val pincode: Int?,
  @Expose
  @SerializedName("state")
  val state: String?
)
