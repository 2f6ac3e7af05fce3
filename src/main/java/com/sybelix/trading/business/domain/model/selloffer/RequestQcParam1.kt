/*
 * Holds QcParam's five field names as nullable strings, so any of them may be absent when the
 * object is built or parcelled.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestQcParam1(
		val baseValue: String?,
		val masterId: String?,
		val name: String?,
		val qcParamType: String?,
		val rejectionValue: String?
) : Parcelable
