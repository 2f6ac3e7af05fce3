/*
 * Holds the name of one business unit. DataItem keeps a list of these, one for each unit in the
 * JSON array.
 */
package com.sybelix.common.datasource.network.models.members.details

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessUnitDataItem(

    @field:SerializedName("name")
    @field:Expose val name: String
)
