/*
 * Carries the same four non-null packaging fields as RequestPackagingType, declared as a separate
 * Parcelable type with generated parcel code.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestPackagingType1(
		val packagingType: String,
		val size: Int,
		val unit: String,
		val weightType: String
) : Parcelable
