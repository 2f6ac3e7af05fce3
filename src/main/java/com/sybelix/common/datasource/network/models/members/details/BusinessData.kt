/*
 * Holds a business's leagalName and displayName as parsed from JSON. Each DataItem entry carries
 * exactly one of these objects.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessData(

    @field:SerializedName("leagalName")
    @field:Expose val leagalName: String,

    @field:SerializedName("displayName")
    @field:Expose val displayName: String
)
