package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.QcRetrofitService
import commodity.CommodityNetworkMapper
import app.mapper4.ModelMapper
import okhttp3.OkHttpClient
import app.quality.CreateQualityStandardRequest
import app.validation.ValidateCommodityStandardRequest

/**
 * Mappers are exposed so QcStandardResponseMapper can reach them; the fetch calls wrap their
 * service flow so each state passes through that mapper.
 */
class QcStandardNetworkDataSourceImpl(
    val retrofitService: QcRetrofitService,
    val qcStandardMapper: ModelMapper,
    val qualityParameterMapper: ModelMapper,
    val commodityMapper: CommodityNetworkMapper,
    private val standardMapper: ModelMapper,
    private val validator: OkHttpClient
) : QcStandardSource {

    /**
     * Each call runs its flow helper beside this file; the first argument goes to the service as
     * the auth token and the rest keep the service's order.
     */
    override fun getQcStandardList(
        userId: String,
        commodityId: String,
        commodityVariantId: String,
        businessId: String,
        searchString: String,
        activeStatus: Boolean
    ) = getQcStandardListFlow(userId, commodityId, commodityVariantId, businessId, searchString, activeStatus)

    /**
     * Create, update and delete pass the service states through the shared result collector, with
     * no payload mapping.
     */
    override fun createQcStandard(businessId:String, request: CreateQualityStandardRequest) =
        createQcStandardFlow(businessId, request)

    override fun getMyQcStandards(
        userId: String,
        commodityId: String,
        commodityVariantId: String,
        businessId: String,
        activeStatus: Boolean
    ) = getMyQcStandardsFlow(userId, commodityId, commodityVariantId, businessId, activeStatus)

    override fun updateQcStandard(
        businessId: String,
        qcStandardId: String,
        request: CreateQualityStandardRequest
    ) = updateQcStandardFlow(businessId, qcStandardId, request)

    override fun validateCommodityAndStandard(
        businessId: String,
        request: ValidateCommodityStandardRequest
    ) = validateCommodityAndStandardFlow(businessId, request)

    /**
     * Index 0 of QcStandardResponseMapper is the only one that maps quality parameters.
     */
    override fun getAllQualityParameters(userId: String) = getAllQualityParametersFlow(userId)

    override fun deleteMyStandard(userId: String, qcStandardId: String) =
        deleteMyStandardFlow(userId, qcStandardId)
}
