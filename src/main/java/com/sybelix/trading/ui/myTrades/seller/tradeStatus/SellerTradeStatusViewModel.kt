/*
 * Loads seller trade details on request. An event first fetches the stored access token, then
 * collects the repository's flow and publishes each emitted resource on state. Before any request,
 * state holds LoadingState(false).
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.MyTradeRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.LoadingState
import app.result2.Resource

class SellerTradeStatusViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MyTradeRepository
) : ViewModel() {

    private val _state: MutableLiveData<Resource<*>> = MutableLiveData(LoadingState(false))
    /**
     * Returns the same mutable instance as _state, so observers can also write to it.
     */
    val state: MutableLiveData<Resource<*>>
        get() = _state

    fun setStateEvent(stateEvent: TradeStatusEvent) {
        viewModelScope.launch {
            when (stateEvent) {
                is GetSellerDetails -> {
                    // first() suspends until the token store emits once. The request flow is then
                    // collected in viewModelScope. Each event starts a new collection, and earlier
                    // ones keep running until the scope ends.
                    basePreferencesManager.getAccessToken().first().let { accessToken ->
                        repository.getSellerViewDetails(
                            accessToken,
                            stateEvent.tradeId
                        ).onEach { resource ->
                            _state.value = resource
                        }.launchIn(viewModelScope)
                    }
                }
                else -> Unit
            }
        }
    }
}
