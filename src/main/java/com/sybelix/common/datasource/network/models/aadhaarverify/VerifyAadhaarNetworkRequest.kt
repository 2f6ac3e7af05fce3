/*
 * Body that starts Aadhaar verification by sending the number under the id_number key.
 */
package com.sybelix.common.datasource.network.models.aadhaarverify

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plain class, so it has no equals or copy.
 */
@Keep
class VerifyAadhaarNetworkRequest(
    @SerializedName("id_number")
    @Expose
    var id_number : String
):Any()
