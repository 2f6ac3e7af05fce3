/*
 * Builds and requests an invoice for a top-up plan purchase, choosing the business it is billed to
 * from stored preferences. subscribeNow is the entry point: it adjusts the price, checks the
 * stored business state, and then either sends an activation prompt or passes a plan to
 * setStateEvent. setStateEvent turns that plan into request models and sends every DataState the
 * repository emits to topupDataState. One-off UI actions travel through a channel that is exposed
 * as a flow and are separate from the LiveData state.
 */
package com.project.sybelix.ui.subscriptions.payTopup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.project.sybelix.business.domain.model.topup.TopupDataPlan
import com.project.sybelix.business.domain.model.topupInvoice.request.BillingAddressModel
import com.project.sybelix.business.domain.model.topupInvoice.request.TopupInvoiceRequestModel
import com.project.sybelix.business.domain.model.topupInvoice.response.TopupInvoiceResponseModel
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.TopupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PayTopupViewModel(
    private val topupRepository: TopupRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel()
{

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to one collector only.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()


    private val _userDataState = MutableLiveData<DataState<TopupDataPlan>>()
    val userDataState: LiveData<DataState<TopupDataPlan>>
        get() = _userDataState


    private val _topupDataState = MutableLiveData<DataState<TopupInvoiceResponseModel>>()
    val topupDataState: LiveData<DataState<TopupInvoiceResponseModel>>
        get() = _topupDataState


    /**
     * Runs on Dispatchers.IO so the token read and the request setup stay off the main thread.
     * Only getTopUpPlanInvoice does any work, and the setTopUpPlan branch is empty.
     */
    private fun setStateEvent(userTopupPlan: UserTopupPlan) {
        viewModelScope.launch(Dispatchers.IO) {

            when (userTopupPlan) {
                is UserTopupPlan.getTopUpPlanInvoice -> {
                    userTopupPlan.apply {

                        // Inside its own initializer the new local is not yet in scope, so
                        // billingAddressModel here still means the plan's Address. Its line1
                        // becomes addressLine1 and its area becomes addressLine2.
                        val billingAddressModel = BillingAddressModel(
                            addressLine1 = billingAddressModel.line1,
                            addressLine2 = billingAddressModel.area,
                            district = billingAddressModel.district,
                            city = billingAddressModel.city,
                            pincode = billingAddressModel.pincode,
                            state = billingAddressModel.state
                        )
                        // The price passed here is the amount that subscribeNow may have already
                        // raised to the minimum of 1.
                        val topupInvoiceRequestModel = TopupInvoiceRequestModel(
                            billingAddressModel = billingAddressModel,
                            businessId = businessId,
                            paymentSubscriptionId = paymentSubscriptionId,
                            topupPlanId= topupPlanId,
                            totalAmount = totalAmount,
                            couponId = couponId,
                            couponDiscount = couponDiscount,
                            GSTAmount = GSTAmount,
                            GSTPercentage = GSTPercentage
                        )

                        // The request carries the businessId from the plan; the access token is
                        // read from preferences at send time. Each emitted DataState
                        // is forwarded to topupDataState. The collection runs in viewModelScope,
                        // so it is cancelled with the ViewModel.
                        topupRepository.getTopupInvoice(
                            token = basePreferencesManager.accessTokenFlow().first(),
                            request = topupInvoiceRequestModel
                        ).onEach { dataState ->
                            _topupDataState.value = dataState
                        }
                            .launchIn(viewModelScope)

                    }
                }
                is UserTopupPlan.setTopUpPlan -> {}
            }

        }
    }


    /**
     * Takes only the first value stored for the default address and sends it as a single event for
     * the UI to use.
     */
    fun getDefaultAddress(
    ) = viewModelScope.launch {
        taskEventChannel.send(
            TaskEvent.SetDefaultAddress(
                basePreferencesManager.getDefaultAddress().first()
            )
        )
    }


    /**
     * Reads the businessId of the stored business preferences once and asks the UI to open that
     * business's details.
     */
    fun openBusinessDetails(
    ) = viewModelScope.launch {
        taskEventChannel.send(
            TaskEvent.OpenBusinessDetails(
                basePreferencesManager.businessPreferencesFlow().first().businessId
            )
        )
    }


    fun subscribeNow(
        _id: String,
        price: Double,
        billingAddress : Address,
        topupPlanId : String,
        couponId: String,
        couponDiscount: Double,
        GSTAmount: Double,
        GSTPercentage: Double
    ) = viewModelScope.launch {

        // Worked cases: a price of 0.4 becomes 1.0, while 0.0 and 1.5 pass through unchanged.
        var subscriptionPrice = price

        /** raises a price between 0 and 1 to the minimum of 1 */
        if (subscriptionPrice > 0.0 && subscriptionPrice < 1.0) {
            subscriptionPrice = 1.0
        }

        // A user with no businesses is billed under the default business id. The active check
        // below is skipped for them.
        if (!basePreferencesManager.hasBusinessesFlow().first()) {
            setStateEvent(
                UserTopupPlan.getTopUpPlanInvoice(
                    billingAddress,
                    basePreferencesManager.defaultBusinessIdFlow().first(),
                    _id,
                    topupPlanId,
                    subscriptionPrice,
                    couponId,
                    couponDiscount,
                    GSTAmount,
                    GSTPercentage
                )
            )
            return@launch
        }

        // An inactive business gets no invoice request, and the UI is asked to prompt for
        // activation.
        if (!basePreferencesManager.businessPreferencesFlow().first().isActive) {
            taskEventChannel.send(
                TaskEvent.ActivateBusiness
            )
            return@launch
        }

        // The business preferences flow is read a second time here, so the id comes from its
        // latest first value.
        setStateEvent(
            UserTopupPlan.getTopUpPlanInvoice(
                billingAddress,
                basePreferencesManager.businessPreferencesFlow().first().businessId,
                _id,
                topupPlanId,
                subscriptionPrice,
                couponId,
                couponDiscount,
                GSTAmount,
                GSTPercentage
            )
        )

    }

}
