/*
 * Groups nullable Image entries under a nullable groupName for Java serialization.
 */
package com.sybelix.qc.business.domain.model.qcReportDetails

import java.io.Serializable

class ImageListDatum(

    var groupName: String?,
    var images: List<Image>?
) : Serializable
