/*
 * Holds the state for a buyer choosing a bid: two preference flows feed KYC and business-profile
 * flags into LiveData, list clicks become one-shot navigation events, and filter events load paged
 * bids. For each filter event, the owner id and token are read once from preferences. The
 * repository's paging flow is then collected into pagingDataLiveData. chooseBidJob keeps only the
 * latest of these collections alive.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.repository.ChooseBidRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BuyRequestChooseBidViewModel(
    private val chooseBidRepository: ChooseBidRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * A default Channel has no buffer, so send waits for a collector, and receiveAsFlow hands each
     * event to a single collector only.
     */
    private val eventChannel = Channel<ChooseBidBase2>()
    val eventFlow = eventChannel.receiveAsFlow()

    val pagingDataLiveData = MutableLiveData<PagingData<ChooseTorneToList>>()
    private var chooseBidJob: Job? = null
    val isKycVerified = MutableLiveData<Any>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().collect {
                // postValue is used because this collector runs on the IO dispatcher, not the main
                // thread.
                isKycVerified.postValue(it)
            }
        }
    }

    val hasBusiness = MutableLiveData<Any>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).isBusinessProfile().collect {
                hasBusiness.postValue(it)
            }
        }
    }

    fun execute(data: ChooseTorneToList) {
        viewModelScope.launch {
            // Sending inside a coroutine lets the caller return at once while send waits for the
            // UI to collect.
            eventChannel.send(NavigateToBidDetails(data))
        }
    }

    fun getChooseBidFilter(chooseBidEvent: ChooseBidBase) {
        viewModelScope.launch {
            // Only ChooseBidFilter is handled, so any other ChooseBidBase event does nothing.
            when (chooseBidEvent) {
                is ChooseBidFilter -> {
                    // A business profile is queried by its businessId, any other profile by the
                    // user id; first() reads each preference's current value once.
                    val businessId = if ((basePreferencesManager as PreferencesDataStore).isBusinessProfile().first()) {
                        basePreferencesManager.getBusinessPreferences().first().businessId
                    } else {
                        basePreferencesManager.getUserId().first()
                    }
                    val token = basePreferencesManager.getToken().first()
                    // Each filter event starts a new paging flow; the earlier collection is
                    // cancelled first, so older pages cannot overwrite the LiveData.
                    chooseBidJob?.cancel()
                    chooseBidJob = chooseBidRepository.chooseBid(
                        token,
                        businessId,
                        chooseBidEvent.commodityId,
                        chooseBidEvent.commodityVariantId,
                        chooseBidEvent.unitMeasure,
                    ).cachedIn(viewModelScope).onEach {
                        pagingDataLiveData.value = it
                    }.launchIn(viewModelScope)

                }
            }
        }

    }
}
