package com.sybelix.common.datasource.network.models.addAddress

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * The Kotlin name addressDetails differs from the quoted key "address".
 */
@Keep
data class AddNewAddressNetworkRequest(
    @a @c("address") val addressDetails: Address)
