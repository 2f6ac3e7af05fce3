/*
 * Sends a commodity and standard pair for validation through the network source and emits what the
 * validation collector produces, inside a cold flow.
 */
package com.sybelix.qc.business.repository

import app.validation.ValidateCommodityStandardRequest
import com.sybelix.qc.business.data.network.qcStandard.QcStandardNetworkDataSourceImpl
import kotlinx.coroutines.flow.flow

internal fun QcStandardRepository.validateCommodityAndStandardFlow(
    token: String,
    request: ValidateCommodityStandardRequest
) = flow {
    (source as QcStandardNetworkDataSourceImpl).validateCommodityAndStandard(
        token = token,
        request = request
    ).collect(CommodityStandardValidationCollector(this))
}
