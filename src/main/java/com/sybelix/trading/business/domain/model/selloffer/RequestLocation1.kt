/*
 * Holds the same seven address fields as RequestLocation, but none may be null, so every value
 * must be supplied on construction.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestLocation1(
		val addressLine1: String,
		val addressLine2: String,
		val area: String,
		val city: String,
		val landmark: String,
		val pincode: Int,
		val state: String
) : Parcelable
