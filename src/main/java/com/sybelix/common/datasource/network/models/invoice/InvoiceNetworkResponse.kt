/*
 * Models an invoice reply whose data key holds a single invoice record, which Gson parses into the
 * nested Data class. The outer class only wraps that object, so callers reach invoice fields
 * through data.
 */
package com.sybelix.common.datasource.network.models.invoice

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This nested Data is a different type from the getManagers Data, so code here refers to
 * InvoiceNetworkResponse.Data.
 */
@Keep
data class InvoiceNetworkResponse(
    @Expose
    @SerializedName("data") val `data`: Data
) {
    /**
     * Because cartItems is List<Any>, Gson fills it with generic maps, lists, strings and Doubles
     * rather than typed items. Dates stay raw strings, _id maps to id and __v to v.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("businessId") val businessId: String,
        @Expose
        @SerializedName("cartItems") val cartItems: List<Any>,
        @Expose
        @SerializedName("createdAt") val createdAt: String,
        @Expose
        @SerializedName("createdBy") val createdBy: String,
        @Expose
        @SerializedName("_id") val id: String,
        @Expose
        @SerializedName("invoiceDate") val invoiceDate: String,
        @Expose
        @SerializedName("invoiceNumber") val invoiceNumber: String,
        @Expose
        @SerializedName("invoiceStatus") val invoiceStatus: String,
        @Expose
        @SerializedName("invoiceType") val invoiceType: String,
        @Expose
        @SerializedName("paymentStatus") val paymentStatus: String,
        @Expose
        @SerializedName("totalAmount") val totalAmount: Double,
        @Expose
        @SerializedName("tradeExecutionId") val tradeExecutionId: String,
        @Expose
        @SerializedName("updatedAt") val updatedAt: String,
        @Expose
        @SerializedName("__v") val v: Int
    )
}
