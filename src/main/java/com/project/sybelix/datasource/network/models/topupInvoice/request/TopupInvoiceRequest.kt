/*
 * Bundles the body of a top-up invoice request for Gson: a nested BillingAddress plus business,
 * subscription, plan and coupon ids, and the money figures.
 */
package com.project.sybelix.datasource.network.models.topupInvoice.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Money values are Double. Only GSTAmount and GSTPercentage are nullable, so couponId and
 * couponDiscount must be supplied whenever the request is built.
 */
@Keep
data class TopupInvoiceRequest(
  @Expose
  @SerializedName("billingAddress")
  val billingAddress: BillingAddress,
  @Expose
  @SerializedName("businessId")
  val businessId: String,
  @Expose
  @SerializedName("paymentSubscriptionId")
  val paymentSubscriptionId: String,
  @Expose
  @SerializedName("topupPlanId")
  val topupPlanId: String,
  @Expose
  @SerializedName("totalAmount")
  val totalAmount: Double,
  @Expose
  @SerializedName("couponId")
  val couponId: String,
  @Expose
  @SerializedName("couponDiscount")
  val couponDiscount: Double,
  @Expose
  @SerializedName("GSTAmount")
  val GSTAmount: Double?,
  @Expose
  @SerializedName("GSTPercentage")
  val GSTPercentage: Double?
)
