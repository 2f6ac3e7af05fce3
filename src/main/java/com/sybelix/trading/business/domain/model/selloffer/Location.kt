/*
 * Holds the address of a sell offer, nested in Data; only district may be null, and pincode is an
 * integer.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val addressLine1: String,
    val addressLine2: String,
    val area: String,
    val city: String,
    val id: String,
    val landmark: String,
    val pincode: Int,
    val state: String,
    val district: String?
) : Parcelable
