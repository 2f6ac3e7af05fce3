/*
 * Gson model grouping Image entries under a groupName; without an "images" key, images stays null
 * rather than becoming an empty list.
 */
package com.sybelix.qc.datasource.network.models.qcReportDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ImageListDatum {
    @SerializedName("groupName")
    @Expose
    var groupName: String? = null

    @SerializedName("images")
    @Expose
    var images: List<Image>? = null
}
