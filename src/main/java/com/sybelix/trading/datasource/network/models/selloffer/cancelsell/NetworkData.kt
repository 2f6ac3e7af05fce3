/*
 * Wraps the cancelled record and an untyped emdTransfer value in the reply's data object.
 */
package com.sybelix.trading.datasource.network.models.selloffer.cancelsell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because emdTransfer is typed as Any, it receives Gson's generic form of the JSON value: a map,
 * list, string, number or boolean.
 */
@Keep
data class NetworkData (

    @SerializedName("result") @Expose val result: NetworkResult,
    @SerializedName("emdTransfer") @Expose val emdTransfer: Any
)
