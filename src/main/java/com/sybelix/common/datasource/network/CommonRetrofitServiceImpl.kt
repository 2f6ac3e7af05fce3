/*
 * Exposes each backend call of CommonRetrofitService as a Flow, mostly by handing a one-call block
 * to retrofitRunBlock together with the shared errorUtils parser. Nearly every block makes one
 * call on commonWebServices; fetchIfscDetails alone goes through razorPayWebServices. getMembers
 * and getSubscriptionHistory return Paging flows instead, and their sources receive the web
 * service, the request arguments and errorUtils. createNeftTransaction, deactivateUser and
 * deleteAddress build their flows by hand: LoadingState(true), then a ResultSuccess or
 * ResultError, with LoadingState(false) around the outcome. The class holds only its three
 * constructor dependencies and no mutable state, so its methods can be called in any order.
 */
package com.sybelix.common.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig

import app.result.ErrorParser
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger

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
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import com.sybelix.common.datasource.network.retrofit.RazorPayWebServices
import com.sybelix.common.datasource.network.models.addFavorite.AddFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.addFavorite.DeleteFavoriteNetworkRequest
import com.sybelix.common.datasource.network.models.checkMobileNumber.CheckMobileNumberNetworkRequest
import com.sybelix.common.datasource.network.models.commodities.ReferralCode
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpRequest
import com.sybelix.common.datasource.network.models.members.cancel.CancelMemberInviteRequest
import com.sybelix.common.datasource.network.models.switchLanguage.SwitchLanguageNetworkRequest
import com.sybelix.common.datasource.network.paging.SubscriptionHistoryPagingSource
import com.sybelix.common.datasource.network.paging.TeamMembersPagingSource

import okhttp3.MultipartBody

/**
 * Retrofit backed [CommonRetrofitService]; every request is exposed as a cold flow.
 */
