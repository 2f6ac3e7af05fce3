/*
 * Describes packaging by type, integer size, unit and weight type, all non-null, with Parcelable
 * code generated by @Parcelize.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestPackagingType(
		val packagingType: String,
		val size: Int,
		val unit: String,
		val weightType: String
) : Parcelable
