/*
 * Describes the common HTTP endpoints to Retrofit, which builds the implementation from the
 * annotations. Each method pairs an HTTP verb and a path constant with how each argument is sent:
 * as the Authorization header, a path segment, a query parameter, a converted body or a multipart
 * part. Every method returns a Flow of Response<ResponseBody>. Retrofit can only produce such a
 * return type through a call adapter factory for Flow, which the Retrofit instance that creates
 * this interface must have. Several path constants are shared by methods that differ only in HTTP
 * verb or body type. For example, the member-by-ID path is read, updated twice and deleted, so the
 * verb and body alone decide the action.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifiedAadhaarNetworkRequest
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkRequest
import com.sybelix.common.datasource.network.models.addAddress.AddNewAddressNetworkRequest
import com.sybelix.common.datasource.network.models.addReview.FeedbackRequest
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.CreateTransactionNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkRequest
import com.sybelix.common.datasource.network.models.termsandcondition.UpdateTermsAndConditionsNetworkRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.wallet.WalletSubscribeRequest

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody
import okhttp3.MultipartBody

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

import com.sybelix.common.datasource.network.models.addFavorite.AddFavoriteNetworkRequest

/**
 * Retrofit declarations for the app's common endpoints (the older web-service form; the data
 * sources call CommonRetrofitService, which CommonRetrofitServiceImpl serves through CommonWebServices). Every method returns the raw
 * retrofit2.Response wrapping a ResponseBody, so callers must check the status code and parse the
 * body themselves; nothing here maps JSON to models.
 */
interface CommonRetrofitWebService {

