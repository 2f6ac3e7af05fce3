/*
 * Updates an existing standard: commodityMapper converts the same CreateQualityStandardRequest
 * type used for creation, the service sends it with the target id, and a ResultMappingCollector
 * relays the response as UiState.
 */
package com.sybelix.qc.business.data.network.qcStandard

import app.quality.CreateQualityStandardRequest
import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.updateQcStandardFlow(
  token: String,
  updateStandardId: String,
  request: CreateQualityStandardRequest
): Flow<UiState> = flow {
  // Mapping runs inside the flow builder, so an exception from the mapper reaches the collector
  // instead of the caller.
  val networkRequest = commodityMapper.toNetworkRequest(request)
  val result = (retrofitService as QcRetrofitServiceImpl)
      .updateQcStandard(token, updateStandardId, networkRequest)
  // the last argument picks the collector's variant
  result.collect(ResultMappingCollector(this, 8))
}
