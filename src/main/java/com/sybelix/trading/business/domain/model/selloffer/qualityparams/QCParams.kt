/*
 * Quality-check parameter without a type field, Java-serializable so it fits in Bundles.
 */
package com.sybelix.trading.business.domain.model.selloffer.qualityparams

import java.io.Serializable

data class QCParams(
    val name: String?,
    val baseValue: String?,
    val rejectionValue: String?,
    val masterId: String?
): Serializable
