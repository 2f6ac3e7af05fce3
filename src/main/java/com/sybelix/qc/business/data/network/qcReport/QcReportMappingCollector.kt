/*
 * Converts network-layer values into domain models before passing them to a wrapped FlowCollector,
 * so any upstream flow can be collected through it unchanged. The caseIndex given at construction
 * picks one conversion for the collector's whole life. Index 0 expects PagingData and maps list
 * entries lazily, while every other index expects a UiState and goes through mapAndEmit. Within
 * mapAndEmit, Error and LoadingState are rebuilt as they are and only Success payloads are
 * converted, using the dataSource's list mapper or its resultMapper. Each conversion casts its
 * input with as, so a value of the wrong type for the chosen index throws ClassCastException from
 * emit.
 */
package com.sybelix.qc.business.data.network.qcReport

import androidx.paging.PagingData
import androidx.paging.map
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.business.domain.model.qcReportDetails.Annot
import com.sybelix.qc.business.domain.model.qcReportDetails.Body
import com.sybelix.qc.business.domain.model.qcReportDetails.Image
import com.sybelix.qc.business.domain.model.qcReportDetails.ImageListDatum
import com.sybelix.qc.business.domain.model.qcReportDetails.QcReportDetailsResponse
import com.sybelix.qc.business.domain.model.qcReportDetails.Result1
import com.sybelix.qc.business.domain.model.qcReportDetails.Selector
import com.sybelix.qc.business.domain.model.qcReportDetails.Target
import com.sybelix.qc.business.domain.model.qcReportDetails.ValuePercent
import com.sybelix.qc.datasource.network.models.manualQcForm.ManualQcFormNetworkResponse
import com.sybelix.qc.datasource.network.models.qcReportDetails.QcReportDetailsNetworkResponse
import com.sybelix.qc.datasource.network.models.qcResultList.QcResultListNetworkResponse
import com.sybelix.qc.datasource.network.models.qcResultList.Data
import kotlinx.coroutines.flow.FlowCollector
import beltaro.BusinessUnitDataModel
import beltaro.ClientAddressModel
import beltaro.CommodityDataQc
import beltaro.CommodityDetailQc
import beltaro.CommodityVariantDataQc
import beltaro.Coordinates2
import beltaro.LocationQc
import beltaro.ManualQCItemData
import beltaro.QcClientDataModel
import beltaro.QcStandardListModel
import beltaro.QualityResult2
import beltaro.QualityResultItem
import beltaro.SpecificationItem

/**
 * Decorates collector: every upstream value is transformed here and re-emitted to collector, which
 * receives only the mapped form. dataSource supplies mapQcResultListData and resultMapper, and
 * caseIndex is never changed after construction.
 */
