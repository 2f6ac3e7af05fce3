/*
 * Turns top-up plan list entries into TopupPlan objects, replacing missing optional values with
 * neutral defaults.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.sybelix.datasource.network.models.topupList.TopupData

class TopupListMapper :
    DomainMapper<TopupData, TopupPlan>{
    override fun mapFromEntity(entity: TopupData): TopupPlan {
        // description falls back to "", the two counts to 0, and the GST amount, subtotal and GST
        // percentage to 0.0, so a plan sent without gstPercentage reads the same as one at 0%.
        // _id, name, price and isActive are copied without a fallback.
        return TopupPlan(_id = entity._id,
            name = entity.name,
            description = entity.description ?: "",
            price = entity.price,
            qcReportsCount = entity.qcReportsCount ?: 0,


            businessListingCount = entity.businessListingCount ?: 0,
            isActive = entity.isActive,
            gstAmount = entity.gstAmount ?: 0.0,
            subTotal = entity.subTotal ?: 0.0,
            gstPercentage = entity.gstPercentage ?: 0.0
        )
    }

    override fun mapToEntity(domainModel: TopupPlan): TopupData {
        TODO("Not yet implemented")
    }
    /**
     * Maps the entries one by one in list order; an empty list gives an empty list.
     */
    fun mapFromEntityList(entities: List<TopupData>): List<TopupPlan>{
        return entities.map { mapFromEntity(it) }
    }

}