class CommonRetrofitServiceImpl(
    val commonWebServices: CommonWebServices,
    val razorPayWebServices: RazorPayWebServices,
    val errorUtils: ErrorParser,
) : CommonRetrofitService {

    /**
     * The bare mobile number is wrapped in a GenerateOtpRequest body, and no auth token is passed
     * on this call.
     */
    override fun generateOtp(mobileNumber: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.generateOtp(GenerateOtpRequest(mobileNumber))
        }

    override fun changeBusinessUnit(
        token: String,
        request: ChangeBusinessUnitRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.changeBusinessUnits(
            token,
            request
        )
    }

    /**
     * This member does not call retrofitRunBlock here. It hands inviteMemberFlow this service
     * instance together with the token and request.
     */
    override fun inviteMember(token: String, request: InviteMemberRequest) =
        inviteMemberFlow(this, token, request)

    override fun addressList(token: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.addressList(token)
        }

    /**
     * The id is passed separately from the body. The body is always a CancelMemberInviteRequest
     * built with true, so callers have no way to send any other value through this method.
     */
    override fun cancelInvite(token: String, id: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.cancelInvite(token, id, CancelMemberInviteRequest(true))
        }

    /**
     * PAN verification goes through the soltaTec endpoint, with the request object forwarded
     * unchanged.
     */
    override fun getPanVerified(
        authToken: String,
        networkRequest: SoltaTecNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.soltaTec(
            authToken,
            networkRequest,
        )
    }

    override fun activateDeactivateMember(
        authToken: String,
        memberId: String,
        activateDeactivateMemberRequest: ActivateDeactivateMemberRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.activateDeactivateMember(
            authToken,
            memberId,
            activateDeactivateMemberRequest
        )
    }

    override fun getDeleteList(authToken: String, type: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getDeleteList(
                authToken,
                type
            )
        }

    /**
     * This call goes through commonWebServices.createTransaction, not razorPayWebServices, even
     * though the method name mentions RazorPay.
     */
    override fun razorPayCreateTransaction(
        token: String,
        request: CreateTransactionNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.createTransaction(
            token,
            request
        )
    }

    override fun getSubscriptionCount(authToken: String, businessId: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getSubscriptionCount(
                authToken,
                businessId
            )
        }

    /**
     * Returns a Pager flow instead of a single response. Pages hold 30 items, the first load is
     * also 30, placeholders are off, and at most 10000 items are kept before older pages are
     * dropped, which is about 333 pages of 30. type may be null and is forwarded as is. The
     * factory lambda builds a fresh TeamMembersPagingSource each time Paging starts a new
     * generation, such as after a refresh or invalidation, because a PagingSource cannot be reused
     * once it has been invalidated.
     */
    override fun getMembers(
        token: String,
        type: String?,
        businessId: String,
        search: String,
        status: String,
    ) = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
            maxSize = 10000
        ),
        pagingSourceFactory = {
            TeamMembersPagingSource(
                commonWebServices,
                token,
                type,
                businessId,
                search,
                status,
                errorUtils
            )
        }
    ).flow

    /**
     * The whole id list goes into one AddFavoriteNetworkRequest. An empty list is sent as is,
     * because nothing here checks its size.
     */
    override fun updateFavorite(
        authToken: String,
        items: ArrayList<String>,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.updateFavorite(
            authToken,
            AddFavoriteNetworkRequest(items)
        )
    }

    override fun updateTermsAndCondition(
        authToken: String,
        request: UpdateTermsAndConditionsNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.updateTermsAndCondition(
            authToken,
            request
        )
    }

    /**
     * Uses the same OtpVerifyNetworkRequest type as verifyOtp and updateNumber. This one sends it
     * with an auth token to validateNewNumber.
     */
    override fun validateNewNumber(
        authToken: String,
        networkRequest: OtpVerifyNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.validateNewNumber(
            authToken,
            networkRequest
        )
    }

    override fun getAppGalleryImages(token: String, type: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getAppgallaryImages(
                token,
                type
            )
        }

    override fun getManagers(
        authToken: String,
        getManagersRequest: GetManagersNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getManagers(
            authToken,
            getManagersRequest
        )
    }

    /**
     * The language string is wrapped in a SwitchLanguageNetworkRequest without any validation
     * here.
     */
    override fun switchLanguage(
        token: String,
        language: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.switchLanguage(
            token,
            SwitchLanguageNetworkRequest(language)
        )
    }

    /**
     * Only the addressDetails property of the request is forwarded, not the wrapper itself.
     * addNewAddress below does the same for the create call.
     */
    override fun updateAddress(
        authToken: String,
        addNewAddressNetworkRequest: AddNewAddressNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.updateAddress(
            authToken,
            addNewAddressNetworkRequest.addressDetails
        )
    }

    override fun verifyAadhaar(
        authToken: String,
        networkRequest: VerifyAadhaarNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.verifyAadhaar(
            authToken,
            networkRequest
        )
    }

    /**
     * Only the token and businessId vary between calls. The remaining four arguments are fixed
     * here, so callers cannot change them through this method.
     */
    override fun getAllBusinessUnits(
        authToken: String,
        businessId: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getAllBusinessUnits(
            authToken,
            businessId,
            "Active",
            "name",
            1,
            ""
        )
    }

    /**
     * Uses the same paging shape as getMembers but is capped at 5000 items, about 166 pages of 30.
     * The constructor order differs: errorUtils comes second here, whereas TeamMembersPagingSource
     * takes it last.
     */
    override fun getSubscriptionHistory(authToken: String, businessId: String) = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
            maxSize = 5000
        ),
        pagingSourceFactory = {
            SubscriptionHistoryPagingSource(
                commonWebServices,
                errorUtils,
                authToken,
                businessId
            )
        }
    ).flow

    override fun getFavoriteCommodities(authToken: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getFavoriteCommodities(authToken)
        }

    /**
     * Sends no auth token, only the verification request.
     */
    override fun verifyOtp(networkRequest: OtpVerifyNetworkRequest) =
        retrofitRunBlock(errorUtils = errorUtils) { commonWebServices.verifyOtp(networkRequest) }

    override fun getVariantQcParams(token: String, variantId: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getVariantQcParams(
                token,
                variantId
            )
        }

    override fun uploadImageFile(
        authToken: String,
        imageRequest: ImageUploadRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.uploadImage(
            authToken,
            imageRequest
        )
    }

    override fun getMyBusinesses(
        authToken: String,
        userId: String,
        type: String,
        status: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getAllBusiness(
            authToken,
            userId,
            type,
            status
        )
    }

    /**
     * offSet is passed straight through. businessId and type may be null and are forwarded without
     * defaults, while status is always required.
     */
    override fun getNotificationList(
        authToken: String,
        offSet: Int,
        businessId: String?,
        type: String?,
        status: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getNotificationList(
            authToken,
            offSet,
            businessId,
            type,
            status
        )
    }

    override fun uploadFeedback(
        authToken: String,
        networkRequest: FeedbackRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.uploadFeedback(
            authToken,
            networkRequest
        )
    }

    override fun approveRejectMember(
        authToken: String,
        id: String,
        request: ApproveRejectMemberRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.approveRejectMember(
            authToken,
            id,
            request
        )
    }

    override fun getTermsAndCondition(
        authToken: String,
        userId: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getTermsAndCondition(
            authToken,
            userId
        )
    }

    override fun getExpectFavorite(authToken: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getExpectFavorite(authToken)
        }

    override fun getCompanyDetailsGstIn(
        authToken: String,
        gsTinVerifyNetworkRequest: GSTInVerifyNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getCompanyDetailsGstIn(
            authToken,
            gsTinVerifyNetworkRequest
        )
    }

    /**
     * Like updateAddress, this unwraps the request and sends only addressDetails, here to the
     * addAddress endpoint.
     */
    override fun addNewAddress(
        authToken: String,
        addNewAddressNetworkRequest: AddNewAddressNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.addAddress(
            authToken,
            addNewAddressNetworkRequest.addressDetails
        )
    }

    override fun deleteBankAccount(
        authToken: String,
        bankAccountId: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.deleteBankAccount(
            authToken,
            bankAccountId
        )
    }

    /**
     * Sends the code as a plain string. updateRefer below wraps the same kind of code in a
     * ReferralCode body for referUser.
     */
    override fun validateReferralCode(
        token: String,
        code: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.validateReferralCode(token, code)
    }

    /**
     * Takes no arguments and sends no token.
     */
    override fun getCountryList() =
        retrofitRunBlock(errorUtils = errorUtils) { commonWebServices.getCountryList() }

    /**
     * Sends the same GenerateOtpRequest body as generateOtp, but to the generateBusinessOtp
     * endpoint.
     */
    override fun generateBusinessOtp(mobileNumber: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.generateBusinessOtp(GenerateOtpRequest(mobileNumber))
        }

    /**
     * Takes only the token. getAllBankAccountList below also takes a businessId and calls
     * getBankAccountList instead.
     */
    override fun getBankAccounts(token: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getBankAccounts(token)
        }

    override fun getOrderId(
        token: String,
        networkRequest: GetOrderIdNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getOrderId(
            token,
            networkRequest
        )
    }

    /**
     * Re-invites by mobile number, whereas cancelInvite identifies the invite by id.
     */
    override fun reInvite(token: String, mobile: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.reInvite(
                token,
                mobile
            )
        }

    override fun updateUser(
        authToken: String,
        userProfile: UserNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.updateUser(
            authToken,
            userProfile
        )
    }

    override fun getUserVerificationStatus(
        token: String,
        id: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getUserVerificationStatus(
            token, id
        )
    }

    override fun getCommodities(
        authToken: String,
        enabled: Boolean,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getCommodities(
            authToken,
            enabled
        )
    }

    override fun getFAQ(
        authToken: String,
        type: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getFAQ(
            authToken,
            type
        )
    }

    override fun notificationMarkAsRead(
        authToken: String,
        notificationId: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.notificationMarkAsRead(
            authToken,
            notificationId
        )
    }

    /**
     * The only call routed to razorPayWebServices. It takes no auth token, just the IFSC code.
     */
    override fun fetchIfscDetails(ifscCode: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            razorPayWebServices.getIfsc(ifscCode)
        }

    /**
     * The Double amount is forwarded unchanged, with no rounding or range check here.
     */
    override fun getCouponsList(
        authToken: String,
        amount: Double,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.getCouponsList(
            authToken,
            amount
        )
    }

    override fun getAllBankAccountList(token: String, businessId: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getBankAccountList(
                token,
                businessId,
            )
        }

    /**
     * Builds its flow by hand instead of using retrofitRunBlock. All nine strings go to the web
     * service positionally in this order, so reordering these parameters would still compile but
     * would swap fields in the request.
     */
    override fun createNeftTransaction(
        token: String,
        invoiceId: String,
        paymentType : String,
        transactionDate : String,
        paymentFor : String,
        transactionReferenceNumber : String,
        reciptUrl : String,
        businessId : String,
        toBankAccountId : String

    ): Flow<ViewState> = flow {
        // Loading is announced before the request, so the collector can show progress while the
        // call runs.
        emit(LoadingState(true))
        try {
            // The call suspends inside the flow builder. It runs only when the flow is collected,
            // and any exception it throws lands in the catch below.
            val response =
                commonWebServices.createNeftTransaction(token,invoiceId,paymentType, transactionDate, paymentFor, transactionReferenceNumber,
                    reciptUrl, businessId, toBankAccountId)

            // Success is judged on the raw OkHttp response status, which means a code from 200 to
            // 299.
            if (response.raw().isSuccessful) {
                (response.body().toString());
                // The result is emitted before LoadingState(false), so collectors see the data
                // first and the end of loading second. A null body throws here, and the catch
                // below handles it like any other exception.
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                // A non-2xx response is turned into a parsed error by errorUtils. Only its first
                // message entry is used: a message with two entries yields a ResultError that
                // carries just the first one.
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    // An empty message list falls back to this fixed text instead of indexing into
                    // it.
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            // The catch path closes loading before emitting the error, the reverse of the order
            // above. Collectors that treat LoadingState(false) as the last item must still expect
            // one more item here.
            emit(LoadingState(false))
            emit(
                ResultError(
                    CancellationException(
                        CommonUtils.getErrorMessage(
                            exception
                        )
                    )
                )
            )
        }
    }

    /**
     * Has the same hand-built shape as createNeftTransaction, with a Logger call first. The catch
     * block differs: it prints the stack trace and emits a ResultError only when CommonUtils gives
     * a non-empty message for the exception.
     */
    override fun deactivateUser(
        authToken: String
    ): Flow<ViewState> = flow {
        Logger.logger().log()
        emit(LoadingState(true))
        try {
            val response =
                commonWebServices.deactivateUser(authToken)

            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))
            // When that message is empty, the flow ends after LoadingState(false) with neither a
            // result nor an error item.
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(
                    ResultError(
                        CancellationException(
                            CommonUtils.getErrorMessage(
                                exception
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * This is a separate call from verifyAadhaar, with its own VerifiedAadhaarNetworkRequest type,
     * sent to the verifiedAadhaar endpoint.
     */
    override fun verifiedAadhaar(
        authToken: String,
        networkRequest: VerifiedAadhaarNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.verifiedAadhaar(
            authToken,
            networkRequest
        )
    }

    override fun updateRefer(
        token: String,
        code: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.referUser(
            token, ReferralCode(code)
        )
    }

    /**
     * A single id is wrapped in DeleteFavoriteNetworkRequest, while updateFavorite above takes a
     * whole list.
     */
    override fun deleteFavorite(authToken: String, id: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.deleteFavorite(
                authToken,
                DeleteFavoriteNetworkRequest(id)
            )
        }

    override fun logoutUser(authToken: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.logoutUser(authToken)
        }

    /**
     * Maps to the getMemberProfile endpoint, passing both the token and the member id.
     */
    override fun getMemberDetails(token: String, id: String) =
        retrofitRunBlock(errorUtils = errorUtils) { commonWebServices.getMemberProfile(token, id) }

    /**
     * Sends only the app version string, with no auth token.
     */
    override fun canShowForceUpdate(appVersion: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.canShowForceUpdate(appVersion)
        }

    override fun updateNumber(
        token: String,
        networkRequest: OtpVerifyNetworkRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.updateNumber(
            token,
            networkRequest
        )
    }

    override fun getUser(authToken: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getUserDetails(authToken)
        }

    /**
     * Unlike most members, this and uploadFilePublic are suspend functions, so callers must invoke
     * them from a coroutine. The multipart part is passed through unchanged.
     */
    override suspend fun uploadFilePrivate(token: String, file: MultipartBody.Part) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.uploadFilePrivate(token, file)
    }

    override suspend fun uploadFilePublic(token: String, file: MultipartBody.Part) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.uploadFilePublic(token, file)
    }

    /**
     * LoadingState(true) is emitted inside the try here, unlike the other two hand-built flows.
     * The success path, the error path and the empty-message handling in the catch all match
     * deactivateUser.
     */
    override fun deleteAddress(
        authToken: String,
        id: String
    ): Flow<ViewState> = flow {
        try {
            emit(LoadingState(true))
            val response =
                commonWebServices.deleteAddress(authToken,id)

            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                // As in the other hand-built flows, only the first entry of the parsed message is
                // surfaced, and an empty list falls back to the fixed text.
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(
                        ResultError(
                            CancellationException(error.message[0])
                        )
                    )
                } else {
                    emit(
                        ResultError(
                            CancellationException("Something went wrong")
                        )
                    )
                }
                emit(LoadingState(false))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(
                    ResultError(
                        CancellationException(
                            CommonUtils.getErrorMessage(
                                exception
                            )
                        )
                    )
                )
            }
        }
    }

    override fun getFAQDetails(authToken: String) =
        retrofitRunBlock(errorUtils = errorUtils) {
            commonWebServices.getFAQDetails(authToken)
        }

    /**
     * The number is wrapped in a CheckMobileNumberNetworkRequest and sent with the auth token.
     */
    override fun checkMobileNumber(
        authToken: String,
        mobileNumber: String,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.checkMobileNumber(
            authToken,
            CheckMobileNumberNetworkRequest(mobileNumber)
        )
    }

    override fun subscribeToWallet(
        authToken: String,
        walletSubscribeRequest: WalletSubscribeRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.subscribeToWallet(
            authToken,
            walletSubscribeRequest
        )
    }

    /**
     * The body is the domain-model AccountDetailsRequest from the business layer, passed directly.
     * The other request bodies in this class come from the network models package.
     */
    override fun addBankAccountDetails(
        authToken: String,
        addBankAccountRequest: AccountDetailsRequest,
    ) = retrofitRunBlock(errorUtils = errorUtils) {
        commonWebServices.addBankAccountDetails(
            authToken,
            addBankAccountRequest
        )
    }
}
