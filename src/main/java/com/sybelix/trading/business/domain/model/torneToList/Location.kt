/*
 * Holds one address whose fields are all nullable, so any part may be absent when it is parceled.
 */
package com.sybelix.trading.business.domain.model.torneToList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val addressLine1: String?,
    val district: String?,
    val addressLine2: String?,
    val area: String?,
    val city: String?,
    val landmark: String?,
    val pincode: Int?,
    val state: String?,
    val _id: String?
) : Parcelable
