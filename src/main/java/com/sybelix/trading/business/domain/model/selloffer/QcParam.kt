/*
 * Holds one parameter's five string values as an immutable value object, none nullable; @Parcelize
 * generates its Parcelable code.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QcParam(
		val baseValue: String,
		val masterId: String,
		val name: String,
		val qcParamType: String,
		val rejectionValue: String
) : Parcelable
