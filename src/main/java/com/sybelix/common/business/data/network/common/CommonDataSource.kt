/*
 * Declares the network calls behind the common features: uploads, feedback, referral, coupons,
 * NEFT, FAQ, notifications and more. Every call returns a Flow<ViewState>, so its results arrive
 * only when that flow is collected.
 */
package com.sybelix.common.business.data.network.common

import app.result.ViewState
import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The calls CommonRepository makes (CommonNetworkDataSourceImpl implements them).
 */
interface CommonDataSource {
    fun uploadFilePublic(token: String, file: MultipartBody.Part): Flow<ViewState>
    fun uploadFilePrivate(token: String, file: MultipartBody.Part): Flow<ViewState>
    fun uploadFeedback(token: String, feedbackRequest: RatingFeedbackRequest): Flow<ViewState>
    fun validateReferralCode(token: String, referralCode: String): Flow<ViewState>
    /**
     * Unlike the other calls, this one takes the user id before the token. Both are Strings, so
     * swapped arguments still compile.
     */
    fun getUserVerificationStatus(userId: String, token: String): Flow<ViewState>
    fun logoutUser(token: String): Flow<ViewState>
    fun getDeleteList(token: String, userId: String): Flow<ViewState>
    fun getCouponsList(token: String, locationId: Double): Flow<ViewState>
    /**
     * All the NEFT details, including the amount, are passed as Strings.
     */
    fun createNeftTransaction(
        token: String, orderId: String, accountNumber: String, ifsc: String, bankName: String,
        beneficiaryName: String, amount: String, purpose: String, remark: String
    ): Flow<ViewState>
    fun getBankAccounts(token: String): Flow<ViewState>
    fun canShowForceUpdate(token: String): Flow<ViewState>
    fun switchLanguage(token: String, language: String): Flow<ViewState>
    fun getFAQ(token: String, queType: String): Flow<ViewState>
    fun getFAQDetails(token: String): Flow<ViewState>
    fun notificationMarkAsRead(token: String, id: String): Flow<ViewState>
    /**
     * userId and module may be null; page selects which page of notifications is returned.
     */
    fun getNotificationList(token: String, page: Int, userId: String?, module: String?, status: String): Flow<ViewState>
}
