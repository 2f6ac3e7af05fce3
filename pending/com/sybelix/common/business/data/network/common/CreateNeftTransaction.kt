package com.sybelix.common.business.data.network.common

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<SupportResponse>?>.createNeftTransaction(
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
    repository.retrofitService.createCompanyProfile(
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
