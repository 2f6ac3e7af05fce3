/*
 * Turns the pay screen's requests into subscription repository calls. The public methods build a
 * UserSubscriptionPlan and pass it to setStateEvent, which reads the stored access token and
 * starts the matching repository flow. Invoice results land in subscriberDataState and plan
 * results in userDataState. One-shot instructions (default address, business details, activate
 * business) go through taskEventChannel. subscribeInvoice settles the price and business id before
 * any call, so an inactive business ends the request with an event rather than a state.
 */
package com.project.sybelix.ui.subscriptions.paysubscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.subscription.SubscribedPlan
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.BillingAddress
import com.project.sybelix.business.domain.model.subscriptionInvoice.request.SubscriptionInvoiceRequestModel
import com.project.sybelix.business.domain.model.subscriptionInvoice.response.SubscriptionInvoiceModel
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Pay screen of a subscription plan: builds the plan's invoice (which the screen then pays through
 * the gateway), spends wallet points, and reports the business and address the invoice goes to.
 * The business id is chosen as on the top-up pay screen.
 */
class PaySubscriptionViewModel(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Each event is received once, by one collector. send suspends until the screen takes the
     * event, so an event sent while nobody collects waits in the coroutine that sent it.
     */
    private val taskEventChannel = Channel<TaskEvents>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _userDataState = MutableLiveData<DataState<SubscribedPlan>>()
    val userDataState: LiveData<DataState<SubscribedPlan>>
        get() = _userDataState

    private val _subscriberDataState = MutableLiveData<DataState<SubscriptionInvoiceModel>>()
    val subscriberDataState: LiveData<DataState<SubscriptionInvoiceModel>>
        get() = _subscriberDataState

    @Suppress("UNCHECKED_CAST")
    private fun setStateEvent(userSubscriptionPlan: UserSubscriptionPlan) {
        // The outer coroutine only reads the token. Each result flow is collected by
        // launchIn(viewModelScope), which runs on the scope's main dispatcher, so LiveData.value
        // is set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The token is read again for every request; first() takes the value stored at that
            // moment.
            val token = basePreferencesManager.accessTokenFlow().first()
            when (userSubscriptionPlan) {
                is UserSubscriptionPlan.SubscribeNow -> {
                    subscriptionsRepository.getSubscriptionPlan(
                        token,
                        SubscriptionNetworkRequest(
                            business = userSubscriptionPlan.businessId,
                            subscriptionPlan = userSubscriptionPlan.subscriptionId,
                            billingAddress = userSubscriptionPlan.billingAddress
                        )
                    ).onEach { _userDataState.value = it }.launchIn(viewModelScope)
                }
                is UserSubscriptionPlan.subscribeToWallet -> {
                    // The screen shows no result of the wallet spend.
                    subscriptionsRepository.subscribeToWallet(token, userSubscriptionPlan.amount)
                        .launchIn(viewModelScope)
                }
                is UserSubscriptionPlan.SubscribeInvoice -> {
                    // apply makes the plan the receiver, so the names below are the
                    // SubscribeInvoice fields, not parameters of this method.
                    userSubscriptionPlan.apply {
                        subscriptionsRepository.getSubscriptionInvoice(
                            token,
                            SubscriptionInvoiceRequestModel(
                                billingAddress = billingAddress,
                                businessId = businessId,
                                subscriptionPlan = subscriptionPlan,
                                totalAmount = totalAmount,
                                couponId = couponId,
                                couponDiscount = couponDiscount,
                                GSTAmount = GSTAmount,
                                GSTPercentage = GSTPercentage,
                                invoiceType = invoiceType
                            )
                        ).onEach {
                            _subscriberDataState.value = it as DataState<SubscriptionInvoiceModel>?
                        }.launchIn(viewModelScope)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored default address once and hands it to the screen only as a SetDefaultAddress
     * event.
     */
    fun getDefaultAddress() = viewModelScope.launch {
        taskEventChannel.send(
            TaskEvents.SetDefaultAddress(basePreferencesManager.getDefaultAddress().first())
        )
    }

    /**
     * Reads the current business id from the business preferences and asks the screen to open that
     * business.
     */
    fun openBusinessDetails() = viewModelScope.launch {
        taskEventChannel.send(
            TaskEvents.OpenBusinessDetails(basePreferencesManager.businessPreferencesFlow().first().businessId)
        )
    }

    fun subscribeToWallet(amount: String) {
        setStateEvent(UserSubscriptionPlan.subscribeToWallet(amount))
    }

    fun subscribeInvoice(
        subscriptionPlanId: String,
        billingAddress: BillingAddress,
        price: Double,
        couponId: String,
        couponDiscount: Double,
        GSTAmount: Double,
        GSTPercentage: Double,
        invoiceType: String
    ) = viewModelScope.launch {
        // Worked values: 0.5 becomes 1.0; 0.0 stays 0.0, 1.5 stays 1.5, and negative values are
        // left as they are.
        var subscriptionPrice = price
        // raises a price between 0 and 1 to the minimum of 1, as the top-up pay screen does
        if (subscriptionPrice > 0.0 && subscriptionPrice < 1.0) {
            subscriptionPrice = 1.0
        }
        // Order matters: hasBusinesses is checked before isActive, so a user with no businesses is
        // never asked to activate one. The else branch reads the business preferences again to get
        // the id.
        val businessId = when {
            // Without businesses the invoice goes to the fallback business id.
            !basePreferencesManager.hasBusinessesFlow().first() ->
                basePreferencesManager.defaultBusinessIdFlow().first()
            // An inactive business gets no invoice; the screen asks to activate it.
            !basePreferencesManager.businessPreferencesFlow().first().isActive -> {
                // send suspends until the screen collects the event. return@launch then ends this
                // coroutine, so setStateEvent is never reached.
                taskEventChannel.send(TaskEvents.ActivateBusiness)
                return@launch
            }
            else -> basePreferencesManager.businessPreferencesFlow().first().businessId
        }
        // The price, raised if needed, travels as the invoice's totalAmount.
        setStateEvent(
            UserSubscriptionPlan.SubscribeInvoice(
                billingAddress, businessId, subscriptionPlanId, subscriptionPrice, couponId,
                couponDiscount, GSTAmount, GSTPercentage, invoiceType
            )
        )
    }
}
