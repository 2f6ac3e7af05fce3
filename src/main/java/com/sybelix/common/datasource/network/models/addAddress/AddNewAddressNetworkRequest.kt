/*
 * Wraps one Address under the JSON key "address" to form the request body.
 */
package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddNewAddressNetworkRequest(
    @Expose @SerializedName("address") val addressDetails: Address)
