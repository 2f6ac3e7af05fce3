/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one endpoint,
 * and Retrofit generates the implementation that builds the request from the annotations and
 * decodes the body into the named response type. Callers pass the full Authorization header value
 * on each authenticated call; nothing here adds a prefix or stores a token. Because every method
 * returns Response<T>, a non-2xx status arrives as an unsuccessful Response for the caller to
 * check, while transport failures are thrown from the suspend call itself.
 */
package com.project.agrireach.datasource.network.retrofit

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import com.project.sybelix.business.domain.model.adListing.AdListingNetworkResponse
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenNetworkData
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.InvoiceResponse
import com.project.agrireach.business.domain.model.weather.WeatherNetworkResponse
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.businessDelete.BusinessDeleteNetworkResponse
import com.project.sybelix.datasource.network.models.businessDetails.BusinessDetailsNetworkResponse
import com.project.sybelix.datasource.network.models.businessStatus.BusinessStatusNetworkRequest
import com.project.sybelix.datasource.network.models.businessStatus.BusinessStatusNetworkResponse
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkResponse
import com.project.sybelix.datasource.network.models.feedback.ApprovedFeedbackNetworkResponse
import com.project.sybelix.datasource.network.models.feedback.FeedbackNetworkResponse
import com.project.sybelix.datasource.network.models.profilePercentage.ProfilePercentageNetworkResponse
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest
import com.project.sybelix.datasource.network.models.renewStatus.RenewStatusNetworkResponse
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionInvoice.response.SubscriptionInvoiceNetworkResponse
import com.project.sybelix.datasource.network.models.subscriptionList.SubscriptionListNetworkResponse
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import com.project.sybelix.datasource.network.models.topup.TopupNetworkResponse
import com.project.sybelix.datasource.network.models.topupInvoice.request.TopupInvoiceRequest
import com.project.sybelix.datasource.network.models.topupInvoice.response.TopupInvoiceNetworkResponse
import com.project.sybelix.datasource.network.models.topupList.TopupListNetworkResponse
import com.project.sybelix.datasource.network.models.transaction.TransactionListNetworkResponse
import com.project.sybelix.datasource.network.models.transaction.tansactionDetails.TransactionDetailsNetworkResponse
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkResponse
import com.project.sybelix.datasource.network.models.walletSubscribe.WalletSubscribeRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths below resolve against the base URL of the Retrofit instance that creates this
 * interface, and without a leading slash they keep any path segment of that base URL.
 */
interface AgriWebServices {
    /**
     * Paged list: pageNumber and count are sent as query parameters exactly as given, with no
     * bounds or defaults applied here, so the server decides what zero or out-of-range values
     * return.
     */
    @GET("feedback/get-approved-feedbacks")
    suspend fun getAllFeedback(
        @Header("Authorization")auth: String,
        @Query("pageNumber") pageNumber:Int,
        @Query("count") count:Int
    ): Response<ApprovedFeedbackNetworkResponse>


    @GET("feedback/get-latest-feedbacks")
    suspend fun getlatestfeedback(
        @Header("Authorization")auth: String

    ): Response<FeedbackNetworkResponse>

    @GET("user/profile-percentage")
    suspend fun getProfilepercentage(
        @Header("Authorization")auth: String
    ): Response<ProfilePercentageNetworkResponse>

    /**
     * Sends no Authorization header, so it can be called after the access token stops being
     * accepted; the refresh token travels in the request body instead.
     */
    @POST("auth/refresh_token")
    suspend fun resetToken(
        @Body refreshTokenRequest: RefreshTokenRequest
    ): Response<RefreshTokenNetworkResponse>

    /**
     * Sends the image inside a serialized request body rather than as multipart, unlike
     * uploadAdListingBanner below.
     */
    @POST("upload")
    suspend fun uploadImage(
        @Header("Authorization")auth: String,
        @Body imageUploadRequest: ImageUploadRequest
    ): Response<ImageUploadResponse>

    /**
     * An absolute URL overrides the Retrofit base URL, so this request goes straight to the
     * weather service; the API key travels as the key query parameter and no Authorization header
     * is sent.
     */
    @GET("https://api.weatherapi.com/v1/current.json")
    suspend fun getWeather(
        @Query("q") query: String,
        @Query("key") apiKey: String
    ): Response<WeatherNetworkResponse>

    @POST("business")
    suspend fun createBusiness(
        @Header("Authorization") auth: String,
        @Body createBusinessNetworkRequest: CreateBusinessNetworkRequest
    ):Response<CreateBusinessNetworkResponse>

    /**
     * Retrofit substitutes the id into the path and URL-encodes it, so a value containing a slash
     * stays within one path segment.
     */
    @GET("business/{id}")
    suspend fun getBusinessDetails(
        @Header("Authorization") auth: String,
        @Path("id") businessId: String
    ) : Response<BusinessDetailsNetworkResponse>

    @GET("subscription/get/top_up_plan_list")
    suspend fun getAllTopupPlans(
        @Header("Authorization") auth: String
    ) : Response<TopupListNetworkResponse>

    /**
     * Unlike getAllTopupPlans, this variant is paged and filtered by businessId, yet both decode
     * to TopupListNetworkResponse.
     */
    @GET("subscription/top_up_plan_list/app")
    suspend fun getAllTopupPlansApp(
        @Header("Authorization") auth: String,
        @Query("pageNumber") pageNumber:Int,
        @Query("count") count:Int,
        @Query("businessId") businessId: String
    ) : Response<TopupListNetworkResponse>


