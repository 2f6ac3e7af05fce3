/*
 * Declares one Retrofit call that URL-encodes the ifsc string as the whole relative path and
 * resolves it against the client's base URL.
 */
package com.sybelix.common.datasource.network.retrofit

import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.IfscDetailsNetworkResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RazorPayWebServices {
    @GET("{ifsc}")
    suspend fun getIfsc(
        @Path("ifsc") ifsc: String
    ): Response<IfscDetailsNetworkResponse>

}
