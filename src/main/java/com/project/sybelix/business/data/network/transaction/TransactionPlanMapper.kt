/*
 * Turns a TransactionRecords network item into a TransactionPlan by calling the
 * transactionNetworkMapper that the given data source exposes publicly.
 */
package com.project.sybelix.business.data.network.transaction

import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.datasource.network.models.transaction.TransactionRecords

class TransactionPlanMapper(
    private val impl: TransactionNetworkDataSourceImpl,
) {
    suspend fun map(response : TransactionRecords) : TransactionPlan =
        impl.transactionNetworkMapper.mapFromEntity(response)
}
