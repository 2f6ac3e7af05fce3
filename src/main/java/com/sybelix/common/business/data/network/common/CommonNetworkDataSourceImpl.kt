package com.sybelix.common.business.data.network.common

import app.mapper2.EntityMapper
import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.FileUploadMapper
import okhttp3.MultipartBody

/**
 * Network calls each return a Flow of ViewState. Each call is only made when the returned flow is
 * collected, and collecting it again makes the request again. The bodies stand in this folder's
 * FlowCollector extensions (UploadFilePublic.kt, LogoutUser.kt, ...), each with its result mapper.
 */
class CommonNetworkDataSourceImpl(
    val retrofitService: CommonRetrofitService,
    val referralMapper: FileUploadMapper,
    val userMapper: CommonNetworkMappers,
    val commodityMapper: CommonNetworkMappers,
    val errorMapper: EntityMapper,
    val responseMapper: EntityMapper,
    val otpMapper: CommonNetworkMappers,
    val notificationMapper: EntityMapper,
    val profileMapper: EntityMapper,
    val verificationMapper: CommonNetworkMappers,
    val cancelReasonMapper: EntityMapper
) : CommonDataSource {
    override fun uploadFilePublic(token: String, file: MultipartBody.Part): Flow<ViewState> =
        flow { uploadFilePublic(this@CommonNetworkDataSourceImpl, token, file) }

    override fun uploadFilePrivate(token: String, file: MultipartBody.Part): Flow<ViewState> =
        flow { uploadFilePrivate(this@CommonNetworkDataSourceImpl, token, file) }

    override fun uploadFeedback(token: String, feedbackRequest: RatingFeedbackRequest): Flow<ViewState> =
        flow { uploadFeedback(this@CommonNetworkDataSourceImpl, token, feedbackRequest) }

    override fun validateReferralCode(token: String, referralCode: String): Flow<ViewState> =
        flow { validateReferralCode(this@CommonNetworkDataSourceImpl, token, referralCode) }

    /**
     * CommonRepository passes the token first and the user id second, so the first parameter
     * (named userId) holds the token; both go to the service in that order.
     */
    override fun getUserVerificationStatus(userId: String, token: String): Flow<ViewState> =
        flow { getUserVerificationStatus(this@CommonNetworkDataSourceImpl, userId, token) }

    override fun logoutUser(token: String): Flow<ViewState> =
        flow { logoutUser(this@CommonNetworkDataSourceImpl, token) }

    override fun getDeleteList(token: String, userId: String): Flow<ViewState> =
        flow { getDeleteList(this@CommonNetworkDataSourceImpl, token, userId) }

    override fun getCouponsList(token: String, locationId: Double): Flow<ViewState> =
        flow { getCouponsList(this@CommonNetworkDataSourceImpl, token, locationId) }

    /**
     * The nine strings go to the service in the order CommonRepository passes them (the RTGS
     * payment screen's invoice id, payment type, date, purpose, reference, receipt url, business
     * and bank account).
     */
    override fun createNeftTransaction(
        token: String,
        orderId: String,
        accountNumber: String,
        ifsc: String,
        bankName: String,
        beneficiaryName: String,
        amount: String,
        purpose: String,
        remark: String
    ): Flow<ViewState> = flow {
        createNeftTransaction(
            this@CommonNetworkDataSourceImpl, token, orderId, accountNumber, ifsc, bankName,
            beneficiaryName, amount, purpose, remark
        )
    }

    override fun getBankAccounts(token: String): Flow<ViewState> =
        flow { getBankAccounts(this@CommonNetworkDataSourceImpl, token) }

    /** The app version (CommonRepository sends ""); the reply reaches the screens unmapped. */
    override fun canShowForceUpdate(token: String): Flow<ViewState> =
        flow { retrofitService.canShowForceUpdate(token).collect(this) }

    override fun switchLanguage(token: String, language: String): Flow<ViewState> =
        flow { switchLanguage(this@CommonNetworkDataSourceImpl, token, language) }

    override fun getFAQ(token: String, queType: String): Flow<ViewState> =
        flow { getFAQ(this@CommonNetworkDataSourceImpl, token, queType) }

    override fun getFAQDetails(token: String): Flow<ViewState> =
        flow { getFAQDetails(this@CommonNetworkDataSourceImpl, token) }

    override fun notificationMarkAsRead(token: String, id: String): Flow<ViewState> =
        flow { notificationMarkAsRead(this@CommonNetworkDataSourceImpl, token, id) }

    override fun getNotificationList(
        token: String,
        page: Int,
        userId: String?,
        module: String?,
        status: String
    ): Flow<ViewState> = flow {
        getNotificationList(this@CommonNetworkDataSourceImpl, token, page, userId, module, status)
    }
}
