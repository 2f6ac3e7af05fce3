/*
 * Backs a buyer's sell-offer details screen. setStateEvent reads the token and business ID from
 * preference flows, then calls a repository. It collects the returned Resource flow into one of
 * three LiveData fields. buisnessVerification and openBusinessDetails check the stored
 * verification and business state and send one-shot events through a channel. The screen reads
 * those events from eventFlow.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import androidx.lifecycle.MutableLiveData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import offer.SellOfferResponse
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.getSentRequestDetails as GetSentRequestDetails
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.navigateToNextScreen as NavigateToNextScreen

class InitiateBuyRequestViewModel constructor(
    basePreferencesManager: DataStoreTag,
    private val repository: MyBidRepository,
    private val viewTradeRequestRepository: ViewTradeRequestRepository
) :
    ViewModel() {

    /**
     * Must be a PreferencesDataStore at runtime, because buisnessVerification casts it to that
     * type and the cast throws otherwise.
     */
    private val preferencesManager = basePreferencesManager

    /**
     * A default Channel has no buffer, so send suspends until eventFlow is collected. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<SellOfferState>()
    val eventFlow = eventChannel.receiveAsFlow()
    val requestState: MutableLiveData<Resource<Data?>> = MutableLiveData()

    val verificationStateView: MutableLiveData<Resource<Any?>> = MutableLiveData()
    /**
     * Points to the same LiveData object as verificationStateView, so values set on either field
     * are seen through both.
     */
    val verificationState: MutableLiveData<Resource<Any?>> = verificationStateView
    val submitState: MutableLiveData<Resource<SellOfferResponse?>> = MutableLiveData()


    /**
     * Wraps the ID in a GetSentRequestDetails action, so its result arrives in
     * verificationStateView.
     */
    fun initiateBuyRequest(tradeRequestId: String) {
        this.setStateEvent(GetSentRequestDetails(tradeRequestId))
    }


    fun setStateEvent(mainStateEvent: SellOfferAction) {
        // Preferences are read on the IO dispatcher. The launchIn calls below collect in
        // viewModelScope's own context, where the LiveData values are assigned.
        viewModelScope.launch(Dispatchers.IO) {

            val verifiedBusiness = if (!preferencesManager.hasBusinessesFlow().first()) {
                preferencesManager.businessIdFlow().first()
            } else {
                preferencesManager.businessPreferencesFlow().first()
            }

            when (mainStateEvent) {

                is CheckSellRequest -> {

                    // With no businesses flag set, the stored business ID is used directly.
                    // Otherwise it comes from the saved business preferences.
                    val buyerId = if (!preferencesManager.hasBusinessesFlow().first()) {
                        preferencesManager.businessIdFlow().first()
                    } else {
                        preferencesManager.businessPreferencesFlow().first().businessId
                    }

                    // The stored token is passed as the first argument of each repository call in
                    // this method.
                    val tradReqID = preferencesManager.getToken().first()
                    // Every dataState, such as loading followed by success, replaces requestState
                    // in order.
                    repository.checkTradeRequest(tradReqID,mainStateEvent.id, buyerId )
                        .onEach { dataState ->
                            requestState.value = dataState
                        }
                        .launchIn(viewModelScope)

                }
                is ViewOfferDetails -> {
                    val tradReqID = preferencesManager.getToken().first()
                    val offerId = mainStateEvent.tradeLeadId

                    repository.getSellOfferResponse(tradReqID, offerId)

                        .onEach { dataState ->
                            submitState.value = dataState
                        }
                        .launchIn(viewModelScope)
                }

                is GetSentRequestDetails -> {
                    val tradeId = preferencesManager.getToken().first()
                    val sentRequest = mainStateEvent.tradeRequestId

                    viewTradeRequestRepository.viewSentTradeRequestDetails(tradeId, sentRequest)
                        .onEach { dataState ->
                            verificationStateView.value = dataState
                        }
                        .launchIn(viewModelScope)
                }

                // These actions match but do nothing, so no LiveData or event changes for them.
                CheckVerification -> {
                }

                CreatedBusiness -> {
                }

                EvaluateSellOffer -> {}

                is GetSellRequestDetails -> {}

                LoadRequestSent -> {}
            }
        }
    }


    /**
     * The checks run in order and the first one that holds picks the event. For example, if
     * Aadhaar is verified and businesses exist but the business is inactive, SellOfferEmptyState
     * is sent.
     */
    fun buisnessVerification(tradeFromFcm: String) {
        viewModelScope.launch {
            if (!(preferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first()) {
                eventChannel.send(SellOfferLoadedState.instance)
            } else if (!preferencesManager.hasBusinessesFlow().first()) {
                eventChannel.send(SellOfferErrorState.instance)
            } else if (preferencesManager.businessPreferencesFlow().first().isActive) {
                eventChannel.send(NavigateToNextScreen(tradeFromFcm))
            } else {
                eventChannel.send(SellOfferEmptyState.instance)
            }
        }
    }

    fun openBusinessDetails() {
        viewModelScope.launch {
            val business = preferencesManager.businessPreferencesFlow().first()
            // Reads the ID from the saved business preferences, whether or not the businesses flag
            // is set.
            eventChannel.send(OpenBusinessDetails(business.businessId))
        }
    }
}
