/*
 * Serializable named group of ImageX entries; images defaults to null.
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

data class Image(
    var groupName: String = "",
    var images: List<ImageX>? = null
) : Serializable
