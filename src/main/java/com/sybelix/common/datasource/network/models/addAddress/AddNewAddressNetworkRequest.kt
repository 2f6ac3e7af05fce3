package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The Kotlin name addressDetails differs from the quoted key "address".
 */
@Keep
data class AddNewAddressNetworkRequest(
    @a @c("address") val addressDetails: Address)
