/*
 * Sends an NEFT transaction's details with the token to the service, suspending until the returned
 * flow completes, with each value handed to NeftTransactionMapper.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.createNeftTransaction(
    repository: CommonNetworkDataSourceImpl,
    token: String,
    invoiceId: String,
    paymentType: String,
    transactionDate: String,
    paymentFor: String,
    transactionReferenceNumber: String,
    reciptUrl: String,
    businessId: String,
    toBankAccountId: String,
) {
    // The nine arguments go out by position, and most are Strings, so reordering the parameters
    // would still compile but send values into the wrong slots.
    repository.retrofitService.createNeftTransaction(
        token,
        invoiceId,
        paymentType,
        transactionDate,
        paymentFor,
        transactionReferenceNumber,
        reciptUrl,
        businessId,
        toBankAccountId,
    ).collect(NeftTransactionMapper(this, repository))
}
