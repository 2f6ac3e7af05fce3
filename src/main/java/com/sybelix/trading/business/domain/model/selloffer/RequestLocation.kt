/*
 * Holds an address whose seven fields, including the integer pincode, may each be null; @Parcelize
 * generates Parcelable writing and reading for it.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestLocation(
		val addressLine1: String?,
		val addressLine2: String?,
		val area: String?,
		val city: String?,
		val landmark: String?,
		val pincode: Int?,
		val state: String?
) : Parcelable
