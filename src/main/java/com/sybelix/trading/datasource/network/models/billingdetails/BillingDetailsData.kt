package com.sybelix.trading.datasource.network.models.billingdetails

import androidx.annotation.Keep

import com.sybelix.common.business.domain.model.address.Address

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class BillingDetailsData(
    @a
    @c("emdWalletCurrentAmount")
    val emdWalletCurrentAmount: Int,
    @a
    @c("_id")
    val _id: String,
    @a
    @c("logo")
    val logo: String?,
    @a
    @c("businessType")
    val businessType: List<String>?,
    @a
    @c("GSTIN")
    val GSTIN: String?,
    @a
    @c("leagalName")
    val leagalName: String?,
    @a
    @c("displayName")
    val displayName: String?,
    @a
    @c("description")
    val description: String?,
    @a
    @c("dateOfIncorporation")
    val dateOfIncorporation: Int,
    @a
    @c("address")
    val address: Address?,
    @a
    @c("isActive")
    val isActive: Boolean,
    @a
    @c("isDeleted")
    val isDeleted: Boolean,
    @a
    @c("defaultBusiness")
    val defaultBusiness: Boolean,
    @a
    @c("createdBy")
    val createdBy: String,
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("updatedAt")
    val updatedAt: String,
    @a
    @c("__v")
    val __v: Int
)
