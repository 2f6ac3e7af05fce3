/*
 * Supplies a function value typed (NetworkRfqData) -> SentRFQData, so one instance can be passed
 * wherever such a mapping is expected and is applied once per row.
 */
package com.sybelix.listing.business.data.network.sentrfq

import com.sybelix.listing.business.domain.model.rfq.sentrfq.SentRFQData
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData

// Turns one paged network row into its domain model; missing values become empty strings.
internal class SentRfqRowMapper(
    private val dataSource: SentRfqDataSourceImpl,
) : (NetworkRfqData) -> SentRFQData {

    override fun invoke(data: NetworkRfqData): SentRFQData {
        // No field is converted or checked beyond the null default, so callers cannot tell an
        // absent value from an empty one.
        val entity = SentRFQData(
            createdAt = data.createdAt ?: "",
            rfqId = data.rfqId ?: "",
            RFQUniqueId = data.RFQUniqueId ?: "",
            productName = data.productName ?: "",
            companyName = data.companyName ?: "",
            address = data.address ?: "",
            requiredQuantity = data.requiredQuantity ?: "",
            expectedPrice = data.expectedPrice ?: "",
            status = data.status ?: "",
        )
        return entity
    }
}
