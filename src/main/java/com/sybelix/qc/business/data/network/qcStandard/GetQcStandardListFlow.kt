/*
 * Lists quality standards for one commodity variant within a business, with the same search,
 * filter and isSlcmUser inputs as getMyQcStandardsFlow, and maps the results through
 * QcStandardResponseMapper.
 */
package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import app.result22.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun QcStandardNetworkDataSourceImpl.getQcStandardListFlow(
  token: String,
  commodityVariantId: String,
  businessId: String,
  search: String,
  filterBy: String,
  isSlcmUser: Boolean
): Flow<UiState> = flow {
  // Nothing runs until the flow is collected, and each collection sends a new request.
  val result = (retrofitService as QcRetrofitServiceImpl)
      .getQcStandardList(token, commodityVariantId, businessId, search, filterBy, isSlcmUser)
  // the last argument picks the collector's variant
  result.collect(QcStandardResponseMapper(this, this@getQcStandardListFlow, 2))
}
