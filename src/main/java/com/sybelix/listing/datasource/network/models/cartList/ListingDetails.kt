package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Cart line item; quantity is an Int but requiredQuantity and unitPrice stay Strings as received.
 * listingAddress defaults to "" only when built in Kotlin.
 */
@Keep
data class ListingDetails(
  @c("businessName")
  @a
  val businessName: String,
  @c("deliveryTime")
  @a
  val deliveryTime: String,
  @c("GST")
  @a
  val gST: Double,
  @c("id")
  @a
  val id: String,
  @c("listingName")
  @a
  val listingName: String,
  @c("price")
  @a
  val price: Double,
  @c("quantity")
  @a
  val quantity: Int,
  @c("requiredQuantity")
  @a
  val requiredQuantity: String,
  @c("serviceFee")
  @a
  val serviceFee: Double,
  @c("tax")
  @a
  val tax: Double,
  @c("unitPrice")
  @a
  val unitPrice: String,
  @c("listingAddress")
  @a
  val listingAddress: String = "",
  @c("cartId")
  @a
  val cartId: String,
)
