/*
 * Holds one sell offer as a flat, immutable record: identifiers, commodity and seller names,
 * pricing, quantities, status flags, image references, and nested location, packaging and quality
 * parameters.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each nested type
 * must itself be parcelable; bankAccountId is the only nullable field here.
 */
@Parcelize
data class Data(
    val _id: String,
    val uniqueId: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantname: String,
    val commodityname: String,
    val companyName: String,
    val createdAt: String,
    val createdBy: String,
    val description: String,
    val bankAccountId: String?,
    val businessId: String,
    val image: List<String>,
    val isActive: Boolean,
    val isAgreementAccepted: Boolean,
    val isDeleted: Boolean,
    val isDraft: Boolean,
    val location: Location,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: PackagingType,
    val pricePerUnit: Double,
    val qcParams: List<QcParam>,
    val qualityCertificateImg: String,
    val remainingQuantity: Int,
    val totalPrice: Double,
    val totalQuantity: Int,
    val tradeType: String,
    val updatedAt: String,
    val v: Int
) : Parcelable
