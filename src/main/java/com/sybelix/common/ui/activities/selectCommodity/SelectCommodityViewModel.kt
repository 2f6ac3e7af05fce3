/*
 * Drives the commodity selection screen. It tracks connectivity, sends one-off effects to the UI
 * and publishes commodity load states. A coroutine on IO watches the connection LiveData as a flow
 * and sends ALTERNATE once the connection returns after a drop. setCommoditiesList and
 * setFavoriteList wrap lists in effects on eventFlow. setStateEvent reads the stored token and
 * then pipes the repository's ViewState flow into stateLiveData.
 */
package com.sybelix.common.ui.activities.selectCommodity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import app.commodity.AllModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result.ViewState

class SelectCommodityViewModel constructor(
    connectionLiveData: LiveData<Boolean>,
    private val repository: CommoditiesRepository,
    private val preferencesManager: DataStoreTag
) : ViewModel() {

    private val connectionFlow =
        connectionLiveData.asFlow()
    /**
     * This starts as true, so the first true emission sends nothing; for example, false then true
     * sends ALTERNATE exactly once.
     */
    private var isConnected = true

    /**
     * This uses the default rendezvous Channel, so each send suspends until a collector receives,
     * and receiveAsFlow hands each effect to only one collector.
     */
    private val eventChannel = Channel<CommodityEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val commoditiesLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val stateLiveData: LiveData<ViewState>
        get() = commoditiesLiveData

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the work for the previous value as soon as a new connection
            // value arrives.
            connectionFlow.collectLatest {
                if (it) {
                    if (!isConnected) {
                        isConnected = true
                        eventChannel.send(CommodityNavigationEffect.ALTERNATE)
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }

    fun setCommoditiesList(list: List<AllModel>) {
        // The send runs in its own coroutine, so the caller does not wait for the UI to collect.
        viewModelScope.launch {
            eventChannel.send(SetCommoditiesList(list))
        }
    }

    fun setFavoriteList(list: List<AllModel>) {
        viewModelScope.launch {
            eventChannel.send(SetFavoriteList(list))
        }
    }

    fun setStateEvent(commoditiesStateEvent: SelectCommodityEvent) {
        viewModelScope.launch {
            when (commoditiesStateEvent) {
                is GetCommoditiesEvent -> {
                    // Only the first emitted token is used, and the preferences manager must be a
                    // PreferencesDataStore or the cast fails.
                    val token =
                        (preferencesManager as PreferencesDataStore).getToken().first()

                    repository.getCommodities(
                        token,
                        commoditiesStateEvent.isAIModelAvailable
                    )
                        .onEach {
                            // viewModelScope runs on the main dispatcher, so assigning value
                            // directly is allowed; each setStateEvent call starts another
                            // collection that also writes here.
                            commoditiesLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

}
