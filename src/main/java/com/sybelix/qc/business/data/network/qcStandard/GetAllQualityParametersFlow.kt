/*
 * Fetches all quality parameters using only the token and streams the result through
 * QcStandardResponseMapper, which receives both this data source and the flow's collector.
 */
package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.getAllQualityParametersFlow(
  token: String
): Flow<UiState> = flow {
  val result = (retrofitService as QcRetrofitServiceImpl).getAllQualityParameters(token)
  // the last argument picks the collector's variant
  result.collect(QcStandardResponseMapper(this, this@getAllQualityParametersFlow, 0))
}
