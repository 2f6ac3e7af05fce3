/*
 * One entry of SellOfferListData.qcParams, with name, type, masterId, base and rejection values,
 * all nullable strings.
 */
package com.sybelix.trading.business.domain.model.sellOfferList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QcParam(
    val baseValue: String?,
    val masterId: String?,
    val name: String?,
    val qcParamType: String?,
    val rejectionValue: String?
): Parcelable
