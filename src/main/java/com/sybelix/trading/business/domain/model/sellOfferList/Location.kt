/*
 * Holds an address in which every field but district is required, with pincode stored as an Int.
 */
package com.sybelix.trading.business.domain.model.sellOfferList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val addressLine1: String,
    val addressLine2: String,
    val area: String,
    val city: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?
): Parcelable
