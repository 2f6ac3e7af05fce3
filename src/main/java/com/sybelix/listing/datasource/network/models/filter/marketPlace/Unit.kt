/*
 * Holds a single option string read from JSON.
 */
package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Within this package, the name Unit resolves to this class, not kotlin.Unit.
 */
@Keep
data class Unit(
    @Expose
    @SerializedName("option")
    val option: String
)
