/*
 * Holds the object found under the reply's `data` key, which Gson reads into typed Kotlin
 * properties. Each property pairs @Expose with @SerializedName, so its JSON key, including `_id`
 * and `__v`, is matched exactly. The field is also still read when Gson is built to skip fields
 * that lack @Expose.
 */
package com.sybelix.trading.datasource.network.models.billingdetails

import androidx.annotation.Keep

import com.sybelix.common.business.domain.model.address.Address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BillingDetailsData(
    @Expose
    @SerializedName("emdWalletCurrentAmount")
    val emdWalletCurrentAmount: Int,
    @Expose
    @SerializedName("_id")
    val _id: String,
    @Expose
    @SerializedName("logo")
    val logo: String?,
    @Expose
    @SerializedName("businessType")
    val businessType: List<String>?,
    @Expose
    @SerializedName("GSTIN")
    val GSTIN: String?,
    @Expose
    @SerializedName("leagalName")
    val leagalName: String?,
    @Expose
    @SerializedName("displayName")
    val displayName: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("dateOfIncorporation")
    val dateOfIncorporation: Int,
    @Expose
    @SerializedName("address")
    val address: Address?,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("defaultBusiness")
    val defaultBusiness: Boolean,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val __v: Int
)
