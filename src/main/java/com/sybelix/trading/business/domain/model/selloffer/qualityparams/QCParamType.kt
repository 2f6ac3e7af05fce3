/*
 * Describes one quality-check parameter, including its type, with every field nullable, as a
 * Parcelable.
 */
package com.sybelix.trading.business.domain.model.selloffer.qualityparams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QCParamType(
    val name: String?,
    val baseValue: String?,
    val rejectionValue: String?,
    val qcParamType: String?,
    val masterId: String?

): Parcelable
