/*
 * Defines the Gson request body that carries a single isDeleted flag under the same JSON key.
 */
package com.sybelix.common.datasource.network.models.members.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CancelMemberInviteRequest(
    @SerializedName(value = "isDeleted")
    @Expose
    var isDeleted: Boolean

)
