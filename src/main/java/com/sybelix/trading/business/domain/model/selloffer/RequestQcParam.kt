package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nullable fields, named as in QcParam.
 */
@Parcelize
data class RequestQcParam(
		val baseValue: String?,
		val masterId: String?,
		val name: String?,
		val qcParamType: String?,
		val rejectionValue: String?
) : Parcelable
