/*
 * Payload of the terms response; Gson reads the boolean acceptance flag from the key
 * termsAndConditionAccepted.
 */
package com.sybelix.common.datasource.network.models.termsandcondition

import androidx.annotation.Keep

@Keep
data class TermsAndConditionNetworkData(

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("termsAndConditionAccepted")
    val termsAndConditionAccepted : Boolean

)
