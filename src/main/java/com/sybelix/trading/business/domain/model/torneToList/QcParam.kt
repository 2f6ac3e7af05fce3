/*
 * Holds one named parameter whose base and rejection values are kept as nullable strings rather
 * than numbers.
 */
package com.sybelix.trading.business.domain.model.torneToList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QcParam(
    val baseValue: String?,
    val masterId: String?,
    val name: String?,
    val qcParamType: String?,
    val rejectionValue: String?
) : Parcelable
