/*
 * Turns buy-lead requests into paged RFQ data and filter results for the UI, and reports
 * connectivity changes through a channel-backed flow. Callers send a BuyLeadsSealedState, or use
 * the parameter overload, which wraps its arguments in GetBuyLeadsList. Each event reads the
 * business id and access token from stored preferences on the IO dispatcher, then launches a
 * repository flow whose emissions update LiveData. Network state is collected from the injected
 * LiveData from construction onward, and is tracked in `connected`.
 */
package com.sybelix.listing.ui.buyLeads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.rfq.model.AllRfqData
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.listing.business.repository.AllRfqRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

class BuyLeadsViewModel (
    connectionLiveData: @JvmSuppressWildcards LiveData<Boolean>,
    val allRfqRepository: AllRfqRepository ,
    val basePreferencesManager: DataStoreTag
): ViewModel() {


    val connectionFlow  = connectionLiveData.asFlow()
    /**
     * Starts true, so a first true emission sends nothing; only a true that follows a false sends
     * the recovery events.
     */
    var connected = true

    /**
     * A default rendezvous channel: each send suspends until a collector of networkFlow takes the
     * value, and each value reaches just one collector.
     */
    private val networkChannel = Channel<Any>()
    val networkFlow = networkChannel.receiveAsFlow()

    val stateLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    private val mutablePagingData = MutableLiveData<PagingData<AllRfqData>>()
    val pagingData: LiveData<PagingData<AllRfqData>> = mutablePagingData
    val messageLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    /**
     * Holds the running collector of the paged flow, so the next list request can cancel it.
     */
    private var pagingJob: Job? = null

    init {
        networkListener()
    }


    fun setStateEvent(
        sortBy: String = "Newest",
        lowestPrice: Double? = null,
        highestPrice: Double? = null,
        catalogId: String? = null,
        searchValue: String? =null
    ) {
        setStateEvent(GetBuyLeadsList(sortBy =sortBy, lowestPrice = lowestPrice, highestPrice = highestPrice, catalogId = catalogId, searchValue = searchValue))
    }

    fun setStateEvent(mainStateEvent: BuyLeadsSealedState) {
        viewModelScope.launch(Dispatchers.IO) {

            when (mainStateEvent) {
                is GetBuyLeadsList -> {
                    // When the account is not flagged as business, the id comes from
                    // getBusinessId; otherwise it comes from the businessId of the stored business
                    // preferences. first() takes one current value from each flow.
                    val businessId = if (basePreferencesManager.isBusinessAccount().first().not()) basePreferencesManager.getBusinessId().first() else {
                        val basePreferences = basePreferencesManager.getBusinessPreferences().first()
                        basePreferences.businessId
                    }

                    val accessToken = basePreferencesManager.getAccessToken().first()
                    // The flow is cached in viewModelScope so the paging data survives
                    // re-collection. Each call cancels the previous collector before launching
                    // another one that sets mutablePagingData.
                    pagingJob?.cancel()
                    // A null catalogId or searchValue is sent as an empty string. Collection runs
                    // in viewModelScope's main dispatcher, not this IO coroutine.
                    pagingJob = allRfqRepository.getBuyLeadsList(mainStateEvent.sortBy, mainStateEvent.lowestPrice, mainStateEvent.highestPrice, businessId, mainStateEvent.catalogId.orEmpty(),mainStateEvent.searchValue.orEmpty(),accessToken).cachedIn(viewModelScope).onEach { value ->
                        mutablePagingData.value = value

                    }.launchIn(viewModelScope)
                }

                is GetFilterData ->{
                    val businessId = if (basePreferencesManager.isBusinessAccount().first().not()) basePreferencesManager.getBusinessId().first() else {
                        val basePreferences = basePreferencesManager.getBusinessPreferences().first()
                        basePreferences.businessId
                    }
                    val user_access_token = basePreferencesManager.getAccessToken().first()


                    // Every emission of the filter flow replaces messageLiveData's value, until
                    // the flow completes or the view model is cleared.
                    allRfqRepository.getRfqFilterData(user_access_token,businessId,mainStateEvent.searchValue).onEach {value->
                        messageLiveData.value = value
                    }.launchIn(viewModelScope)

                }
            }
        }
    }


    /**
     * collectLatest cancels a still-suspended onNetworkChanged, such as a send waiting for a
     * collector, when a newer value arrives.
     */
    private fun networkListener() = viewModelScope.launch {
        connectionFlow.collectLatest {hasInternet->
            onNetworkChanged(hasInternet)
        }
    }

    /**
     * Trace for false, false, true: it sends visibility(true) twice, then sends Idle and
     * visibility(false) once, and sets `connected` back to true.
     */
    private suspend fun onNetworkChanged(it: Boolean) {
        if (!it) {
            connected = false;
            networkChannel.send(BuyLeadsNoNetworkVisibility(true))
        } else {
            if (connected) return;
            connected = true;
            networkChannel.send(BuyLeadsIdle)
            networkChannel.send(BuyLeadsNoNetworkVisibility(false))

        }
    }
}
