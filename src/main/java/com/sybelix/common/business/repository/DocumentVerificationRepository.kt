/*
 * Exposes document checks as cold ViewState flows: each call wraps a network data source flow and
 * pipes its states through a matching collector into the returned flow.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSource
import kotlinx.coroutines.flow.flow
import soltatec.SoltaTecRequest
import gstinverify.GstInVerifyRequestModel
import app.result.ViewState

class DocumentVerificationRepository(
  private val soltaTecDataSource: DocumentVerifyNetworkDataSource,
) {

  fun verifyPan(authToken: String, panDetail: SoltaTecRequest) = flow<ViewState> {
    // The collector emits into this builder's own coroutine, which keeps the flow builder's rule
    // that emission stays in the collecting context.
    soltaTecDataSource.soltaTec(authToken, panDetail).collect(SoltaTecResultCollector(this))
  }

  /**
   * Cold like onSoltaTec: nothing runs until collection, and each collection fetches again.
   */
  fun fetchCompanyDetails(authToken: String, gstNumber: String) = flow<ViewState> {
    soltaTecDataSource.companyDetailsGstIn(authToken, GstInVerifyRequestModel(gstNumber = gstNumber)).collect(CompanyDetailsResultCollector(this))
  }

}