    /* Authentication API */
    @POST(LOGOUT_API)
    fun logout(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Sends no Authorization header, unlike verifyOtp and resendOtp, which take the same request
     * type together with a token.
     */
    @POST(SEND_OTP_API)
    fun sendOtp(@Body request: OtpVerifyNetworkRequest): Flow<retrofit2.Response<ResponseBody>>

    @POST(VERIFY_OTP_API)
    fun verifyOtp(
        @Header(AUTHORIZATION) token: String,
        @Body request: OtpVerifyNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @EmptyResponse
    @POST(RESEND_OTP_API)
    fun resendOtp(
        @Header(AUTHORIZATION) token: String,
        @Body request: OtpVerifyNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /* User Module */
    @GET(APP_CONFIG_API)
    fun getAppConfig(): Flow<retrofit2.Response<ResponseBody>>

    /* User Module */
    @GET(USER_PROFILE_API)
    fun getUserProfile(
        @Header(AUTHORIZATION) authToken: String,
        @Path(ID) id: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @PUT(USER_PROFILE_API)
    fun updateUser(
        @Header(AUTHORIZATION) token: String,
        @Body request: UserNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /* Cart API*/
    @POST(FAVOURITES_API)
    fun updateFavourites(
        @Header(AUTHORIZATION) token: String,
        @Body favourites: ArrayList<AddFavoriteNetworkRequest>
    ): Flow<retrofit2.Response<ResponseBody>>

    /*Notifications Module*/

    @GET(NOTIFICATIONS_API)
    fun getNotifications(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Retrofit writes a Double query value with its string form, so an amount of 500 goes out as
     * 500.0 in the URL.
     */
    @PUT(SET_MINIMUM_AMOUNT_API)
    fun setMinimumAmount(
        @Header(AUTHORIZATION) token: String,
        @Query("minimumWalletAmount") minimumWalletAmount: Double
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * A Boolean query value is written as the text true or false.
     */
    @PUT(SET_NOTIFICATIONS_ENABLED_API)
    fun setNotificationsEnabled(
        @Header(AUTHORIZATION) token: String,
        @Query("isEnabled") isEnabled: Boolean
    ): Flow<retrofit2.Response<ResponseBody>>

    /* Wallet Module*/
    @GET(WALLET_API)
    fun getWallet(
        @Header(AUTHORIZATION) token: String,
        @Query("isEnabled") userId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Posts the subscription request as the body, converted by the Retrofit instance's converter.
     * The path takes no ID.
     */
    @POST(WALLET_SUBSCRIBE_API)
    fun subscribeWallet(
        @Header(AUTHORIZATION) token: String,
        @Body request: WalletSubscribeRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * The plan ID fills the ID placeholder in the path constant. Retrofit rejects the method when
     * it parses it if that constant has no matching placeholder.
     */
    @GET(SUBSCRIPTION_PLANS_API)
    fun getSubscriptionPlans(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) planId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(WALLET_SUBSCRIPTION_API)
    fun getSubscription(@Header(AUTHORIZATION) authToken: String, @Path(ID) id: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * The wallet ID goes in the query string rather than the path, so it is URL-encoded there.
     */
    @GET(WALLET_TRANSACTION_API)
    fun getWalletTransactions(
        @Header(AUTHORIZATION) authToken: String,
        @Query("walletId") walletId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /*Dashboard Module*/
    @GET(DASHBOARD_API)
    fun getDashboard(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /*Product Module */
    @GET(CATEGORIES_API)
    fun getCategories(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    @AuthenticationRequired
    @GET(PRODUCT_DETAILS_API)
    fun getProductDetails(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) productId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(BANNERS_API)
    fun getBanners(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /* Orders Module*/
    @AuthenticationRequired
    @GET(ORDERS_API)
    fun getUserOrders(
        @Header(AUTHORIZATION) token: String,
        @Query("userId") userId: String,
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Same verb, path, header and query as getUserOrders, so the two methods send identical
     * requests.
     */
    @AuthenticationRequired
    @GET(ORDERS_API)
    fun getOrders(
        @Header(AUTHORIZATION) token: String,
        @Query("userId") userId: String,
    ): Flow<retrofit2.Response<ResponseBody>>

    /* Categories Module*/
    @GET(CATEGORY_API)
    fun getCategoryProducts(
        @Header(AUTHORIZATION) token: String,
        @Query("category") categoryId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /*Cart Module*/
    @GET(CART_API)
    fun getCart(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Posts to REVIEW_API, the same path that getReviewsPage reads with GET. Only the verb
     * separates writing a review from listing reviews.
     */
    @EmptyResponse
    @POST(REVIEW_API)
    fun addFeedback(
        @Header(AUTHORIZATION) token: String,
        @Body request: FeedbackRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * The page number is an Int written as plain digits. Sort field and order are free strings, so
     * the caller must pass values the server accepts.
     */
    @GET(REVIEW_API)
    fun getReviewsPage(
        @Header(AUTHORIZATION) token: String,
        @Query("page") page: Int,
        @Query("category") productId: String,
        @Query("sortBy") sortBy: String,
        @Query("order") order: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /*Invoice Module*/
    @GET(ORDER_STATUS_API)
    fun getOrderStatus(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) orderId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(FARMER_DETAILS_API)
    fun getFarmerDetails(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) farmerId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(INVOICE_API)
    fun getInvoice(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) orderId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(COMPANY_PROFILE_API)
    fun getCompanyProfile(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) id: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * All five query values are Strings, so the caller decides how the timestamp and the isDebit
     * flag are formatted before the call.
     */
    @GET(TRANSACTIONS_HISTORY_API)
    fun getTransactionHistory(
        @Header(AUTHORIZATION) headerToken: String,
        @Query("userId") userId: String,
        @Query("timestamp") timestamp: String,
        @Query("transactionType") transactionType: String,
        @Query("isDebit") isDebit: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Shares CREATE_TRANSACTION_API and POST with createTransaction. Only the body type differs,
     * so the converted JSON body is the only thing that tells the two requests apart.
     */
    @POST(CREATE_TRANSACTION_API)
    fun createOrderId(
        @Header(AUTHORIZATION) header: String,
        @Body request: GetOrderIdNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * See createOrderId: same verb and path, different body model.
     */
    @POST(CREATE_TRANSACTION_API)
    fun createTransaction(
        @Header(AUTHORIZATION) header: String,
        @Body request: CreateTransactionNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /*Address Module*/

    @GET(ADDRESS_API)
    fun getAddressList(@Header(AUTHORIZATION) token: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Add and update use the same path and body type. POST here and PUT in updateAddress is what
     * separates creating an address from editing one.
     */
    @POST(ADDRESS_API)
    fun addAddress(
        @Header(AUTHORIZATION) authToken: String,
        @Body request: AddNewAddressNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @PUT(ADDRESS_API)
    fun updateAddress(
        @Header(AUTHORIZATION) authToken: String,
        @Body request: AddNewAddressNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @DELETE(ADDRESS_API)
    fun deleteAddress(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) id: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /*
    Images Module
     */
    @Multipart
    @POST(IMAGES_API)
    fun uploadImage(
        @Header(AUTHORIZATION) token: String,
        @Part ImageUploadRequest: ImageUploadRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @Multipart
    @POST(IMAGES_PRIVATE_API)
    fun uploadFilePrivate(
        @Header(AUTHORIZATION) bearerToken: String,
        @Part multipartBody: MultipartBody.Part
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Identical to uploadFilePrivate except for the path constant, so the method chosen alone
     * decides where the file is sent.
     */
    @Multipart
    @POST(IMAGES_PUBLIC_API)
    fun uploadFilePublic(
        @Header(AUTHORIZATION) bearerToken: String,
        @Part multipartBody: MultipartBody.Part
    ): Flow<retrofit2.Response<ResponseBody>>

    /*
    Company Module
     */
    @POST(COMPANY_API)
    fun registerCompany(
        @Header(AUTHORIZATION) token: String,
        @Query("name") name: String,
        @Query("entityType") email: String,
        @Query("phoneNumber") phone: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Reads with GET the same COMPANY_API path that registerCompany and createCompanyProfile post
     * to.
     */
    @GET(COMPANY_API)
    fun getCompanyDetails(
        @Header(AUTHORIZATION) token: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(GST_VALIDATE_API)
    fun verifyGstIn(@Header(AUTHORIZATION) token: String, @Body request: GSTInVerifyNetworkRequest): Flow<retrofit2.Response<ResponseBody>>

    @GET(PAN_VALIDATE_API)
    fun verifyPan(@Header(AUTHORIZATION) token: String, @Body request: SoltaTecNetworkRequest): Flow<retrofit2.Response<ResponseBody>>

    @GET(VERIFY_AADHAAR_API)
    fun verifyAadhaar(@Header(AUTHORIZATION) token: String, @Body request: VerifyAadhaarNetworkRequest): Flow<retrofit2.Response<ResponseBody>>

    @POST(SAVE_VERIFIED_AADHAAR_API)
    fun saveVerifiedAadhaar(@Header(AUTHORIZATION) token: String, @Body request: VerifiedAadhaarNetworkRequest): Flow<retrofit2.Response<ResponseBody>>

    /**
     * The user ID is sent as a query parameter on this read, while saving a verified Aadhaar sends
     * its data as a body.
     */
    @GET(CREATED_AADHAAR_API)
    fun getVerifiedAadhaar(@Header(AUTHORIZATION) token: String, @Query("userId") userId: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * The body model comes from the domain model package rather than the network models, so
     * changing that domain class also changes what is sent here.
     */
    @POST(ADD_BANK_ACCOUNT_API)
    fun addBankAccount(
        @Header(AUTHORIZATION) token: String,
        @Body request: AccountDetailsRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * PUT on the member-by-ID path, also used by activateDeactivateMember. The body type decides
     * whether the server gets an approval decision or an activation change.
     */
    @PUT(MEMBER_BY_ID_API)
    fun approveRejectMember(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) userId: String,
        @Body request: ApproveRejectMemberRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * All eight values are query parameters on a POST, so they travel in the URL rather than a
     * body, and Retrofit percent-encodes them, for example the spaces in a company name. Because
     * every parameter is a String in a fixed order, callers should pass them by name.
     */
    @POST(COMPANY_API)
    fun createCompanyProfile(
        @Header(AUTHORIZATION) token: String,
        @Query("entityType")entityType: String,
        @Query("companyName") companyName: String,
        @Query("companyPhone") companyPhone: String,
        @Query("formation") formation: String,
        @Query("pan") pan: String,
        @Query("gstin")  gstin: String,
        @Query("email")  email: String,
        @Query("name") name: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * GET on the member-by-ID path. removeMember sends a DELETE to the same path.
     */
    @GET(MEMBER_BY_ID_API)
    fun getMemberById(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) userId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(ACTIVITIES_API)
    fun getUserDetails(@Header(AUTHORIZATION) authToken: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Lists members filtered by the companyId query value. inviteMember posts to the same path.
     */
    @GET(MEMBERS_API)
    fun getMembers(
        @Header(AUTHORIZATION) token: String,
        @Query("companyId") companyId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * POST to MEMBERS_API with the invite as body, the write side of the path that getMembers
     * reads.
     */
    @POST(MEMBERS_API)
    fun inviteMember(
        @Header(AUTHORIZATION) token: String,
        @Body request: InviteMemberRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @PUT(MEMBER_BY_ID_API)
    fun activateDeactivateMember(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) memberId: String,
        @Body request: ActivateDeactivateMemberRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * DELETE on the member-by-ID path, with the member ID filling the placeholder and no body.
     */
    @DELETE(MEMBER_BY_ID_API)
    fun removeMember(
        @Header(AUTHORIZATION) token: String,
        @Path(ID) memberId: String
    ): Flow<retrofit2.Response<ResponseBody>>


    /**
     * The user ID travels as a query parameter. Changing the unit is a separate PUT on its own
     * path, in changeBusinessUnit.
     */
    @GET(BUSINESS_UNITS_API)
    fun getBusinessUnits(
        @Header(AUTHORIZATION) authToken: String,
        @Query("userId") userId: String
    ): Flow<retrofit2.Response<ResponseBody>>

    @PUT(CHANGE_BUSINESS_UNIT_API)
    fun changeBusinessUnit(
        @Header(AUTHORIZATION) authToken: String,
        @Body request: ChangeBusinessUnitRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Updating uses UPDATE_TERMS_API with a body, while reading uses the separate TERMS_API with
     * only the header.
     */
    @PUT(UPDATE_TERMS_API)
    fun updateTermsAndConditions(
        @Header(AUTHORIZATION) authToken: String,
        @Body request: UpdateTermsAndConditionsNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    @GET(TERMS_API)
    fun getTermsAndConditions(
        @Header(AUTHORIZATION) authToken: String,
    ): Flow<retrofit2.Response<ResponseBody>>

    /* Invoice API */
    @GET(INVOICE_API)
    fun getProfile(@Header(AUTHORIZATION) auth: String): Flow<retrofit2.Response<ResponseBody>>

    /**
     * Despite the name, this sends a PUT with the request as body rather than a GET.
     */
    @PUT(UPDATE_MARKET_MANAGERS_API)
    fun getManagers(
        @Header(AUTHORIZATION) authToken: String,
        @Body request: GetManagersNetworkRequest
    ): Flow<retrofit2.Response<ResponseBody>>

    fun getData(token: String): Flow<retrofit2.Response<ResponseBody>>

    fun getDataById(token: String, id: String): Flow<retrofit2.Response<ResponseBody>>

    fun getDataFlow(token: String, id: String): Flow<retrofit2.Response<ResponseBody>>
}
