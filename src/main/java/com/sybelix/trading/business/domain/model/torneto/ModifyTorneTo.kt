/*
 * Parcelable edit payload for an existing trade lead, keyed by tradeLeadId, with quantity, price,
 * addresses and quality parameters.
 */
package com.sybelix.trading.business.domain.model.torneto

import android.os.Parcelable
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import kotlinx.parcelize.Parcelize

/**
 * Only tradeLeadId and qcParams are var; both addresses may be null.
 */
@Parcelize
data class ModifyTorneTo(
    var tradeLeadId: String,
    val measurementUnit: String,
    val totalQuantity: Int,
    val pricePerUnit: Double,
    val location: Address?,
    val nearbyMarket: String?,
    var qcParams: List<QCParamType>,
    val billingDetails: Address?,
    val businessId: String
) : Parcelable
