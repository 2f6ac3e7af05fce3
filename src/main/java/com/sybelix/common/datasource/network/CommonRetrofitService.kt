/*
 * Declares the calls the data layer makes to the common backend, one method per action, with
 * tokens, IDs and request models passed as plain arguments. Each method returns a Flow of
 * ViewState, except the members and subscription history lists, which return a Flow of
 * PagingData<Any>. Most methods take a token first. The OTP generation, OTP verification, country
 * list, IFSC lookup and force-update methods take no token, so they can be called before one
 * exists. The two file-upload methods are suspend functions, so unlike the rest they must be
 * called from a coroutine to get their flow, which is then collected like the others.
 */
package com.sybelix.common.datasource.network

import androidx.paging.PagingData
import app.result.ViewState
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
import com.sybelix.common.datasource.network.models.razorpayPayment.CreateTransactionNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkRequest
import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkRequest
import com.sybelix.common.datasource.network.models.termsandcondition.UpdateTermsAndConditionsNetworkRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import com.sybelix.common.datasource.network.models.wallet.WalletSubscribeRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The common endpoints as the data sources call them: each call is a cold flow of loading, success
 * and error states (the members and subscription history lists are paged). CommonRetrofitServiceImpl
 * serves them through CommonWebServices.
 */
interface CommonRetrofitService {
    /**
     * Takes only the mobile number and no token, like generateBusinessOtp, so both can be called
     * before the user is signed in.
     */
    fun generateOtp(mobileNumber: String): Flow<ViewState>

    fun changeBusinessUnit(token: String, request: ChangeBusinessUnitRequest): Flow<ViewState>

    fun inviteMember(token: String, request: InviteMemberRequest): Flow<ViewState>

    fun addressList(token: String): Flow<ViewState>

    fun cancelInvite(token: String, id: String): Flow<ViewState>

    fun getPanVerified(authToken: String, networkRequest: SoltaTecNetworkRequest): Flow<ViewState>

    /**
     * The member ID travels as its own argument, separate from the request model that carries the
     * new state.
     */
    fun activateDeactivateMember(authToken: String, memberId: String, activateDeactivateMemberRequest: ActivateDeactivateMemberRequest): Flow<ViewState>

    fun getDeleteList(authToken: String, type: String): Flow<ViewState>

    fun razorPayCreateTransaction(token: String, request: CreateTransactionNetworkRequest): Flow<ViewState>

    fun getSubscriptionCount(authToken: String, businessId: String): Flow<ViewState>

    /**
     * Items arrive as Any, so the compiler checks nothing and each consumer must cast to the model
     * it expects. Type may be null, while search and status are required strings, so a caller with
     * no filter passes an empty value rather than null.
     */
    fun getMembers(token: String, type: String?, businessId: String, search: String, status: String): Flow<PagingData<Any>>

    /**
     * The parameter is a concrete ArrayList, so a caller holding a read-only List must copy it
     * into an ArrayList first.
     */
    fun updateFavorite(authToken: String, items: ArrayList<String>): Flow<ViewState>

    fun updateTermsAndCondition(authToken: String, request: UpdateTermsAndConditionsNetworkRequest): Flow<ViewState>

    /**
     * Takes the same OtpVerifyNetworkRequest as verifyOtp and updateNumber. Only the method
     * chosen, and whether a token is passed, tells these three actions apart.
     */
    fun validateNewNumber(authToken: String, networkRequest: OtpVerifyNetworkRequest): Flow<ViewState>

    fun getAppGalleryImages(token: String, type: String): Flow<ViewState>

    fun getManagers(authToken: String, getManagersRequest: GetManagersNetworkRequest): Flow<ViewState>

    fun switchLanguage(token: String, language: String): Flow<ViewState>

    /**
     * Uses the same request type as addNewAddress, so choosing this method rather than the payload
     * type is what makes the call an edit rather than an add.
     */
    fun updateAddress(authToken: String, addNewAddressNetworkRequest: AddNewAddressNetworkRequest): Flow<ViewState>

    /**
     * Differs from verifiedAadhaar by one letter in its name and by its request type. Check both
     * when wiring a call.
     */
    fun verifyAadhaar(authToken: String, networkRequest: VerifyAadhaarNetworkRequest): Flow<ViewState>

    fun getAllBusinessUnits(authToken: String, businessId: String): Flow<ViewState>

    /**
     * Paged like getMembers, with untyped Any items that consumers must cast.
     */
    fun getSubscriptionHistory(authToken: String, businessId: String): Flow<PagingData<Any>>

    fun getFavoriteCommodities(authToken: String): Flow<ViewState>

    /**
     * Sends the OTP request without any token, unlike validateNewNumber and updateNumber.
     */
    fun verifyOtp(networkRequest: OtpVerifyNetworkRequest): Flow<ViewState>

