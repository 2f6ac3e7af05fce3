/*
 * Runs the sell-offer requests for the offer-details screen. A caller passes an OfferDetailsBase
 * event to setStateEvent. The view model reads the credentials it needs from the preferences
 * store, calls the matching repository, and collects the returned flow into a LiveData that the
 * screen observes. Each call starts its own coroutines, so repeated or overlapping events run at
 * the same time, and each emission overwrites the LiveData's last value.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.selloffer.TradingCancelSellOfferRepository
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferDetailsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.LoadingState
import app.result2.Resource

class OfferDetailsViewModel(
    //Repository
    private val repository: TradingSellOfferDetailsRepository,
    private val tradingCancelSellRepo: TradingCancelSellOfferRepository,
    //Preferences
    private val basePreferencesManager: DataStoreTag
) :ViewModel(){
    /**
     * Starts as LoadingState(false), so an observer gets a not-loading value before any request
     * runs.
     */
    val state = MutableLiveData<Resource<*>>(LoadingState(false))
    val sellOfferDetails = MutableLiveData<Resource<*>>()
    val paymentDetails = MutableLiveData<Resource<*>>()
    @SuppressLint("CheckResult")
    fun setStateEvent(
        state:OfferDetailsBase
    ){
        // Runs on the IO dispatcher so the suspending first() reads of the preferences happen off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when(state){
                is CancelSellOffer->{
                    // Precondition: the injected DataStoreTag must be a PreferencesDataStore. Any
                    // other implementation makes this cast throw inside the coroutine.
                    val preferences = basePreferencesManager as PreferencesDataStore
                    // A logged-in session sends the business id. Otherwise the plain user id is
                    // sent. Each first() suspends until its flow emits once.
                    val userId =
                        if (preferences.isLoggedIn().first()) {
                            preferences.getBusinessPreferences().first().businessId
                        } else {
                            preferences.getUserId().first()
                        }
                    val token = preferences.getAuthToken().first()
                    // launchIn(viewModelScope) starts collecting in a new coroutine on
                    // viewModelScope's main dispatcher, so assigning .value here runs on the main
                    // thread and not on IO.
                    tradingCancelSellRepo.cancelSellOffer(token,state.tradeLeadId,userId).onEach {
                        sellOfferDetails.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is GetSellOfferDetails->{
                    val preferences = basePreferencesManager as PreferencesDataStore
                    val token = preferences.getAuthToken().first()
                    repository.getSellOfferDetails(token,state.tradeLeadId).onEach {
                        paymentDetails.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                else->{}
            }
        }
    }

}
