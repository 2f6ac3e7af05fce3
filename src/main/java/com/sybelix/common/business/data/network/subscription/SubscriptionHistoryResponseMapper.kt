package com.sybelix.common.business.data.network.subscription

import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryData
import subscription.SubscriptionHistoryItemData

/**
 * Maps one subscription history entry from the network to the item the history list shows; a
 * missing QC or listing count shows as 0.
 */
class SubscriptionHistoryResponseMapper {
    fun mapFromEntity(entity: SubscriptionHistoryData): SubscriptionHistoryItemData =
        SubscriptionHistoryItemData(
            _id = entity.id,
            planName = entity.planName,
            price = entity.price,
            subscribedDate = entity.subscribedDate,
            type = entity.type,
            validity = entity.validity,
            qcCount = entity.qcCount ?: 0,
            listCount = entity.listCount ?: 0,
        )
}
