/*
 * Asks the service to delete the standard with the given id and exposes the outcome as a cold flow
 * of UiState, relayed through a ResultMappingCollector.
 */
package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.deleteMyStandardFlow(
  token: String,
  standardId: String
): Flow<UiState> = flow {
  // If retrofitService is any other implementation, this cast throws ClassCastException when the
  // flow is collected.
  val result = (retrofitService as QcRetrofitServiceImpl).deleteMyStandard(token, standardId)
  // the last argument picks the collector's variant
  result.collect(ResultMappingCollector(this, 7))
}
