package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSource
import kotlinx.coroutines.flow.flow
import soltatec.SoltaTecRequest
import app.result.ViewState

class DocumentVerificationRepository(
  private val soltaTecDataSource: DocumentVerifyNetworkDataSource,
) {

  /**
   * The returned flow is cold, so no request is made until it is collected, and each collection
   * calls verifyPan again.
   */
  fun onSoltaTec(authToken: String, panDetail: SoltaTecRequest) = flow<ViewState> {
    // The collector emits into this flow's own collector, so emissions stay in this flow's
    // coroutine context.
    soltaTecDataSource.verifyPan(authToken, panDetail).collect(SoltaTecResultCollector(this))
  }

  /**
   * Cold like onSoltaTec: nothing runs until collection, and each collection fetches again.
   */
  fun onFetchCompanyDetails(authToken: String, gstNumber: String) = flow<ViewState> {
    soltaTecDataSource.fetchCompanyDetails(authToken, gstNumber).collect(CompanyDetailsResultCollector(this))
  }

}
