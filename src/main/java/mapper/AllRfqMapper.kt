package mapper

import app.rfq.model.AllRfqData
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData

/**
 * One buy lead of the RFQ lists as the screens show it; missing texts become empty strings.
 */
class AllRfqMapper {
    fun mapToDomainModel(item: AllRfqNetworkData?): AllRfqData = AllRfqData(
        _id = item?.id ?: "",
        headingName = item?.headingName,
        productName = item?.productName ?: "",
        expectedPrice = item?.expectedPrice ?: "",
        location = item?.location,
        requiredQuantity = item?.requiredQuantity ?: "",
        createdAt = item?.createdAt ?: "",
    )
}
