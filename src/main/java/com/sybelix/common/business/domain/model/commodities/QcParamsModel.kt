/*
 * One quality-check parameter entry; every field is nullable, so readers must handle missing
 * values.
 */
package com.sybelix.common.business.domain.model.commodities

import java.io.Serializable

data class QcParamsModel(
    val name: String?,
    val baseValue: String?,
    val rejectionValue: String?,
    val masterId: String?
) : Serializable
