/*
 * Declares the Retrofit endpoints for refer-and-earn and wallet data as suspend calls. Each result
 * is wrapped in Response, so a non-2xx reply comes back as a value whose status callers must
 * check, rather than as a thrown error. Every call except the refresh call sends the Authorization
 * header value exactly as given. The refresh call sends only a body and returns the new tokens
 * that later calls use.
 */
package com.sybelix.referandreward.datasource.retrofit

import com.sybelix.referandreward.datasource.models.redemptionForm.RedemptionFormNetworkResponse
import com.sybelix.referandreward.datasource.models.referral.PointsHistoryResponse
import com.sybelix.referandreward.datasource.models.referral.ReferralDetails
import com.sybelix.referandreward.datasource.models.referral.ReferralDetailsNetworkResponse
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import com.sybelix.referandreward.datasource.models.wallet.WalletDetailsNetworkResponse
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ReferAndRewardWebServices {
    // Get Refresh Token
    @POST("auth/refresh_token")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequest,
    ):Response<RefreshTokenNetworkResponse>

    @GET("refer-earn/referral-info")
    suspend fun getReferralInfo(
        @Header("Authorization") tokenInfo: String
    ): Response<ReferralDetailsNetworkResponse>

    /**
     * Same path as submitRedemptionForm; only the HTTP method tells the two calls apart.
     */
    @GET("refer-earn/reedem-points")
    suspend fun getReedemPoints(
        @Header("Authorization") tokenInfo: String
    ): Response<WalletCardInformationNetworkResponse>


    /**
     * The header comes before the id here but after it in the other id-based calls; both are
     * Strings, so positional callers must follow each method's own order.
     */
    @GET("refer-earn/points-history/{id}")
    suspend fun getPointsHistory(
        @Header("Authorization") tokenInfo: String,
        @Path("id") id: String
    ): Response<PointsHistoryResponse>

    @GET("refer-earn/referal-details/{id}")
    suspend fun getReferralDetails(
        @Path("id") id: String,
        @Header("Authorization") tokenInfo: String
    ): Response<ReferralDetails>

    /**
     * Posts with no request body; only the Authorization header is sent.
     */
    @POST("refer-earn/reedem-points")
    suspend fun submitRedemptionForm(
        @Header("Authorization") tokenInfo: String
    ): Response<RedemptionFormNetworkResponse>

    /**
     * Shares its response type with getReedemPoints.
     */
    @GET("wallet/wallet-info/{id}")
    suspend fun getWalletCardDetail(
        @Path("id") id: String,
        @Header("Authorization") tokenInfo: String
    ): Response<WalletCardInformationNetworkResponse>


    @GET("wallet/wallet-history/{id}")
    suspend fun getWalletDetail(
        @Path("id") id: String,
        @Header("Authorization") tokenInfo: String
    ): Response<WalletDetailsNetworkResponse>

}
