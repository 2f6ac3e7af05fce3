/*
 * Declares the suspend HTTP calls that Retrofit turns into requests for token refresh and doctor
 * queries, tickets, messages and likes. Every call except refreshToken takes an Authorization
 * header value from the caller, so an access token must already be held; refreshToken is the call
 * that returns a new pair. Each method returns Retrofit's Response, so a non-2xx status comes back
 * as a value with isSuccessful false instead of a thrown HttpException.
 */
package com.sybelix.doctor.datasource.network.retrofit

import com.sybelix.doctor.datasource.network.models.AllPostCardResponseNetwork
import com.sybelix.doctor.datasource.network.models.CreateTicketRequest
import com.sybelix.doctor.datasource.network.models.LikeResponseNetwork
import com.sybelix.doctor.datasource.network.models.MessageSendRequest
import com.sybelix.doctor.datasource.network.models.MessagesResponse
import com.sybelix.doctor.datasource.network.models.Queries
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorWebServices {
    /**
     * Sends no Authorization header; the stored refresh token travels in the JSON body instead.
     */
    @POST("auth/refresh_token")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequest
    ): Response<RefreshTokenNetworkResponse>

    /**
     * Returns the raw ResponseBody, so the caller decides whether to parse the reply.
     */
    @POST("agri-doctor/create-ticket")
    suspend fun createNewTicket(
        @Header("Authorization") authorization: String,
        @Body createTicketRequest: CreateTicketRequest
    ):Response<ResponseBody>

    /**
     * Retrofit URL-encodes ticketId before placing it in the path.
     */
    @POST("agri-doctor/{ticketId}/message")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Path("ticketId") ticketId: String,
        @Body messageRequest: MessageSendRequest
    ): Response<ResponseBody>

    /**
     * Paged list for one user. Retrofit sends every non-null String query, so an empty
     * commodityName or searchQuery still goes out as a parameter with an empty value.
     */
    @GET("agri-doctor/query/{userId}")
    suspend fun getMyQueries(
        @Header("Authorization") authorization: String,
        @Path("userId") userId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("commodityName") commodityName: String,
        @Query("searchQuery") searchQuery:String
    ): Response<Queries>

    /**
     * Uses the same paging and filters as getMyQueries but has no user id, and the trailing slash
     * stays in the request URL.
     */
    @GET("agri-doctor/get-all-user-query/")
    suspend fun getAllAgriQueries(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("commodityName") commodityName: String,
        @Query("searchQuery") searchQuery:String,
    ): Response<AllPostCardResponseNetwork>

    /**
     * isLiked is sent in the query string as true or false.
     */
    @PUT("agri-doctor/update-count/{id}")
    suspend fun updateCount(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("isLiked") isLiked: Boolean
    ): Response<LikeResponseNetwork>

    @GET("agri-doctor/message/{queryId}")
    suspend fun getMessagesByQueryId(
        @Header("Authorization") authorization: String,
        @Path("queryId") queryId: String
    ): Response<MessagesResponse>

    /**
     * Returns the raw body, as deletequery does.
     */
    @DELETE("agri-doctor/delete_message/{id}")
    suspend fun deleteMessage(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<ResponseBody>

    @DELETE("agri-doctor/delete_query/{id}")
    suspend fun deletequery(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ):Response<ResponseBody>



}
