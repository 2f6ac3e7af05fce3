/*
 * Holds one inspection record as mutable fields that start empty, false, zero or null, so callers
 * can build it bare and fill it in step by step; because it is Serializable, serializing it also
 * needs any non-null commodityDetail and every Image and Location item to be serializable.
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

/**
 * With a default on every parameter, Kotlin also emits a no-argument constructor; equals, hashCode
 * and copy use all fields, so changing one alters its hash.
 */
data class QcInspection(

    var userType: Boolean = false,
    var businessId: String = "",
    var businessUnitId: String = "",
    var clientType: String = "",
    var clientDetailId: String = "",
    var commodityDetail: CommodityDetail? = null,
    var commodityId: String = "",
    var commodityVariantId: String = "",

    var platformType: String = "",
    var platformName: String = "",


    var imageList: List<Image>? = null,
    var location: List<Location>? = null,
    var qualityStandardId: String = "",
    var qualityType: String = "",
    var sampleWeight: Int = 0,
    var minimumWeight: Float = 0f,

    var commodityName: String = "",
    var unitMeasurement: String = "",
    var packageType: String = "",

    var variantName: String = "",
    var isLotCompleted: Boolean = false,

    var commodityType: String = "",
    var exchangeName: String = "",
    var quantity: String = "",

    var isAIModelAvailable: Boolean = false,
    var clientName: String = "",
    var clientAddress: String = "",
    var supplierName: String = "",
    var truckNumber: String = "",
    var docDate: String = "",
    var NetWeight: String = "",
) : Serializable
