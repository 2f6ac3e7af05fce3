/*
 * Holds a quality profile with its QC parameters, price, EMD and minimum weight, Java-serializable
 * as one object.
 */
package com.sybelix.trading.business.domain.model.selloffer.qualityparams

import java.io.Serializable

data class QualityParams(
    val _id: String?,
    val name: String,
    val description: String,
    val image: String,
    val qcParams: List<QCParams>,
    val marketPrice: Int,
    val emd: Int,
    val emdUnit: String,
    val commodityMasterId: String,
    val minWeight: Float,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
): Serializable
