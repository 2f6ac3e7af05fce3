/*
 * Parcelable listing payload with commodity and variant identifiers, quantity, unit price,
 * optional addresses and quality parameters, but no trade lead id.
 */
package com.sybelix.trading.business.domain.model.torneto

import android.os.Parcelable
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import kotlinx.parcelize.Parcelize

/**
 * description, image, qcParams and isAgreementAccepted are var and can be set after construction;
 * image is one string.
 */
@Parcelize
data class TorneTo(
    val commodityname: String,
    val commodityVariantname: String,
    val commodityVariantId: String,
    val commodityId: String,
    var description: String?,
    var image: String?,
    val measurementUnit: String,
    val totalQuantity: Int,
    val pricePerUnit: Double,
    val location: Address?,
    val nearbyMarket: String?,
    var qcParams: List<QCParamType>,
    val billingDetails: Address?,
    var isAgreementAccepted: Boolean,
    val businessId: String
) : Parcelable
