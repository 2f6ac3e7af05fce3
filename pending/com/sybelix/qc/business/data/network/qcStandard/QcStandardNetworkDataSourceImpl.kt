package com.sybelix.qc.business.data.network.qcStandard

import com.sybelix.qc.datasource.network.QcRetrofitService
import commodity.CommodityNetworkMapper
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.mapper3.EntityMapper
import okhttp3.OkHttpClient as j_2
import app.quality.CreateQualityStandardRequest
import app.result22.UiState
import app.validation.ValidateCommodityStandardRequest

/**
 * Mappers are exposed so QcStandardResponseMapper can reach them; the fetch calls wrap their
 * service flow so each state passes through that mapper.
 */
class QcStandardNetworkDataSourceImpl(
    private val qcRetrofitService: QcRetrofitService,
    val qcStandardMapper: EntityMapper,
    val qualityParameterMapper: EntityMapper,
    private val commodityMapper: CommodityNetworkMapper,
    private val standardMapper: EntityMapper,
    private val validator: j_2
) : QcStandardSource {

    override fun getQcStandardList(
        userId: String,
        commodityId: String,
        commodityVariantId: String,
        businessId: String,
        searchString: String,
        activeStatus: Boolean
    ) = flow<UiState<Any>?> {
        // Collecting inside flow with a mapper built on this collector keeps emissions in the same
        // coroutine, so downstream sees loading, success and error in order.
        qcRetrofitService.getQcStandardList(
            userId,
            commodityId,
            commodityVariantId,
            businessId,
            searchString,
            activeStatus
        ).collect(QcStandardResponseMapper(this, this@QcStandardNetworkDataSourceImpl, 2))
    }

    /**
     * Create, update and delete pass the service states through unchanged, with no payload
     * mapping.
     */
    override fun createQcStandard(businessId:String, request: CreateQualityStandardRequest)
    = flow { emitAll(qcRetrofitService.createQcStandard(businessId, request)) }

    override fun getMyQcStandards(
        userId: String,
        commodityId: String,
        commodityVariantId: String,
        businessId: String,
        activeStatus: Boolean
    ) = flow<UiState<Any>?> {
        // Index 1 selects the QC standard list mapping in QcStandardResponseMapper.
        qcRetrofitService.getMyQcStandards(
            userId,
            commodityId,
            commodityVariantId,
            businessId,
            activeStatus
        ).collect(QcStandardResponseMapper(this, this@QcStandardNetworkDataSourceImpl, 1))
    }

    override fun updateQcStandard(
        businessId: String,
        qcStandardId: String,
        request: CreateQualityStandardRequest
    ) = flow { emitAll(qcRetrofitService.updateQcStandard(businessId, qcStandardId, request)) }

    override fun validateCommodityAndStandard(
        businessId: String,
        request: ValidateCommodityStandardRequest
    ) = flow<UiState<Any>?> {
        // Index 3 falls into the validation branch of the mapper's when.
        qcRetrofitService.validateCommodityStandard(businessId, request)
            .collect(QcStandardResponseMapper(this, this@QcStandardNetworkDataSourceImpl, 3))
    }


    /**
     * Index 0 is the only one that maps quality parameters.
     */
    override fun getAllQualityParameters(userId: String) = flow<UiState<Any>?> {
        qcRetrofitService.getAllQualityParameters(userId)
            .collect(QcStandardResponseMapper(this, this@QcStandardNetworkDataSourceImpl, 0))
    }

    override fun deleteMyStandard(userId: String, qcStandardId: String) =
        flow { emitAll(qcRetrofitService.deleteMyQcStandard(userId, qcStandardId)) }
}
