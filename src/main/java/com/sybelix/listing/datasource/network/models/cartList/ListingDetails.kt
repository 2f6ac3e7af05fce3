/*
 * Describes one listed item inside a CartListData entry, combining numeric amounts (price, tax,
 * serviceFee, gST) with amounts kept as text (unitPrice, requiredQuantity), plus names, delivery
 * time and identifiers.
 */
package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike CartListData, this id comes from the JSON key "id" as a String; quantity is an Int while
 * requiredQuantity is a String, so comparing them needs a parse, and listingAddress alone declares
 * a Kotlin default.
 */
@Keep
data class ListingDetails(
  @SerializedName("businessName")
  @Expose
  val businessName: String,
  @SerializedName("deliveryTime")
  @Expose
  val deliveryTime: String,
  @SerializedName("GST")
  @Expose
  val gST: Double,
  @SerializedName("id")
  @Expose
  val id: String,
  @SerializedName("listingName")
  @Expose
  val listingName: String,
  @SerializedName("price")
  @Expose
  val price: Double,
  @SerializedName("quantity")
  @Expose
  val quantity: Int,
  @SerializedName("requiredQuantity")
  @Expose
  val requiredQuantity: String,
  @SerializedName("serviceFee")
  @Expose
  val serviceFee: Double,
  @SerializedName("tax")
  @Expose
  val tax: Double,
  @SerializedName("unitPrice")
  @Expose
  val unitPrice: String,
  @SerializedName("listingAddress")
  @Expose
  val listingAddress: String = "",
  @SerializedName("cartId")
  @Expose
  val cartId: String,
)
