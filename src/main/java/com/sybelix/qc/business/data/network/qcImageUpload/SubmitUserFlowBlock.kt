/*
 * Builds the user-variant inspection request from a domain QcInspection and submits it. Unlike the
 * business and SLCM blocks, it sends no commodity detail, so only the image list and location must
 * be present. After the image groups and the first location are mapped, the request is collected
 * into the caller's collector through ResultMappingCollector.
 */
package com.sybelix.qc.business.data.network.qcImageUpload

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.datasource.network.models.qcInspectionUser.Coordinates
import com.sybelix.qc.datasource.network.models.qcInspectionUser.Image
import com.sybelix.qc.datasource.network.models.qcInspectionUser.ImageX
import com.sybelix.qc.datasource.network.models.qcInspectionUser.Location
import com.sybelix.qc.datasource.network.models.qcInspectionUser.QcInspectionUserRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps one token and one inspection, and builds a new user request on each invoke call.
 */
class SubmitUserFlowBlock(
    private val dataSource: QCImageUploadNetworkDataSourceImpl,
    private val token: String,
    private val request: QcInspection
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {

        // The image list is required, and so is each group's inner list and each image in it. A
        // null at any of these levels throws NullPointerException.
        val imageList = request.imageList!!.map { mainImage ->
            Image(
                groupName = mainImage.groupName,
                images = mainImage.images!!.map { ImageX(it!!.url) }
            )
        }
        val location = request.location!!
        // Only the first location is sent. An empty location list throws
        // IndexOutOfBoundsException.
        val data = location!![0]

        val coordinates: Coordinates = Coordinates(
            `data`.coordinates.lat.toDouble(),
            `data`.coordinates.long.toDouble()
        )
        val locationData = Location(coordinates, `data`.name)

        // In this variant qualityType is sent under the name sampleName, and sampleWeight goes as
        // a string. Business unit, commodity detail and document date are not sent.
        val userRequest: QcInspectionUserRequest = QcInspectionUserRequest(
            commodityId = request.commodityId,
            commodityVariantId = request.commodityVariantId,
            imageList = imageList,
            location = locationData,
            qualityStandardId = request.qualityStandardId,
            sampleName = request.qualityType,
            sampleWeight = request.sampleWeight.toString(),
            businessId = request.businessId,
            supplierName = request.supplierName,
            clientName = request.clientName
        )

        // Collecting here makes invoke suspend until the submit flow ends. Each value goes to a
        // ResultMappingCollector built from the caller's collector and the argument 3.
        dataSource.dataSource.submitQcInspectionUser(token, userRequest)
            .collect(ResultMappingCollector(collector, 3))
    }
}
