package com.project.sybelix.datasource.network

import com.project.sybelix.business.domain.model.adListing.AdListingNetworkResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.AdListing.AdListingNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Emits Loading(true) first and, unless cancelled or the collector fails, ends with Loading(false)
 * after the single Success or Error, so every collector sees loading switched off.
 */
suspend fun AgriRetrofitServiceImpl.uploadFilePublic(request: AdListingNetworkRequest, token: String): Flow<DataState<AdListingNetworkResponse>> = flow {
    emit(DataState.Loading(true))
    val state: DataState<AdListingNetworkResponse> = try {
        val uploadResponse = agriWebServices.uploadAdListingBanner(token, request.bannerImage, RequestBody.create("text/plain".toMediaTypeOrNull(), request.businessId))
        Logger.i("loginUser: log: ${uploadResponse.raw()} \n ${request.businessId} \n ${request.bannerImage.body.contentType()}")
            if (uploadResponse.isSuccessful) {
                val result = uploadResponse.body()
                Logger.e("loginUser: message: ${result?.data}")
                Logger.e("loginUser: message: ${result?.message}")
                Logger.i("loginUser: message: ${result?.message}")
                // A successful response with an empty body throws here; the outer catch turns that
                // into the "unknown" error.
                DataState.Success(result!!)
            } else {
                val errorBody = uploadResponse.errorBody()?.string()
                Logger.e("loginUser: error: $errorBody")
                if (errorBody == null) {
                    // Errors are wrapped in CancellationException only as a message carrier; no
                    // coroutine is cancelled by it.
                    DataState.Error(CancellationException("Something went wrong"))
                } else {
                    // The error body is expected to be JSON carrying a "message" field
                    try {
                        val message = JSONObject(errorBody).getString("message")
                        DataState.Error(CancellationException(message))
                    } catch (e: JSONException) {
                        // A non-JSON body, or JSON without a "message" string, lands here instead
                        // of the outer catch.
                        DataState.Error(CancellationException("Error parsing response"))
                    }
                }
            }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        Logger.e("loginUser: error: ${e.message}")
        Logger.i("loginUser: error: ${e.message}")
        DataState.Error(CancellationException("unknown"))
    }
    // Emitted outside the try, so a collector's failure is not caught and answered with another emit.
    emit(state)
    emit(DataState.Loading(false))
}
