/*
 * Declares the HTTP endpoints that a Retrofit instance turns into calls against its base URL. Each
 * method is a suspend function returning retrofit2.Response, so a non-2xx status comes back as a
 * Response whose isSuccessful is false, while connection or I/O failures throw from the suspended
 * call. Most methods take the token as a raw Authorization header value, which Retrofit sends
 * exactly as given, so any scheme prefix must already be in the string. Nullable @Query arguments
 * are dropped from the URL when null, and @Path arguments are URL-encoded into their placeholders.
 * Request and response models are converted by whatever converter the Retrofit builder registers.
 */
package com.sybelix.common.datasource.network.retrofit

import auth.RefreshTokenRequest2
import auth.RefreshTokenResponse2
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifiedAadhaarNetworkRequest
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkRequest
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkResponse
import com.sybelix.common.datasource.network.models.addAddress.AddAddressNetworkResponse
import com.sybelix.common.datasource.network.models.addAddress.Address
import com.sybelix.common.datasource.network.models.addFavorite.AddFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.addFavorite.DeleteFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.addReview.FeedbackRequest
import com.sybelix.common.datasource.network.models.address.AddressResponse
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListNetworkResponse
import com.sybelix.common.datasource.network.models.bankAccount.DeleteBankAccountNetworkResponse
import com.sybelix.common.datasource.network.models.bankAccount.ifscDetails.AccountDetailsNetworkResponse
import com.sybelix.common.datasource.network.models.businessUnitList.BusinessUnitListNetworkResponse
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitResponse
import com.sybelix.common.datasource.network.models.checkMobileNumber.CheckMobileNumberNetworkRequest
import com.sybelix.common.datasource.network.models.commodities.CommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.commodities.ReferralCode
import com.sybelix.common.datasource.network.models.commodities.ReferralNetworkResponse
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.companyDetailsGstIn.GSTInVerifyNetworkResponse
import com.sybelix.common.datasource.network.models.coupon.CouponRespose
import com.sybelix.common.datasource.network.models.faoriteCommodities.FavoriteCommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.faq.FAQNetworkResponse
import com.sybelix.common.datasource.network.models.faq.FaqDetailsNetwork
import com.sybelix.common.datasource.network.models.favoritePicker.FavoritePickerNetworkRequest
import com.sybelix.common.datasource.network.models.forceUpdate.GetForceUpdateResponse
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpRequest
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import com.sybelix.common.datasource.network.models.generateOtp.GetCountryListResponse
import com.sybelix.common.datasource.network.models.getManagers.GetManagersListResponse
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberResponse
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.cancel.CancelMemberInviteRequest
import com.sybelix.common.datasource.network.models.members.cancel.CancelMemberInviteResponse
import com.sybelix.common.datasource.network.models.members.details.MemberDetailsResponse
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberResponse
import com.sybelix.common.datasource.network.models.members.members.MembersListResponse
import com.sybelix.common.datasource.network.models.myBusinesses.MyBusinessesListNetworkResponse
import com.sybelix.common.datasource.network.models.notification.NotificationListResponse
import com.sybelix.common.datasource.network.models.notification.deleteNotification.DeleteNotificationResponse
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkRequest
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkResponse
import com.sybelix.common.datasource.network.models.razorpayPayment.CreateTransactionNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkResponse
import com.sybelix.common.datasource.network.models.subscriptionCount.SubscriptionCountNetworkResponse
import com.sybelix.common.datasource.network.models.subscriptionHistory.SubscriptionHistoryNetworkResponse
import com.sybelix.common.datasource.network.models.switchLanguage.SwitchLanguageNetworkRequest
import com.sybelix.common.datasource.network.models.termsandcondition.TermsAndConditionNetworkResponse
import com.sybelix.common.datasource.network.models.termsandcondition.UpdateTermsAndConditionsNetworkRequest
import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPrivateNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.FileUploadPublicNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.common.datasource.network.models.uploadPicture.neftTransaction.NeftTransactionRespose
import com.sybelix.common.datasource.network.models.uploadPicture.paymentDetail.AccountDetailResponse
import com.sybelix.common.datasource.network.models.users.BusinessVerificationNetworkResponse
import com.sybelix.common.datasource.network.models.users.DeactivateUser
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.sybelix.common.datasource.network.models.users.UserNetworkResponse
import com.sybelix.common.datasource.network.models.variant.VariantNetworkResponse
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationBusinessResponse
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.wallet.WalletCardInformationNetworkResponse
import com.sybelix.common.datasource.network.models.wallet.WalletSubscribeRequest
import com.sybelix.listing.business.domain.model.appGallary.AppGalleryNetworkResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CommonWebServices {

    /**
     * This call and the other auth endpoints before getUserDetails carry no Authorization header.
     */
    @POST("auth/refresh_token/trial")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequest2
    ): Response<RefreshTokenResponse2>

    /**
     * Sends no Authorization header; generateBusinessOtp uses the same GenerateOtpRequest and
     * GenerateOtpResponse types and differs only in the path it posts to.
     */
    @POST("auth/otp_generate")
    suspend fun generateOtp(
        @Body generateOtpRequest: GenerateOtpRequest
    ): Response<GenerateOtpResponse>

    @POST("auth/verifyUser_otp_generate")
    suspend fun generateBusinessOtp(
        @Body generateBusinessOtpRequest: GenerateOtpRequest
    ): Response<GenerateOtpResponse>

    /**
     * OtpVerificationResponse also decodes the replies of updateNumber and switchLanguage, so one
     * mapping covers all three.
     */
    @POST("auth/otp_verify")
    suspend fun verifyOtp(
        @Body otpVerifyNetworkRequest: OtpVerifyNetworkRequest
    ): Response<OtpVerificationResponse>

    /**
     * Takes no arguments and no header, so the request is a plain GET of the relative path.
     */
    @GET("auth/country_codes")
    suspend fun getCountryList(): Response<GetCountryListResponse>

    /**
     * The token string goes out unchanged as the Authorization value, and nothing here adds a
     * prefix to it.
     */
    @GET("user")
    suspend fun getUserDetails(
        @Header("Authorization") accessToken: String
    ): Response<UserNetworkResponse>

    /**
     * Sends no Authorization header; the version string is URL-encoded into a single
     * currentVersion query parameter.
     */
    @GET("auth/force_update")
    suspend fun canShowForceUpdate(
        @Query("currentVersion") currentVersion: String
    ): Response<GetForceUpdateResponse>

    @GET
    @Streaming
    suspend fun downloadPdf(@Url fileUrl: String?): Response<ResponseBody>

    /**
     * Same path as getUserDetails but with PUT and a UserNetworkRequest body; both decode
     * UserNetworkResponse.
     */
    @PUT("user")
    suspend fun updateUser(
        @Header("Authorization") accessToken: String,
        @Body userNetworkRequest: UserNetworkRequest
    ): Response<UserNetworkResponse>

    /**
     * Reuses the OtpVerifyNetworkRequest body and OtpVerificationResponse result of verifyOtp, but
     * sends the token header.
     */
    @PUT("user/update_number")
    suspend fun updateNumber(
        @Header("Authorization") accessToken: String,
        @Body otpVerifyNetworkRequest: OtpVerifyNetworkRequest
    ): Response<OtpVerificationResponse>

    /**
     * Uses PUT on the same profile/{id} path that getMemberProfile reads with GET. memberId is
     * URL-encoded as one path segment.
     */
    @PUT("profile/{id}")
    suspend fun cancelInvite(
        @Header("Authorization") accessToken: String,
        @Path("id") memberId: String,
        @Body cancelMemberInviteRequest: CancelMemberInviteRequest
    ): Response<CancelMemberInviteResponse>

    /**
     * businessId, status and sortOrder are always sent. sortBy and search are nullable, and
     * Retrofit leaves each one out when it is null. The Int is written in decimal, so sortOrder -1
     * becomes sortOrder=-1.
     */
    @GET("business_unit/all_business_units")
    suspend fun getAllBusinessUnits(
        @Header("Authorization") accessToken: String,
        @Query("businessId") businessId: String,
        @Query("status") status: String,
        @Query("sortBy") sortBy: String?,
        @Query("sortOrder") sortOrder: Int,
        @Query("search") search: String?
    ): Response<BusinessUnitListNetworkResponse>

    /**
     * The Boolean is written as isAIModelAvailable=true or isAIModelAvailable=false. Only the
     * annotation string reaches the server, so the differently cased Kotlin parameter name has no
     * effect.
     */
    @GET("commodity/commodities/all_detail")
    suspend fun getCommodities(
        @Header("Authorization") accessToken: String, @Query(
            "isAIModelAvailable"
        ) isAImodelAvailable: Boolean
    ): Response<CommoditiesNetworkResponse>

    @GET("commodity/commodities/favorite/all")
    suspend fun getFavoriteCommodities(
        @Header("Authorization") accessToken: String
    ): Response<FavoriteCommoditiesNetworkResponse>

    @POST("business/verify_PAN")
    suspend fun soltaTec(
        @Header("Authorization") accessToken: String,
        @Body soltaTecNetworkRequest: SoltaTecNetworkRequest
    ): Response<SoltaTecNetworkResponse>

    @POST("business/fetch_business_details_gstin")
    suspend fun getCompanyDetailsGstIn(
        @Header("Authorization") accessToken: String,
        @Body gstInVerifyNetworkRequest: GSTInVerifyNetworkRequest
    ): Response<GSTInVerifyNetworkResponse>

    /**
     * Decodes a typed VerifyAadhaarNetworkResponse, whereas verifiedAadhaar on the next path keeps
     * its reply as a raw ResponseBody.
     */
    @POST("user/verify_aadhaar")
    suspend fun verifyAadhaar(
        @Header("Authorization") accessToken: String,
        @Body verifyAadhaarNetworkRequest: VerifyAadhaarNetworkRequest
    ): Response<VerifyAadhaarNetworkResponse>

    @POST("user/verified_aadhaar/submit_otp")
    suspend fun verifiedAadhaar(
        @Header("Authorization") accessToken: String,
        @Body verifiedAadhaarNetworkRequest: VerifiedAadhaarNetworkRequest
    ): Response<ResponseBody>

    @POST("feedback/capture-feedback")
    suspend fun uploadFeedback(
        @Header("Authorization") accessToken: String,
        @Body request: FeedbackRequest
    ): Response<ResponseBody>

    @GET("terms-and-condition/{id}")
    suspend fun getTermsAndCondition(
        @Header("Authorization") accessToken: String,
        @Path("id") termsAndConditionId: String?
    ): Response<TermsAndConditionNetworkResponse>

    @POST("terms-and-condition/capture-user-version")
    suspend fun updateTermsAndCondition(
        @Header("Authorization") accessToken: String,
        @Body updateTermsAndConditionsNetworkRequest: UpdateTermsAndConditionsNetworkRequest
    ): Response<ResponseBody>

    /**
     * Sends no Authorization header. A null language or section is omitted, so with both null the
     * request is faq/list/app with no query parameters.
     */
    @GET("faq/list/app")
    suspend fun getFAQ(
        @Query("language") language: String?,
        @Query("section") section: String?
    ): Response<FAQNetworkResponse>

    /**
     * Both this method and approveRejectMember carry memberId in the path and their own request
     * body. This one decodes ActivateDeactivateMemberResponse, while approveRejectMember returns
     * the raw body.
     */
    @PUT("profile/active_deactive/{id}")
    suspend fun activateDeactivateMember(
        @Header("Authorization") accessToken: String,
        @Path("id") memberId: String,
        @Body activateDeactivateMemberRequest: ActivateDeactivateMemberRequest
    ): Response<ActivateDeactivateMemberResponse>

    @PUT("profile/approve_reject/{id}")
    suspend fun approveRejectMember(
        @Header("Authorization") accessToken: String,
        @Path("id") memberId: String,
        @Body approveRejectMemberRequest: ApproveRejectMemberRequest
    ): Response<ResponseBody>

    @POST("profile/create")
    suspend fun inviteMember(
        @Header("Authorization") accessToken: String,
        @Body inviteMemberRequest: InviteMemberRequest
    ): Response<InviteMemberResponse>

    @POST("profile/get?")
    suspend fun getMembers(
        @Header("Authorization") accessToken: String,
        @Query("filterBy") filterBy: String?,
        @Query("businessId") businessId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("name") filterValue: String?,
        @Query("sortBy") sortBy: String?
    ): Response<MembersListResponse>

    @GET("profile/{id}")
    suspend fun getMemberProfile(
        @Header("Authorization") accessToken: String,
        @Path("id") memberId: String
    ): Response<MemberDetailsResponse>

    /**
     * The language change is answered with the same OtpVerificationResponse model that verifyOtp
     * returns.
     */
    @POST("auth/switch_language")
    suspend fun switchLanguage(
        @Header("Authorization") accessToken: String,
        @Body switchLanguageNetworkRequest: SwitchLanguageNetworkRequest
    ): Response<OtpVerificationResponse>

    /**
     * Get QC Parameters.
     * @param variantId supports only one variant.
     */
    @GET("commodity/{commodityVarientId}")
    suspend fun getVariantQcParams(
        @Header("Authorization") accessToken: String, @Path(
            "commodityVarientId"
        ) variantId: String
    ): Response<VariantNetworkResponse>

    @POST("user/check/mobile")
    suspend fun checkMobileNumber(
        @Header("Authorization") accessToken: String,
        @Body checkMobileNumberNetworkRequest: CheckMobileNumberNetworkRequest
    ): Response<ResponseBody>

    /**
     * sortOrder is always sent. The three String filters are dropped when null, so with all three
     * null only sortOrder appears in the query.
     */
    @GET("notification/list")
    suspend fun getNotificationList(
        @Header("Authorization") accessToken: String,
        @Query("sortOrder") sortOrder: Int,
        @Query("filterByBusiness") filterByBusiness: String?,
        @Query("filterByReadStatus") filterByReadStatus: String?,
        @Query("sortBy") sortBy: String?
    ): Response<NotificationListResponse>

    @DELETE("notification/delete/{id}")
    suspend fun getDeleteList(
        @Header("Authorization") accessToken: String,
        @Path("id") deleteId: String?
    ): Response<DeleteNotificationResponse>

    @PUT("notification/mark_as_read/{uniqueId}")
    suspend fun notificationMarkAsRead(
        @Header("Authorization") accessToken: String,
        @Path("uniqueId") notificationId: String
    ): Response<ResponseBody>

    /**
     * Adds a favorite with POST on commodity/favorite, the same path that deleteFavorite uses with
     * DELETE.
     */
    @POST("commodity/favorite")
    suspend fun updateFavorite(
        @Header("Authorization") accessToken: String,
        @Body addFavoriteNetworkRequest: AddFavoriteNetworkRequest
    ): Response<ResponseBody>

    /**
     * A null catalogId omits the parameter, so the path is then requested with no query string.
     */
    @GET("in-app-gallery/get-all-inAppGalleryImages")
    suspend fun getAppgallaryImages(
        @Header("Authorization") accessToken: String,
        @Query("catalogId") catalogId: String?
    ): Response<AppGalleryNetworkResponse>

    /**
     * referralCode is URL-encoded as one path segment, so a slash in it is sent as %2F instead of
     * starting a new segment.
     */
    @GET("refer-earn/verify-referral-code/{referral}")
    suspend fun validateReferralCode(
        @Header("Authorization") accessToken: String,
        @Path("referral") referralCode: String
    ): Response<ReferralNetworkResponse>

    @POST("refer-earn/refer-user")
    suspend fun referUser(
        @Header("Authorization") accessToken: String,
        @Body referralCode: ReferralCode
    ): Response<ResponseBody>

    @GET("commodity/commodities/expect_favorite")
    suspend fun getExpectFavorite(
        @Header("Authorization") accessToken: String
    ): Response<FavoritePickerNetworkRequest>

    @HTTP(method = "DELETE", path = "commodity/favorite", hasBody = true)
    suspend fun deleteFavorite(
        @Header("Authorization") accessToken: String,
        @Body addFavoriteNetworkRequest: DeleteFavoriteNetworkRequest
    ): Response<ResponseBody>

    @GET("bank_account/bank_accounts")
    suspend fun getBankAccountList(
        @Header("Authorization") accessToken: String,
        @Query("businessId") businessId: String
    ): Response<BankAccountListNetworkResponse>

    /**
     * The body is the domain-layer AccountDetailsRequest rather than a network model, so changes
     * to its fields change what the converter sends.
     */
    @POST("bank_account/add")
    suspend fun addBankAccountDetails(
        @Header("Authorization") accessToken: String,
        @Body request: AccountDetailsRequest
    ): Response<AccountDetailsNetworkResponse>

    @DELETE("bank_account/remove/{bankId}")
    suspend fun deleteBankAccount(
        @Header("Authorization") accessToken: String,
        @Path("bankId") bankId: String
    ): Response<DeleteBankAccountNetworkResponse>

    /**
     * All three query values are non-null Strings, so each one is always present in the query.
     */
    @GET("business/all_business")
    suspend fun getAllBusiness(
        @Header("Authorization") accessToken: String,
        @Query("searchValue") searchValue: String,
        @Query("filterBy") filterBy: String,
        @Query("sortBy") sortBy: String
    ): Response<MyBusinessesListNetworkResponse>

    @GET("business/address_fetch")
    suspend fun addressList(@Header("Authorization") accessToken: String): Response<AddressResponse>

    /**
     * addAddress and updateAddress both send an Address body with PUT and decode
     * AddAddressNetworkResponse. deleteAddress also decodes that model but takes only a path id.
     */
    @PUT("business/add_address_user")
    suspend fun addAddress(
        @Header("Authorization") accessToken: String,
        @Body adress: Address
    ): Response<AddAddressNetworkResponse>

    @PUT("business/update_address_user/")
    suspend fun updateAddress(
        @Header("Authorization") accessToken: String,
        @Body adress: Address
    ): Response<AddAddressNetworkResponse>

    @PUT("business/delete_address/{id}")
    suspend fun deleteAddress(
        @Header("Authorization") accessToken: String,
        @Path("id") adressId: String
    ): Response<AddAddressNetworkResponse>

    @GET("subscription/active_plan_count/{id}")
    suspend fun getSubscriptionCount(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): Response<SubscriptionCountNetworkResponse>

    /**
     * pageNo is sent under the name pageNumber. All four arguments are non-null, so every request
     * carries the page, count and businessId.
     */
    @GET("subscription/payment_subscription_list")
    suspend fun getSubscriptionHistory(
        @Header("Authorization") accessToken: String,
        @Query("pageNumber") pageNo: Int,
        @Query("count") count: Int,
        @Query("businessId") businessId: String
    ): Response<SubscriptionHistoryNetworkResponse>

    @GET("help-and-support/get-details")
    suspend fun getFAQDetails(
        @Header("Authorization") accessToken: String
    ): Response<FaqDetailsNetwork>

    /**
     * Returns a typed GetOrderIdNetworkResponse, while createTransaction below keeps its reply as
     * a buffered raw body.
     */
    @POST("payments/create_order_id")
    suspend fun getOrderId(
        @Header("Authorization") accessToken: String,
        @Body getOrderIdNetworkRequest: GetOrderIdNetworkRequest
    ): Response<GetOrderIdNetworkResponse>

    @POST("payments/create_transaction")
    suspend fun createTransaction(
        @Header("Authorization") accessToken: String,
        @Body createTransactionNetworkRequest: CreateTransactionNetworkRequest
    ): Response<ResponseBody>

    @GET("user/get-verified/{id}")
    suspend fun getUserVerificationStatus(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): Response<BusinessVerificationNetworkResponse>

    @PUT("profile/business_unit/change")
    suspend fun changeBusinessUnits(
        @Header("Authorization") accessToken: String,
        @Body request: ChangeBusinessUnitRequest
    ): Response<ChangeBusinessUnitResponse>

    @POST("wallet/wallet-subscribe")
    suspend fun subscribeToWallet(
        @Header("Authorization") accessToken: String,
        @Body request: WalletSubscribeRequest
    ): Response<WalletCardInformationNetworkResponse>

    /**
     * The Double is written with its Kotlin string form, so 500.0 becomes
     * minimumTransactionAmount=500.0 and never an integer form such as 500.
     */
    @GET("coupon/coupons")
    suspend fun getCouponsList(
        @Header("Authorization") accessToken: String,
        @Query("minimumTransactionAmount") minimumTransactionAmount: Double
    ): Response<CouponRespose>

    @GET("bank_account/listing/default/bank_accounts")
    suspend fun getBankAccounts(
        @Header("Authorization") accessToken: String
    ): Response<AccountDetailResponse>

    @POST("listing_neft_transaction/create_neft_transaction")
    suspend fun createNeftTransaction(
        @Header("Authorization") accessToken: String,
        @Query("invoiceId") invoiceId: String,
        @Query("paymentType") paymentType: String,
        @Query("transactionDate") transactionDate: String,
        @Query("paymentFor") paymentFor: String,
        @Query("transactionReferenceNumber") transactionReferenceNumber: String,
        @Query("reciptUrl") reciptUrl: String,
        @Query("businessId") businessId: String,
        @Query("toBankAccountId") toBankAccountId: String,
    ): Response<NeftTransactionRespose>

    @PUT("user/deactivate_account")
    suspend fun deactivateUser(
        @Header("Authorization") accessToken: String,
    ): Response<DeactivateUser>

    /**
     * A null contact drops the mobile parameter entirely, leaving a bare GET with only the header.
     */
    @GET("profile/member/re_invite")
    suspend fun reInvite(
        @Header("Authorization") accessToken: String,
        @Query("mobile") contact: String?
    ): Response<ResponseBody>

    /**
     * POST with only the header and no body; the reply is kept as a buffered raw body.
     */
    @POST("user/logout")
    suspend fun logoutUser(
        @Header("Authorization") accessToken: String,
    ): Response<ResponseBody>

    /**
     * Sends the upload as a converter-serialized ImageUploadRequest body, unlike the two multipart
     * methods below.
     */
    @POST("upload")
    suspend fun uploadImage(
        @Header("Authorization") accessToken: String,
        @Body imageUploadRequest: ImageUploadRequest
    ): Response<ImageUploadResponse>

    @POST("profile/manager/all")
    suspend fun getManagers(
        @Header("Authorization") accessToken: String,
        @Body getManagersNetworkRequest: GetManagersNetworkRequest
    ): Response<GetManagersListResponse>

    @Multipart
    @POST("upload/file")
    suspend fun uploadFilePublic(
        @Header("Authorization") accessToken: String,
        @Part file: MultipartBody.Part
    ): Response<FileUploadPublicNetworkResponse>

    @Multipart
    @POST("upload/private/file")
    suspend fun uploadFilePrivate(
        @Header("Authorization") accessToken: String,
        @Part file: MultipartBody.Part
    ): Response<FileUploadPrivateNetworkResponse>

    /**
     * Sends the OtpVerifyNetworkRequest body used by verifyOtp, but with a token header, and
     * decodes OtpVerificationBusinessResponse instead of OtpVerificationResponse.
     */
    @POST("auth/verifyUser_Otp_verify")
    suspend fun validateNewNumber(
        @Header("Authorization") accessToken: String,
        @Body otpVerifyNetworkRequest: OtpVerifyNetworkRequest
    ): Response<OtpVerificationBusinessResponse>


}
