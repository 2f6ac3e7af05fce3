/*
 * Turns transaction records into TransactionPlan items by copying six fields by name, for a single
 * record or for a whole list.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.datasource.network.models.transaction.TransactionRecords

class TransactionNetworkMapper:
DomainMapper<TransactionRecords, TransactionPlan> {
    override fun mapFromEntity(entity: TransactionRecords): TransactionPlan {
        return TransactionPlan(amount =entity.amount,
            dateCreated = entity.dateCreated,
            id = entity.id,
            transactionUniqueId = entity.transactionUniqueId,
            product = entity.product,
            transactionId = entity.transactionId)
    }

    override fun mapToEntity(domainModel: TransactionPlan): TransactionRecords {
        TODO("Not yet implemented")
    }
    /**
     * Keeps list order; an empty list maps to an empty list.
     */
    fun mapFromEntityList(entities: List<TransactionRecords>): List<TransactionPlan>{
        return entities.map { mapFromEntity(it) }
    }
}
