/*
 * Loads a business's standards, narrowed by search text, a filter and the isSlcmUser flag, and
 * turns the service's result stream into UiState emissions through QcStandardResponseMapper.
 */
package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.getMyQcStandardsFlow(
  token: String,
  businessId: String,
  search: String,
  filterBy: String,
  isSlcmUser: Boolean
): Flow<UiState> = flow {
  val result = (retrofitService as QcRetrofitServiceImpl)
      .getMyQcStandards(token, businessId, search, filterBy, isSlcmUser)
  // the last argument picks the collector's variant
  result.collect(QcStandardResponseMapper(this, this@getMyQcStandardsFlow, 1))
}
