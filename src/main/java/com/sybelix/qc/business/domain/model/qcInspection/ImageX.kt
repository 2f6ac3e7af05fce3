/*
 * Serializable single-url entry, used inside Image's images list.
 */
package com.sybelix.qc.business.domain.model.qcInspection

import java.io.Serializable

data class ImageX(
    var url: String = ""
) : Serializable
