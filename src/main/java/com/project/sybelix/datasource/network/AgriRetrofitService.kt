/*
 * Declares the app's suspend network operations, each taking an auth token plus identifiers or a
 * request model and returning a Flow. The Flow is star-projected, so the interface fixes no
 * element type and a caller must check or cast what it collects. Nothing here keeps the token
 * between calls, so every call must be given it. Business-scoped operations take a businessId
 * string alongside the token.
 */
package com.project.sybelix.datasource.network

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.project.sybelix.datasource.network.models.AdListing.AdListingNetworkRequest
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import com.project.sybelix.datasource.network.models.topupInvoice.request.TopupInvoiceRequest
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.walletSubscribe.WalletSubscribeRequest
import kotlinx.coroutines.flow.Flow

interface AgriRetrofitService {

    /**
     * Cancelling takes a request model rather than a bare id, so whatever the cancellation needs
     * travels inside CancelSubscriptionRequest.
     */
    suspend fun cancelSubscription(token: String, request: CancelSubscriptionRequest): Flow<*>

    suspend fun checkRenewStatus(token: String, businessId: String): Flow<*>

    suspend fun delBusinessDelete(token: String, businessId: String): Flow<*>

    suspend fun getActiveSubscriptionPlan(token: String, businessId: String): Flow<*>

    suspend fun getAllSubscriptionPlans(token: String): Flow<*>

    suspend fun getAllTopupPlans(token: String): Flow<*>

    suspend fun getAllTopupPlansApp(token: String, businessId: String): Flow<*>

    suspend fun getBusinessDetails(token: String, businessId: String): Flow<*>

    suspend fun getInvoice(token: String, invoiceId: String): Flow<*>

    suspend fun getProfilepercentage(token: String): Flow<*>

    suspend fun getSplashScreenText(token: String): Flow<*>

    suspend fun getSubscriptionInvoice(token: String, request: SubscriptionInvoiceNetworkRequest): Flow<*>

    suspend fun getSubscriptionPlan(token: String, request: SubscriptionNetworkRequest): Flow<*>

    suspend fun getTopupInvoice(token: String, request: TopupInvoiceRequest): Flow<*>

    /**
     * Fetches one transaction by its id, whereas getTransactionsList below searches with optional
     * filters.
     */
    suspend fun getTransactionsDetails(token: String, transactionId: String): Flow<*>

    /**
     * The filters and amount may be null (left out of the query); only the token must be given.
     */
    suspend fun getTransactionsList(
        transactionId: String?,
        product: String?,
        amount: Int?,
        startDate: String?,
        endDate: String?,
        token: String
    ): Flow<*>

    /**
     * From here on the token is first again, unlike getTransactionsList, so positional calls must
     * not copy that method's order.
     */
    suspend fun getUpgradePlans(token: String, request: UpgradePlansRequest): Flow<*>

    suspend fun getWeatherDetails(token: String): Flow<*>

    suspend fun getallfeedback(token: String): Flow<*>

    suspend fun getlatestfeedback(token: String): Flow<*>

    suspend fun makeTopUp(token: String, request: TopupNetworkRequest): Flow<*>

    suspend fun onBoardBusiness(token: String, request: CreateBusinessNetworkRequest): Flow<*>

    /**
     * The only operation taking both a businessId and a request model: the id selects the business
     * and the model supplies the update.
     */
    suspend fun onUpdateBusiness(token: String, businessId: String, request: UpdateBusinessNetworkRequest): Flow<*>

    /**
     * Keyed by userId rather than businessId.
     */
    suspend fun resetToken(token: String, userId: String): Flow<*>

    suspend fun subscribeToWallet(token: String, request: WalletSubscribeRequest): Flow<*>

    /**
     * status is a plain Boolean, so this call can set only one of two states on the business.
     */
    suspend fun updateBusinessStatus(token: String, businessId: String, status: Boolean): Flow<*>

    suspend fun uploadFilePublic(token: String, request: AdListingNetworkRequest): Flow<*>

    /**
     * Image uploads use ImageUploadRequest from the shared common package, while uploadFilePublic
     * above takes an AdListingNetworkRequest.
     */
    suspend fun uploadImageFile(token: String, request: ImageUploadRequest): Flow<*>

}
