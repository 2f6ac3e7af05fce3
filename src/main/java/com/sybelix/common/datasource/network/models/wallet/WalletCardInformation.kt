/*
 * Gson model for one wallet record: the balance arrives as a string, and the server keys _id and
 * __v map to id and version.
 */
package com.sybelix.common.datasource.network.models.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class WalletCardInformation(
    @Expose @SerializedName("balance") val balance : String,
    @Expose @SerializedName("currency") val currency : String,
    @Expose @SerializedName("userId") val userId : String,
    @Expose @SerializedName("isActive") val isActive : Boolean,
    @Expose @SerializedName("isBlocked") val isBlocked : Boolean,
    @Expose @SerializedName("_id") val id : String,
    @Expose @SerializedName("createdAt") val createdAt : String,
    @Expose @SerializedName("updatedAt") val updatedAt : String,
    @Expose @SerializedName("__v") val version : Int,
)