    @POST("subscription/make_top_up")
    suspend fun makeTopUp(
        @Header("Authorization") auth:String,
        @Body topupNetworkRequest: TopupNetworkRequest
    ): Response<TopupNetworkResponse>

    @GET("subscription/all_subscription_plans")
    suspend fun getAllSubscriptionPlans(
        @Header("Authorization") auth:String
    ):Response<SubscriptionListNetworkResponse>

    /**
     * Despite the get prefix this is a POST that sends a SubscriptionNetworkRequest body.
     */
    @POST("subscription/subscribe")
    suspend fun getSubscriptionPlan(
        @Header("Authorization") auth:String,
        @Body subscriptionNetworkRequest: SubscriptionNetworkRequest
    ): Response<SubscriptionNetworkResponse>

    @GET("subscription/active/{id}")
     suspend fun getActiveSubscriptionPlan(
        @Header("Authorization") auth: String,
        @Path("id") businessId: String
         ): Response<ActiveSubscriptionNetworkResponse>

    @POST("banner/upload_banner")
    @Multipart
    suspend fun uploadAdListingBanner(
        @Header("Authorization") auth: String,
        @Part file: MultipartBody.Part?,
        @Part("businessId") businessId: RequestBody?
    ): Response<AdListingNetworkResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so passing null for searchBy,
     * product, startDate or endDate drops that filter; the date strings are sent unchanged, so
     * their format must match what the server expects.
     */
    @GET("payments/transactions_history")
    suspend fun getTransactionList(
        @Header("Authorization") auth: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchBy") searchBy: String?,
        @Query("product") product: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): Response<TransactionListNetworkResponse>

    @DELETE("business/delete/{id}")
    suspend fun delBusinessDelete(
        @Header("Authorization") auth: String,
        @Path("id") businessId: String
    ) : Response<BusinessDeleteNetworkResponse>

    @GET("payments/transaction_details")
    suspend fun getTransactionDetails(
        @Header("Authorization") auth: String,
        @Query("transactionId") transactionId: String
    ) : Response<TransactionDetailsNetworkResponse>

    /**
     * The invoice comes back decoded into InvoiceResponse by the converter, not as a raw
     * ResponseBody stream.
     */
    @GET("payments/get_invoice_pdf")
    suspend fun getInvoice(
        @Header("Authorization") auth: String,
        @Query("invoiceId") invoiceId: String
    ) : Response<InvoiceResponse>

    /**
     * The id in the URL selects the business and the body carries the new status; both are
     * required.
     */
    @PUT("business/update_business_status/{id}")
    suspend fun updateBusinessStatus(
        @Header("Authorization")auth: String,
        @Path("id") businessId: String,
        @Body businessStatusNetworkRequest: BusinessStatusNetworkRequest
    ): Response<BusinessStatusNetworkResponse>

    @PUT("business/update_business/{id}")
    suspend fun updateBusiness(
        @Header("Authorization")auth: String,
        @Path("id") businessId: String,
        @Body updateBusinessNetworkRequest: UpdateBusinessNetworkRequest
    ): Response<UpdateBusinessNetworkResponse>

    /**
     * A POST used as a query: the body selects which plans count as upgrades, and the result
     * shares SubscriptionListNetworkResponse with getAllSubscriptionPlans.
     */
    @POST("subscription/upgradable_plans")
    suspend fun getUpgradablePlans(
        @Header("Authorization")auth: String,
        @Body upgradePlansRequest: UpgradePlansRequest
    ): Response<SubscriptionListNetworkResponse>

    @GET("flash-api/get-flash-image")
    suspend fun getSplashScreenData(
       @Header("Authorization") auth: String
    ): Response<SplashScreenNetworkData>

    /**
     * A POST that carries the business id as a query parameter and sends no request body.
     */
    @POST("subscription/renew")
    suspend fun checkRenewStatus(
        @Header("Authorization") auth: String,
        @Query("businessId") businessId: String
    ): Response<RenewStatusNetworkResponse>

    @POST("wallet/wallet-subscribe")
    suspend fun subscribeToWallet(
        @Header("Authorization") auth: String,
        @Body walletSubscribeRequest: WalletSubscribeRequest
    ): Response<WalletCardInformationNetworkResponse>

    @POST("payments/topup_invoice/generate")
    suspend fun getTopupInvoice(
        @Header("Authorization") auth: String,
        @Body topupInvoiceRequest: TopupInvoiceRequest
    ): Response<TopupInvoiceNetworkResponse>

    @POST("payments/subscription_invoice/generate")
    suspend fun getSubscriptionInvoice(
        @Header("Authorization") auth: String,
        @Body subscriptionInvoiceRequest: SubscriptionInvoiceNetworkRequest
    ): Response<SubscriptionInvoiceNetworkResponse>

    /**
     * Cancellation is a PUT whose target is named in the CancelSubscriptionRequest body, not in
     * the path.
     */
    @PUT("subscription/cancel")
    suspend fun cancelSubscription(
        @Header("Authorization") auth: String,
        @Body cancelSubscriptionRequest: CancelSubscriptionRequest
    ): Response<CancelSubscriptionNetworkResponse>

}
