/*
 * Wraps the reply to the add-shipment-plan call, pairing the AddingShipmentPlanData record with
 * the server's message, status text and numeric status code.
 */
package com.sybelix.trading.datasource.network.models.shipmentplantraderequest

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddingShipmentPlanResponse(
    @Expose @SerializedName("data") val data: AddingShipmentPlanData,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
