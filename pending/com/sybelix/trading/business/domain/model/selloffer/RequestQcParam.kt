package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nullable fields; property names basevarue and rejectionvarue differ from QcParam's baseValue and
 * rejectionValue.
 */
@Parcelize
data class RequestQcParam(
		val basevarue: String?,
		val masterId: String?,
		val name: String?,
		val qcParamType: String?,
		val rejectionvarue: String?
) : Parcelable
