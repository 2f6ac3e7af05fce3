package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
import com.sybelix.referandreward.business.domain.state.DataStateSuccess
import com.sybelix.referandreward.business.domain.state.DataStateError
import com.sybelix.referandreward.business.domain.state.DataStateLoading
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReferralScreenViewModel(
    private val repository: ReferAndRewardRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    private val prefs get() = basePreferencesManager as PreferencesDataStore

    private val _successFlow = MutableStateFlow(false)
    val successState: StateFlow<Boolean> = _successFlow.asStateFlow()

    /**
     * Loading(false) is the idle start value for this flow and the step states below.
     * Loading(true) is set only when a step begins, and only for the first three steps and the redeem.
     */
    val requestFlow = MutableStateFlow<DataStateReferAndReward>(DataStateLoading(false))

    /**
     * The step states are Compose snapshot state and are read directly by composables.
     * requestFlow and thirdStepFlow are StateFlows instead, so they must be collected to be
     * observed.
     */
    val firstStepState = mutableStateOf<DataStateReferAndReward>(DataStateLoading(false))
    val secondStepState = mutableStateOf<DataStateReferAndReward>(DataStateLoading(false))
    val thirdStepFlow = MutableStateFlow<DataStateReferAndReward>(DataStateLoading(false))
    val fourthStepState = mutableStateOf<DataStateReferAndReward>(DataStateLoading(false))
    val fifthStepState = mutableStateOf<DataStateReferAndReward>(DataStateLoading(false))

    /**
     * Each event launches its own coroutine and a separate collector in viewModelScope. Both are
     * cancelled when the ViewModel is cleared. Sending the same event again adds another
     * collector, so two responses can write the same state out of order.
     */
    fun setStateEvent(event: ReferralCodeOption) {
        viewModelScope.launch {
            when (event) {
                is ReferralCodeOptionAlpha -> {
                    requestFlow.value = DataStateLoading(true)
                    // first() reads one value from the stored preference and suspends until it
                    // emits. The request is not built until both ids have been read, and later
                    // changes to the stored ids do not affect a request already sent.
                    val token = prefs.getToken().first()
                    val userId = prefs.getUserId().first()

                    repository.getReferralDetails(token, userId).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                // Every step sends its Loading flag to this one shared flow. The
                                // last step to emit a Loading value sets what successState shows,
                                // whichever request it belongs to.
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                requestFlow.value = DataStateSuccess(dataState.data)
                            }
                            is DataStateError -> {
                                // unwrap() is called only on the Error branch. Its result is
                                // wrapped in a new Error so observers see this ViewModel's state
                                // instance.
                                requestFlow.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                is ReferralCodeOptionBeta -> {
                    // The loading flag for this step goes to its own state: set on the request
                    // flow, it could replace a details answer that had already come.
                    firstStepState.value = DataStateLoading(true)
                    val token = prefs.getToken().first()

                    repository.getReferralInfo(token).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                firstStepState.value = DataStateSuccess(dataState.data)
                            }
                            is DataStateError -> {
                                firstStepState.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOptionSet.instanceTwo -> {
                    // Here the loading flag is set on the same state that later gets the result,
                    // so this screen state goes Loading(true) → Success/Error with no idle value
                    // in between.
                    secondStepState.value = DataStateLoading(true)
                    val token = prefs.getToken().first()
                    val userId = prefs.getUserId().first()

                    repository.getWalletDetail(token, userId).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                secondStepState.value = DataStateSuccess(dataState.data)
                            }
                            is DataStateError -> {
                                secondStepState.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                is ReferralCodeOptionGamma -> {
                    // A new submit clears an earlier redeem's Success, so the button's latch waits
                    // for this one's answer. Its progress shows through the shared successState.
                    fifthStepState.value = DataStateLoading(true)
                    val token = prefs.getToken().first()
                    repository.submitRedemptionForm(token).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                fifthStepState.value = DataStateSuccess(dataState.data)
                            }
                            is DataStateError -> {
                                fifthStepState.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOptionSet.instanceThree -> {
                    val token = prefs.getToken().first()
                    // The user id is read before the highest referral id, and both reads finish
                    // before the repository call. The result goes to thirdStepFlow, which does
                    // not match this step's name.
                    repository.getWalletCardDetail(token, prefs.getUserId().first()).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                thirdStepFlow.value = DataStateSuccess(dataState.data)
                            }
                            is DataStateError -> {
                                thirdStepFlow.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOptionSet.instanceOne -> {
                    val token = prefs.getToken().first()
                    // The results of this step go to fourthStepState, not to a seventh-step
                    // state.
                    repository.getPointsHistory(token, prefs.getUserId().first()).onEach { dataState ->
                        when (dataState) {
                            is DataStateLoading -> {
                                _successFlow.value = dataState.isLoading
                            }
                            is DataStateSuccess -> {
                                fourthStepState.value = DataStateSuccess(dataState.data)
                                Objects.toString(dataState.data)
                            }
                            is DataStateError -> {
                                fourthStepState.value = DataStateError(dataState.exception)
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                else -> Unit
            }
        }
    }

    /** Wallet card (balance) of the user; the result lands in thirdStepFlow. */
    fun walletCard() = setStateEvent(ReferralCodeOptionSet.instanceThree)

    /** Wallet transaction history of the user; the result lands in secondStepState. */
    fun fetchWalletDetail() = setStateEvent(ReferralCodeOptionSet.instanceTwo)

    /** Points history of the user; the result lands in fourthStepState. */
    fun fourthStepGetData() = setStateEvent(ReferralCodeOptionSet.instanceOne)
}
