package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.rfq.RfqDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with ClassCastException unless api is an RfqDataSourceImpl; the language string is passed
 * unchanged, results go through RfqFormCollector.
 */
suspend fun RfqRepository.collectCreateRfqForm(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
  language: String,
) {
  (api as RfqDataSourceImpl).getCreateRFQForm(token, businessListingId, language).collect(
      RfqFormCollector(collector))
}
