/*
 * Exposes the common network calls to callers as cold flows, each a thin wrapper over one
 * CommonDataSource method. Every function builds a flow that, only when collected, calls the
 * matching data source method with its arguments unchanged and forwards everything that flow
 * emits. The repository holds no state besides the data source, so calls need no order and each
 * collection makes a fresh data source call.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.common.CommonDataSource
import feedback.RatingFeedbackRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import app.result.ViewState

/**
 * The only dependency is the constructor-supplied data source, and nothing is cached, so sharing
 * one instance across callers adds no coupling between them.
 */
class CommonRepository(private val  commonNetworkDataSource: CommonDataSource) {

    /**
     * Unlike the other members, this uses channelFlow: items from the source are sent through a
     * channel rather than emitted directly. It also passes a fixed argument instead of one from
     * the caller. Its type is declared as Flow<ViewState>, while the other members take their
     * element type from the data source return type.
     */
    fun getCanShowForceUpdate():Flow<ViewState> = channelFlow {
        commonNetworkDataSource.canShowForceUpdate("").collect { send(it) }
    }

    fun validateReferralCode(token: String,
                             referralCode: String) = flow {
        // emitAll collects the source flow to completion inside this builder, so errors from the
        // source reach the collector unchanged. The return@flow only ends the builder after that.
        return@flow emitAll(
            commonNetworkDataSource.validateReferralCode(token,referralCode)
        )
    }

    // Logout User

    fun logoutUser(token: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.logoutUser(token)
        )
    }

    // Switch Language

    fun switchLanguage(token: String, language: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.switchLanguage(token,language)
        )
    }

    //get  Account Deletion list
    fun getDeleteList(token: String, language: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getDeleteList(token, language)
        )
    }

    //get FAQ Data
    fun getFAQ(token: String, language: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getFAQ(token, language)
        )
    }

    //get FAQ Data
    fun getFAQDetails(token: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getFAQDetails(token)
        )
    }

    // Get Notification List
    fun getNotificationList(token: String, page:Int, pageSize: String?, type: String?,
                            language: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getNotificationList(token,page, pageSize, type, language)
        )
    }

    // Mark Notification As Read
    fun notificationMarkAsRead(token: String, notificationId: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.notificationMarkAsRead(token, notificationId)
        )
    }

    //bank Account list
    fun getBankAccounts(token: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getBankAccounts(token)
        )
    }

    //check User verification status
    fun getUserVerificationStatus(token: String, language: String) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getUserVerificationStatus(token, language)
        )
    }

    //create Neft Transaction
    fun createNeftTransaction(
        token: String,
        accountNumber: String,
        ifscCode: String,
        beneficiaryName: String,
        amount: String,
        purpose: String,
        remarks: String,
        bankName: String, reference: String
    ) = flow {
        return@flow emitAll(
            commonNetworkDataSource.createNeftTransaction(
                token,
                accountNumber,
                ifscCode,
                beneficiaryName,
                amount,
                purpose,
                remarks, bankName, reference
            )
        )
    }

    //get coupons list
    fun getCouponsList(token: String, orderId: Double) = flow {
        return@flow emitAll(
            commonNetworkDataSource.getCouponsList(
                token, orderId
            )
        )
    }

    //upload Feedback
    fun uploadFeedback(
        token: String,
        request: RatingFeedbackRequest
    ) = flow {
        return@flow emitAll(
            commonNetworkDataSource.uploadFeedback(
                token, request
            )
        )
    }

    //upload file
    fun uploadFilePublic(
        token: String,
        fileBodyItem: MultipartBody.Part

    ) = flow {
        return@flow emitAll(
            commonNetworkDataSource.uploadFilePublic(
                token, fileBodyItem
            )
        )
    }

    /**
     * Same as uploadFilePublic. Only the data source call and the response differ.
     */
    fun uploadFilePrivate(token: String, file: MultipartBody.Part) = flow {
        // Collection works exactly as in the other wrappers: one data source call per collection,
        // with every emission forwarded.
        return@flow emitAll(commonNetworkDataSource.uploadFilePrivate(token, file))
    }
}
