package commodity

import app.quality.CreateQualityStandardRequest
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.createQcStansard.request.Specification

/**
 * Turns the quality standard the screen builds into the body the create and update calls send.
 */
class CommodityNetworkMapper {

    /**
     * createdBy is always the literal "User", whatever the domain model holds; the two discounts
     * travel as one "first:second" text, and empty specification rows are left out.
     */
    fun toNetworkRequest(domainModel: CreateQualityStandardRequest): CreateQcStandardNetworkRequest =
        CreateQcStandardNetworkRequest(
            businessId = domainModel.businessId,
            commodityVariantId = domainModel.commodityVariantId,
            createdBy = "User",
            description = domainModel.description,
            name = domainModel.name,
            specification = domainModel.specification.filterNotNull().map { spec ->
                Specification(
                    discount = "${spec.discount1}:${spec.discount2}",
                    minMax = spec.minMax,
                    qcParameterMasterId = spec.qcParameterMasterId,
                    require = spec.require,
                    tolerance = spec.tolerance,
                    isRequired = spec.isRequired
                )
            },
            userId = domainModel.userId
        )
}
