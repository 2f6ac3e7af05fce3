/*
 * Backs the screen that creates or edits a quality standard. createMyQcStandard and
 * updateMyQcStandard stamp the request with the user id and a business id read from
 * PreferencesDataStore, then hand it to setStateEvent. setStateEvent adds the auth token, calls
 * the repository and copies each emitted state into the matching LiveData. One-off user-type
 * events (IsSlcmUser, SelectCommodity) go through a channel exposed as userFlow rather than
 * LiveData.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import com.sybelix.qc.business.repository.QcStandardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.quality.CreateQualityStandardRequest
import app.result.ViewState
import app.result22.UiState

@HiltViewModel
class AddEditQualityStandardViewModel
@Inject
constructor(
    private val qcStandardRepository: QcStandardRepository,
    private val basePreferencesManager: PreferencesDataStore,
    private val commoditiesRepository: CommoditiesRepository
) : ViewModel() {

    // A Channel built with no capacity is a rendezvous channel, so send suspends until userFlow's
    // collector takes the event. receiveAsFlow hands each event to one collector only, not to all
    // of them.
    private val userChannel = Channel<Any>()
    val userFlow = userChannel.receiveAsFlow()

    private val standardState = MutableLiveData<UiState>()

    // Create, update and parameter-list results each have their own LiveData, so the screen can
    // tell which request a loading, success or error state belongs to.
    val createState = MutableLiveData<UiState>()

    val updateState = MutableLiveData<UiState>()

    val commodityState = MutableLiveData<ViewState>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val isAgentLogin = basePreferencesManager.isAgentLogin().first()
            val businessId = when(isAgentLogin){
                false -> {//false mean Owner
                    basePreferencesManager.getOwnerBusinessId().first()
                }
                else -> {
                    basePreferencesManager.getBusinessPreferences().first().businessId
                }
            }

        }
    }

    // Each branch first reads the auth token, then starts the repository flow with
    // launchIn(viewModelScope). That collection runs on the scope's main dispatcher, so the
    // LiveData values are set on the main thread even though this coroutine uses IO. A repeated
    // call starts another collection without cancelling the earlier one.
    fun setStateEvent(qcStandardStateEvent: QualityStandardState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (qcStandardStateEvent) {
                is CreateMyQcStandard -> {
                    qcStandardRepository.createQcStandard(
                        authToken = basePreferencesManager.getAuthToken().first(), createQualityStandardRequest = qcStandardStateEvent.standardRequest
                    ).onEach { stateState ->
                        createState.value = stateState
                    }.launchIn(viewModelScope)
                }

                is UpdateMyQcStandard -> {
                    qcStandardRepository.updateQcStandard(
                        authToken = basePreferencesManager.getAuthToken().first(),
                        updateStandardId = qcStandardStateEvent.updateStandardId,
                        createQualityStandardRequest = qcStandardStateEvent.standardRequest
                    ).onEach { stateState ->
                        updateState.value = stateState
                    }.launchIn(viewModelScope)
                }

                is GetParamsList -> {
                    commoditiesRepository.getVariantQcParamsList(
                        basePreferencesManager.getAuthToken().first(),
                        qcStandardStateEvent.variantId
                    ).onEach {
                        commodityState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    // The cached QC preferences are cleared only when they belong to the standard being edited.
    // For example, a cached id "A" with updateStandardId "B" leaves the cache untouched.
    fun checkQCCache(updateStandardId: String) {
        viewModelScope.launch {
            val qcPref = basePreferencesManager.getQcPreferences().first()
            if (qcPref.qualityStandardId == updateStandardId) {
                basePreferencesManager.clearQcPreferences()
            }
        }
    }

    fun createMyQcStandard(standardRequest: CreateQualityStandardRequest) {
        viewModelScope.launch {
            // The caller's request object is changed in place, so it holds these ids after the
            // call.
            standardRequest.userId = basePreferencesManager.getUserPreferences().first().userId
            // false means an owner login, whose business id has its own preference key. An agent
            // login takes the id from the business preferences instead.
            standardRequest.businessId =  when(basePreferencesManager.isAgentLogin().first()){
                false -> basePreferencesManager.getOwnerBusinessId().first()
                else -> basePreferencesManager.getBusinessPreferences().first().businessId
            }
            // setStateEvent launches its own coroutine, so this coroutine ends without waiting for
            // the network result.
            setStateEvent(
                CreateMyQcStandard(
                    standardRequest
                )
            )
        }
    }

    fun updateMyQcStandard(
        standardRequest: CreateQualityStandardRequest,
        updateStandardId: String
    ) {
        viewModelScope.launch {
            // The same id stamping as in createMyQcStandard. The standard's id travels separately
            // in UpdateMyQcStandard, not inside the request.
            standardRequest.userId = basePreferencesManager.getUserPreferences().first().userId

            standardRequest.businessId = when (basePreferencesManager.isAgentLogin().first()) {
                false -> basePreferencesManager.getOwnerBusinessId().first()
                else -> basePreferencesManager.getBusinessPreferences().first().businessId
            }
            setStateEvent(
                UpdateMyQcStandard(
                    updateStandardId,
                    standardRequest
                )
            )
        }
    }


    fun isSLCMUser() {
        viewModelScope.launch {
            val isSLCMUser = basePreferencesManager.isSlcmUser().first()
            // This suspends until userFlow's collector receives the event, because the channel has
            // no buffer.
            userChannel.send(IsSlcmUser(isSLCMUser))
        }
    }

    fun selectCommodity() {
        viewModelScope.launch {
            (when(basePreferencesManager.isAgentLogin().first()) {
                false -> basePreferencesManager.getOwnerBusinessId().first()
                else -> basePreferencesManager.getBusinessPreferences().first().businessId
            })
            val isSLCMUser = basePreferencesManager.isSlcmUser().first()
            // The screen gets the SLCM flag together with the select-commodity event, so it can
            // pick the flow without a separate query.
            userChannel.send(SelectCommodity(isSLCMUser))
        }
    }



}
