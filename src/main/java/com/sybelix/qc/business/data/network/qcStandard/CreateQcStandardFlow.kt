/*
 * Creates a quality standard over the network as a cold flow of UiState: commodityMapper converts
 * the domain request, the Retrofit service sends it, and a ResultMappingCollector relays the
 * response stream to this flow's collector.
 */
package com.sybelix.qc.business.data.network.qcStandard

import app.quality.CreateQualityStandardRequest
import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.createQcStandardFlow(
  token: String,
  request: CreateQualityStandardRequest
): Flow<UiState> = flow {
  val networkRequest = commodityMapper.toNetworkRequest(request)
  val result = (retrofitService as QcRetrofitServiceImpl).createQcStandard(token, networkRequest)
  // the last argument picks the collector's variant
  result.collect(ResultMappingCollector(this, 6))
}