class QcReportMappingCollector(
    private val collector: FlowCollector<Any?>,
    private val dataSource: QcReportNetworkDataSourceImpl,
    private val caseIndex: Int
): FlowCollector<Any?> {

    /**
     * Only index 0 is handled inline, because its value is PagingData rather than UiState. Any
     * other index, negative ones included, casts to UiState first, so for example caseIndex 5 with
     * a PagingData value fails at that cast.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // PagingData.map is lazy, so the mapper runs only as pages are loaded downstream,
                // not at emit time. Items that are not Data pass through unchanged, so
                // the emitted PagingData can mix domain models with whatever else the source
                // produced.
                val data = (value as PagingData<Any>).map { item ->
                    when (item) {
                        is Data -> dataSource.mapQcResultListData(item)
                        else -> item
                    }
                }
                // The new PagingData is emitted at once for each upstream PagingData, even though
                // its items are converted only later.
                collector.emit(data)
            }
            else -> mapAndEmit(value as UiState)
        }
    }

    /**
     * caseIndex is tested again here, but 0 never arrives because emit has already handled it. So
     * the final else takes every index other than 1 and 2, e.g. 3 or -1.
     */
    private suspend fun mapAndEmit(value: UiState) {
        when(caseIndex) {
            // Manual QC form: the Success payload must be a ManualQcFormNetworkResponse.
            1 -> {
                // Error and LoadingState are rebuilt as new instances that carry only exception or
                // isLoading. Any other UiState subtype falls into the empty branch and is dropped,
                // so the downstream collector receives nothing for it.
                when(value) {
                    is Error -> collector.emit(Error(exception = value.exception))
                    is LoadingState -> collector.emit(LoadingState(isLoading = value.isLoading))
                    is Success -> {
                        // Only the response's data list is passed to resultMapper.mapEntityList,
                        // and any other fields of the network response are not carried into the
                        // Success.
                        val result1 = dataSource.resultMapper.mapEntityList((value.data as ManualQcFormNetworkResponse).data)

                        collector.emit(Success(result1))
                    }

                    else -> {
                        //nothing
                    }
                }
            }
            // QC report details: a Success payload is rebuilt field by field into a
            // QcReportDetailsResponse.
            2 -> {
                when(value) {
                    is Error -> collector.emit(Error(exception = value.exception))
                    is LoadingState -> collector.emit(LoadingState(isLoading = value.isLoading))
                    is Success -> {

                        // The cast fixes the payload type for this index, and data is read without
                        // a null check.
                        val dataNetwork = (value.data as QcReportDetailsNetworkResponse).data

                        // commodityData, commodityVariantData, location, imageListData and
                        // qcStandardList are dereferenced directly, while qualityResult,
                        // commodityDetail, qcClientData, businessUnitData and manualQCResult are
                        // read with ?. chains. Wrapper models such as CommodityDetailQc,
                        // QcClientDataModel, BusinessUnitDataModel, QualityResult2 and each
                        // annotation's Target, Selector and ValuePercent are always constructed.
                        // When their source is null they hold null members rather than being null
                        // themselves. Defaults fill a few gaps: a null lat or long becomes 0.0, so
                        // a missing latitude yields Coordinates2(lat = 0.0, ...). A null
                        // healthyCount becomes 0.0, isDeleted becomes false and supplierName
                        // becomes "". In the image tree, null images, result, annots or body lists
                        // stay null rather than becoming empty.
                        val success = QcReportDetailsResponse(
                            _id = dataNetwork.id,
                            qcId = dataNetwork.qcId,
                            imageUrlList = dataNetwork.imageUrlList,
                            businessUnitId = dataNetwork.businessUnitId,
                            commodityDataQc = CommodityDataQc(_id = dataNetwork.commodityData.id, name = dataNetwork.commodityData.name),
                            commodityId = dataNetwork.commodityId,
                            commodityVariantDataQc = CommodityVariantDataQc(_id = dataNetwork.commodityVariantData.id, name = dataNetwork.commodityVariantData.name, isAIModelAvailable = dataNetwork.commodityVariantData.isAIModelAvailable),
                            commodityVariantId = dataNetwork.commodityVariantId,
                            createdAt = dataNetwork.createdAt,
                            createdBy = dataNetwork.createdBy,
                            expireAt = dataNetwork.expireAt,
                            isBusinessUser = dataNetwork.isBusinessUser,
                            locationQc = LocationQc(coordinatesQc = Coordinates2(lat = dataNetwork.location.coordinates.lat ?: 0.0, long = dataNetwork.location.coordinates.long ?: 0.0), name = dataNetwork.location.name),
                            qualityResultQc = QualityResult2(count = dataNetwork.qualityResult?.count, result = dataNetwork.qualityResult?.result?.map{
                                // Each quality result item is copied with the same count,
                                // specification and status, and the list keeps its order. If
                                // qualityResult or its result list is null, result is null.
                                QualityResultItem(count = it.count, specification = it.specification, status = it.status)
                            }),
                            qualityStandardId = dataNetwork.qualityStandardId,
                            sampleName = dataNetwork.sampleName,
                            sampleWeight = dataNetwork.sampleWeight,
                            status = dataNetwork.status,
                            updatedAt = dataNetwork.updatedAt,
                            commodityDetailQc = CommodityDetailQc(CIDNumber = dataNetwork.commodityDetail?.cIDNumber, LOTNumber = dataNetwork.commodityDetail?.lOTNumber, totalQuality = dataNetwork.commodityDetail?.totalQuality, totalWeight = dataNetwork.commodityDetail?.totalWeight, truckNumber = dataNetwork.commodityDetail?.truckNumber, packageType = dataNetwork.commodityDetail?.packageType, weightUnit = dataNetwork.commodityDetail?.weightUnit),
                            qualityResultPdf = dataNetwork.qualityResultPdf,
                            imageListData = dataNetwork.imageListData.map { imageItem ->
                                ImageListDatum(
                                    groupName = imageItem.groupName,
                                    images = imageItem.images?.map { imageInstance ->
                                        Image(
                                            url = imageInstance.url,
                                            result = imageInstance.result?.map { resultInstance ->
                                                Result1(
                                                    classType = resultInstance.classType,
                                                    count = resultInstance.count,
                                                    annots = resultInstance.annots?.map { annotInstance ->
                                                        Annot(
                                                            type = annotInstance.type,
                                                            body = annotInstance.body?.map { bodyInstance ->
                                                                Body(
                                                                    type = bodyInstance.type,
                                                                    value = bodyInstance.value,
                                                                    purpose = bodyInstance.purpose

                                                                )
                                                            },
                                                            target = Target(
                                                                source = annotInstance.target?.source,
                                                                selector = Selector(
                                                                    type = annotInstance.target?.selector?.type,
                                                                    conformsTo = annotInstance.target?.selector?.conformsTo,
                                                                    value = annotInstance.target?.selector?.value,
                                                                    valuePercent = ValuePercent(
                                                                        x = annotInstance.target?.selector?.valuePercent?.x,
                                                                        y = annotInstance.target?.selector?.valuePercent?.y,
                                                                        width = annotInstance.target?.selector?.valuePercent?.width,
                                                                        height = annotInstance.target?.selector?.valuePercent?.height
                                                                    )
                                                                )
                                                            ),
                                                            context = annotInstance.context,
                                                            id = annotInstance.id
                                                        )
                                                    }
                                                )
                                            },
                                            count = imageInstance.count
                                        )
                                    }
                                )
                            },
                            qcClientDataModel = QcClientDataModel(address = ClientAddressModel(addressLine1 = dataNetwork.qcClientData?.address?.addressLine1, addressLine2 = dataNetwork.qcClientData?.address?.addressLine2, pincode = dataNetwork.qcClientData?.address?.pincode), id = dataNetwork.qcClientData?.id, name = dataNetwork.qcClientData?.name),
                            platformName = dataNetwork.platformName,
                            platformType = dataNetwork.platformType,
                            qcStandardListModel = QcStandardListModel(name = dataNetwork.qcStandardList.name, qualityStandardId = dataNetwork.qcStandardList.qualityStandardId, specificationModel = dataNetwork.qcStandardList.specification.map{
                                // Every null specification field is replaced by "", so no
                                // SpecificationItem holds a null. For example, an item with
                                // tolerance null becomes tolerance "". The list is turned into a
                                // MutableList before being stored in QcStandardListModel.
                                SpecificationItem(
                                    id = it.id?:"",
                                    discount = it.discount?: "",
                                    minMax = it.minMax?: "",
                                    qcParameterMasterId = it.qcParameterMasterId?: "",
                                    qcParameterName = it.qcParameterName?: "",
                                    require = it.require?: "",
                                    tolerance = it.tolerance ?: ""
                                )
                            }.toMutableList()),
                            qualityType = dataNetwork.qualityType,
                            businessUnitData = BusinessUnitDataModel(businessUnitCode = dataNetwork.businessUnitData?.businessUnitCode, id = dataNetwork.businessUnitData?.id, name = dataNetwork.businessUnitData?.name),
                            manualQCResult = dataNetwork.manualQCResult?.map{
                                // A null manualQCResult stays null because the map is skipped.
                                // Each present item has null name, value or qcAnalystValue
                                // replaced by "".
                                ManualQCItemData(
                                    name = it.name?:"",
                                    value = it.value?:"",
                                    qcAnalystValue = it.qcAnalystValue?: ""
                                )
                            },
                            isManualQcCompleted = dataNetwork.isManualQcCompleted,
                            isSLCMQcInspection = dataNetwork.isSLCMQcInspection,
                            clientName = dataNetwork.clientName,
                            clientAddress = dataNetwork.clientAddress,
                            healthyCount = dataNetwork.healthyCount ?: 0.0,
                            isDeleted = dataNetwork.isDeleted ?: false,
                            supplierName = dataNetwork.supplierName?: ""
                        )

                        // One Success is emitted for each upstream Success, holding the fully
                        // built details model.
                        collector.emit(Success(success))

                    }

                    else -> {
                        //nothing
                    }
                }
            }
            else -> {
                // Reached for every index other than 1 and 2, so a negative caseIndex also maps a
                // result list here.
                when(value) {
                    is Error -> collector.emit(Error(exception = value.exception))
                    is LoadingState -> collector.emit(LoadingState(isLoading = value.isLoading))
                    is Success -> {
                        // Each entry goes through the same mapping as the paged list; the payload
                        // must be a QcResultListNetworkResponse.
                        val result1 = (value.data as QcResultListNetworkResponse).data.map { dataSource.mapQcResultListData(it) }

                        // The emitted list has the same length and order as the response's data
                        // list, because each entry is mapped one to one.
                        collector.emit(Success(result1))
                    }

                    else -> {
                        //nothing
                    }
                }
            }
        }


    }
}
