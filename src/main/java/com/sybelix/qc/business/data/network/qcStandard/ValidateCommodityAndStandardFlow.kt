/*
 * Sends a commodity id, a variant id and a quality standard id for validation: the domain request
 * is copied field by field into the network model, passed to the Retrofit service, and
 * QcStandardResponseMapper maps the answer into UiState.
 */
package com.sybelix.qc.business.data.network.qcStandard

import app.validation.ValidateCommodityStandardRequest
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.models.validateCommodityStandard.ValidateCommodityStandardNetworkRequest
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.validateCommodityAndStandardFlow(
  token: String,
  request: ValidateCommodityStandardRequest
): Flow<UiState> = flow {
  // This model is built by hand instead of through commodityMapper, and the three ids are copied
  // exactly as given.
  val networkRequest = ValidateCommodityStandardNetworkRequest(
      commodityId = request.commodityId,
      commodityVariantId = request.commodityVariantId,
      qualityStandardId = request.qualityStandardId
  )
  val result = (retrofitService as QcRetrofitServiceImpl)
      .validateCommodityAndStandard(token, networkRequest)
  // the last argument picks the collector's variant
  result.collect(QcStandardResponseMapper(this, this@validateCommodityAndStandardFlow, 3))
}