    fun getVariantQcParams(token: String, variantId: String): Flow<ViewState>

    fun uploadImageFile(authToken: String, imageRequest: ImageUploadRequest): Flow<ViewState>

    fun getMyBusinesses(authToken: String, userId: String, type: String, status: String): Flow<ViewState>

    /**
     * The offset is an Int supplied by the caller, so any paging through notifications is done by
     * whoever calls this method. BusinessId and type may be null, but status may not.
     */
    fun getNotificationList(authToken: String, offSet: Int, businessId: String?, type: String?, status: String): Flow<ViewState>

    fun uploadFeedback(authToken: String, networkRequest: FeedbackRequest): Flow<ViewState>

    fun approveRejectMember(authToken: String, id: String, request: ApproveRejectMemberRequest): Flow<ViewState>

    fun getTermsAndCondition(authToken: String, userId: String): Flow<ViewState>

    fun getExpectFavorite(authToken: String): Flow<ViewState>

    fun getCompanyDetailsGstIn(authToken: String, gsTinVerifyNetworkRequest: GSTInVerifyNetworkRequest): Flow<ViewState>

    fun addNewAddress(authToken: String, addNewAddressNetworkRequest: AddNewAddressNetworkRequest): Flow<ViewState>

    fun deleteBankAccount(authToken: String, bankAccountId: String): Flow<ViewState>

    fun validateReferralCode(token: String, code: String): Flow<ViewState>

    fun getCountryList(): Flow<ViewState>

    fun generateBusinessOtp(mobileNumber: String): Flow<ViewState>

    fun getBankAccounts(token: String): Flow<ViewState>

    fun getOrderId(token: String, networkRequest: GetOrderIdNetworkRequest): Flow<ViewState>

    fun reInvite(token: String, mobile: String): Flow<ViewState>

    fun updateUser(authToken: String, userProfile: UserNetworkRequest): Flow<ViewState>

    fun getUserVerificationStatus(token: String, id: String): Flow<ViewState>

    fun getCommodities(authToken: String, enabled: Boolean): Flow<ViewState>

    fun getFAQ(authToken: String, type: String): Flow<ViewState>

    fun notificationMarkAsRead(authToken: String, notificationId: String): Flow<ViewState>

    fun fetchIfscDetails(ifscCode: String): Flow<ViewState>

    /**
     * The amount is a Double, so the caller must pass the value with any fractional part included.
     */
    fun getCouponsList(authToken: String, amount: Double): Flow<ViewState>

    fun getAllBankAccountList(token: String, businessId: String): Flow<ViewState>

    /**
     * Takes nine positional String arguments. The compiler will not catch two values swapped, for
     * example the transaction date and the reference number, so callers should use named
     * arguments.
     */
    fun createNeftTransaction(token: String, invoiceId: String, paymentType: String, transactionDate: String, paymentFor: String, transactionReferenceNumber: String, reciptUrl: String, businessId: String, toBankAccountId: String): Flow<ViewState>

    fun deactivateUser(authToken: String): Flow<ViewState>

    fun verifiedAadhaar(authToken: String, networkRequest: VerifiedAadhaarNetworkRequest): Flow<ViewState>

    fun updateRefer(token: String, code: String): Flow<ViewState>

    fun deleteFavorite(authToken: String, id: String): Flow<ViewState>

    fun logoutUser(authToken: String): Flow<ViewState>

    fun getMemberDetails(token: String, id: String): Flow<ViewState>

    /**
     * The only input is the app version string, and no token is taken.
     */
    fun canShowForceUpdate(appVersion: String): Flow<ViewState>

    fun updateNumber(token: String, networkRequest: OtpVerifyNetworkRequest): Flow<ViewState>

    fun getUser(authToken: String): Flow<ViewState>

    fun deleteAddress(authToken: String, id: String): Flow<ViewState>

    fun getFAQDetails(authToken: String): Flow<ViewState>

    fun checkMobileNumber(authToken: String, mobileNumber: String): Flow<ViewState>

    fun subscribeToWallet(authToken: String, walletSubscribeRequest: WalletSubscribeRequest): Flow<ViewState>

    /**
     * A suspend function that returns a Flow: the caller must be inside a coroutine to obtain it,
     * then must still collect it for the result.
     */
    suspend fun uploadFilePrivate(token: String, file: MultipartBody.Part): Flow<ViewState>

    /**
     * Same shape as uploadFilePrivate. Which of the two is called decides the destination.
     */
    suspend fun uploadFilePublic(token: String, file: MultipartBody.Part): Flow<ViewState>

    fun addBankAccountDetails(authToken: String, addBankAccountRequest: AccountDetailsRequest): Flow<ViewState>
}
