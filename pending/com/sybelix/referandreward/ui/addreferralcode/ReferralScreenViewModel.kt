package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.referandreward.business.repository.ReferAndRewardRepository
import com.sybelix.referandreward.business.domain.state.DataStateReferAndReward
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

    private val _successFlow = MutableStateFlow(false)
    val successState: StateFlow<Boolean> = _successFlow.asStateFlow()

    /**
     * Loading(false) is the idle start value for this flow and the step states below.
     * Loading(true) is set only when a step begins, and only for the first three steps.
     */
    val _requestFlow = MutableStateFlow<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))

    /**
     * The step states are Compose snapshot state and are read directly by composables.
     * _requestFlow and _thirdStepFlow are StateFlows instead, so they must be collected to be
     * observed.
     */
    val _firstStepState = mutableStateOf<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))
    val _secondStepState = mutableStateOf<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))
    val _thirdStepFlow = MutableStateFlow<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))
    val _fourthStepState = mutableStateOf<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))
    val _fifthStepState = mutableStateOf<DataStateReferAndReward>(DataStateReferAndReward.Loading(false))

    /**
     * Each event launches its own coroutine and a separate collector in viewModelScope. Both are
     * cancelled when the ViewModel is cleared. Sending the same event again adds another
     * collector, so two responses can write the same state out of order.
     */
    fun setStateEvent(event: ReferralCodeOption) {
        viewModelScope.launch {
            when (event) {
                is ReferralCodeOption.FirstStep -> {
                    _requestFlow.value = DataStateReferAndReward.Loading(true)
                    // first() reads one value from the stored preference and suspends until it
                    // emits. The request is not built until both ids have been read, and later
                    // changes to the stored ids do not affect a request already sent.
                    val userId = basePreferencesManager.getUserId().first()
                    val highestReferralId = basePreferencesManager.getHighestReferralId().first()

                    repository.getReferralDetails(userId, highestReferralId).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                // Every step sends its Loading flag to this one shared flow. The
                                // last step to emit a Loading value sets what successState shows,
                                // whichever request it belongs to.
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _requestFlow.value = DataStateReferAndReward.Success(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                // unwrap() is called only on the Error branch. Its result is
                                // wrapped in a new Error so observers see this ViewModel's state
                                // instance.
                                _requestFlow.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                is ReferralCodeOption.SecondStep -> {
                    // The loading flag for this step goes to the request flow
                    _requestFlow.value = DataStateReferAndReward.Loading(true)
                    val userId = basePreferencesManager.getUserId().first()

                    repository.getReferralInfo(userId).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _firstStepState.value = DataStateReferAndReward.Success(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                _firstStepState.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOption.ThirdStep -> {
                    // Here the loading flag is set on the same state that later gets the result,
                    // so this screen state goes Loading(true) → Success/Error with no idle value
                    // in between.
                    _secondStepState.value = DataStateReferAndReward.Loading(true)
                    val userId = basePreferencesManager.getUserId().first()
                    val highestReferralId = basePreferencesManager.getHighestReferralId().first()

                    repository.getWalletDetail(userId, highestReferralId).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _secondStepState.value = DataStateReferAndReward.Success(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                _secondStepState.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                is ReferralCodeOption.FifthStep -> {
                    val userId = basePreferencesManager.getUserId().first()
                    // The redemption submit sets no loading state of its own. Its progress is
                    // visible only through the shared successState.
                    repository.submitRedemptionForm(userId).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _fifthStepState.value = DataStateReferAndReward.Success(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                _fifthStepState.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOption.FourthStep -> {
                    val userId = basePreferencesManager.getUserId().first()
                    // The user id is read before the highest referral id, and both reads finish
                    // before the repository call. The result goes to _thirdStepFlow, which does
                    // not match this step's name.
                    repository.getWalletCardDetail(userId, basePreferencesManager.getHighestReferralId().first()).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _thirdStepFlow.value = DataStateReferAndReward.Success(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                _thirdStepFlow.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                ReferralCodeOption.SeventhStep -> {
                    val userId = basePreferencesManager.getUserId().first()
                    // The results of this step go to _fourthStepState, not to a seventh-step
                    // state.
                    repository.getPointsHistory(userId, basePreferencesManager.getHighestReferralId().first()).onEach { dataState ->
                        when (dataState) {
                            is DataStateReferAndReward.Loading -> {
                                _successFlow.value = dataState.value
                            }
                            is DataStateReferAndReward.Success -> {
                                _fourthStepState.value = DataStateReferAndReward.Success(dataState.value)
                                Objects.toString(dataState.value)
                            }
                            is DataStateReferAndReward.Error -> {
                                _fourthStepState.value = DataStateReferAndReward.Error(dataState.unwrap())
                            }
                        }
                    }.launchIn(viewModelScope)
                }
                else -> Unit
            }
        }
    }
}
