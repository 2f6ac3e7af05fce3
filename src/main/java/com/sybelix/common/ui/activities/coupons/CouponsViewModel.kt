/*
 * Loads coupons from the repository into a LiveData of ViewState and sends one-off events through
 * a channel. At construction it watches connectivity and sends EmptyCoupons each time the
 * connection returns after a loss. getCouponList calls setStateEvent, which reads the auth token
 * once and streams the repository's results into the state.
 */
package com.sybelix.common.ui.activities.coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CouponsViewModel(
    connectionLiveData: LiveData<Boolean>,
    val repository: CommonRepository,
    val preferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * This starts as true, so the first connected value sends nothing. Only a false followed by a
     * true sends an event.
     */
    private var isSending: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()
    /**
     * Each event sent here goes to only one collector of eventFlow.
     */
    private val eventChannel = Channel<CouponsStateBase>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Emits an event once when the connection comes back after being lost
            connectionFlow.collectLatest { isConnected ->
                if (isConnected) {
                    if (!isSending) {
                        isSending = true
                        eventChannel.send(EmptyCoupons.instance)
                    }
                } else {
                    isSending = false
                }
            }
        }
    }

    fun getCouponList(minimumTransactionAmount: Double) {
        viewModelScope.launch(Dispatchers.Default) {
            setStateEvent(CouponList(minimumTransactionAmount))
        }

    }

    private fun setStateEvent(addQuoteStateEvent: CouponsUiState) {
        viewModelScope.launch(Dispatchers.Default) {
            when (addQuoteStateEvent) {
                is CouponList -> {

                    // first() reads only the current token and then stops collecting the
                    // preference flow.
                    val auth_token = preferencesManager.getAuthToken().first()
                    repository.getCouponsList(
                        auth_token,
                        addQuoteStateEvent.minimumTransactionAmount
                    )
                        .onEach {
                            // launchIn(viewModelScope) collects on the scope's main dispatcher, so
                            // this LiveData value setter runs on the main thread, which the setter
                            // requires.
                            mutableState.value = it
                        }
                        .launchIn(viewModelScope)
                }

            }
        }
    }
}
