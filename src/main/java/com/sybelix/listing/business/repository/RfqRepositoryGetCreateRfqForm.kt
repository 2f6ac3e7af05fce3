package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The language string is passed
 * unchanged, results go through RfqFormCollector.
 */
suspend fun RfqRepository.collectCreateRfqForm(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
  language: String,
) {
  api.getCreateRFQForm(token, businessListingId, language).collect(
      RfqFormCollector(collector))
}
