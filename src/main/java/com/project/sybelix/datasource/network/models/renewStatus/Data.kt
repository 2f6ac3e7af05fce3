/*
 * Holds the payload of a renew-status reply: the active listing count, the current plan and the
 * renew flag.
 */
package com.project.sybelix.datasource.network.models.renewStatus

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * currentPlan is parsed as a nested CurrentPlan object.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("currentActiveListingCount")
    val currentActiveListingCount: Int,
    @Expose
    @SerializedName("currentPlan")
    val currentPlan: CurrentPlan,
    @Expose
    @SerializedName("renew")
    val renew: Boolean
)
