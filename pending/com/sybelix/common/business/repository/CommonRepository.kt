package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.common.CommonDataSource
import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody.Part as h0_2

/**
 * Thin layer over CommonDataSource. Each call is a cold flow, so no request starts until it is
 * collected, and each new collection starts it again. Every method returns Flow<Any>, so callers
 * must type-check what they receive.
 */
class CommonRepository(
    private val commonNetworkDataSource: CommonDataSource
) {

    /**
     * Unlike the other calls, this one forwards each upstream value through channelFlow as is,
     * with no unwrapping. Collectors get whatever the data source emits, not a ResultWrapper built
     * here.
     */
    fun canShowForceUpdate(version: String): Flow<Any> {
        return channelFlow {
            commonNetworkDataSource.canShowForceUpdate(version).collect {
                send(it)
            }
        }
    }

    /**
     * The arguments are passed to the data source in exactly this order. Several are Strings, so
     * swapping two of them still compiles but sends the wrong fields.
     */
    fun createNeftTransaction(
        token: String, invoiceId: String, paymentType: String, transactionDate: String,
        paymentFor: String, transactionReferenceNumber: String, reciptUrl: String, businessId: String,
        toBankAccountId: String
    ): Flow<Any> = flow {
        commonNetworkDataSource.createNeftTransaction(
            token,
            invoiceId,
            paymentType,
            transactionDate,
            paymentFor,
            transactionReferenceNumber,
            reciptUrl,
            businessId,
            toBankAccountId
        ).collect {
            // On success only the payload's data is re-wrapped, so collectors never see the
            // RemoteResponse envelope. On failure the received Failure is itself wrapped in a new
            // Failure, so collectors unwrap one extra level to reach the original error. The same
            // two-branch mapping repeats in every method below.
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<CreateNeftTransactionResponse>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun getBankAccounts(
        token: String
    ): Flow<Any> = flow {
        commonNetworkDataSource.getBankAccounts(
            token
        ).collect {
            // Generic type arguments are erased at runtime, so this cast only checks for
            // RemoteResponse. A data payload of some other type is not caught here and fails
            // later, where the collector uses it as BankAccountsList.
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<BankAccountsList>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * minimumTransactionAmount is forwarded unchanged. No range or sign check happens here.
     */
    fun getCouponsList(
        token: String,
        minimumTransactionAmount: Double
    ): Flow<Any> = flow {
        commonNetworkDataSource.getCouponsList(
            token,
            minimumTransactionAmount
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<CouponsListData>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun getDeleteList(
        token: String,
        id: String,
    ): Flow<Any> = flow {
        commonNetworkDataSource.getDeleteList(
            token,
            id
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<DeleteData>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun getFAQ(language: String, type: String): Flow<Any> = flow {
        commonNetworkDataSource.getFAQ(
            language,
            type
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<FAQResponse>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun getFAQDetails(token: String): Flow<Any> = flow {
        commonNetworkDataSource.getFAQDetails(
            token
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<FaqDetails>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * sortOrder and the filter strings are forwarded unchanged. Their accepted values are decided
     * by the data source or server, not here.
     */
    fun getNotificationList(
        token: String,
        sortOrder: Int,
        filterByBusiness: String,
        filterByReadStatus: String,
        sortBy: String
    ): Flow<Any> = flow {
        commonNetworkDataSource.getNotificationList(
            token,
            sortOrder,
            filterByBusiness,
            filterByReadStatus,
            sortBy
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<NotificationData>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun getUserVerificationStatus(token: String, id: String): Flow<Any> =
        flow {
            commonNetworkDataSource.getUserVerificationStatus(
                token,
                id
            ).collect {
                when (it) {
                    is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<UserVerificationData>).let { remoteResponse ->
                        remoteResponse.data
                    }))

                    is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
                }
            }
        }

    /**
     * The response is read as RemoteResponse<Any>, so the emitted success value is whatever data
     * the server returns, and it may be null.
     */
    fun logoutUser(token: String): Flow<Any> = flow {
        commonNetworkDataSource.logoutUser(token).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<Any>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * Payload type is Any, as in logoutUser. Only success or failure carries meaning for the
     * caller.
     */
    fun notificationMarkAsRead(token: String, uniqueId: String): Flow<Any> = flow {
        commonNetworkDataSource.notificationMarkAsRead(
            token,
            uniqueId
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<Any>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    fun switchLanguage(token: String, language: String): Flow<Any> = flow {
        commonNetworkDataSource.switchLanguage(
            token,
            language
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<Any>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * The request object goes to the data source unchanged. Any validation of its fields happens
     * downstream.
     */
    fun uploadFeedback(token: String, file: RatingFeedbackRequest): Flow<Any> =
        flow {
            commonNetworkDataSource.uploadFeedback(
                token,
                file
            ).collect {
                when (it) {
                    is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<Any>).let { remoteResponse ->
                        remoteResponse.data
                    }))

                    is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
                }
            }
        }

    /**
     * Same mapping as uploadFilePublic. Only the data source call and the response type differ.
     */
    fun uploadFilePrivate(
        token: String,
        file: h0_2
    ): Flow<Any> = flow {
        commonNetworkDataSource.uploadFilePrivate(
            token,
            file
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<UploadFilePrivateResponse>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * The file part is passed through untouched. Building it, including its media type, is the
     * caller's job.
     */
    fun uploadFilePublic(
        token: String,
        file: h0_2
    ): Flow<Any> = flow {
        commonNetworkDataSource.uploadFilePublic(
            token,
            file
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<UploadFilePublicResponse>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

    /**
     * An invalid referral code may still arrive as a success whose data reports the outcome. This
     * method does not turn it into a Failure.
     */
    fun validateReferralCode(
        token: String,
        referralCode: String
    ): Flow<Any> = flow {
        commonNetworkDataSource.validateReferralCode(
            token,
            referralCode
        ).collect {
            when (it) {
                is ResultWrapper.Successful<*> -> emit(ResultWrapper.Successful((it.result as RemoteResponse<ValidateReferralCodeResponse>).let { remoteResponse ->
                    remoteResponse.data
                }))

                is ResultWrapper.Failure -> emit(ResultWrapper.Failure(it))
            }
        }
    }

}
