/*
 * Turns two UI requests into repository flows whose emissions feed LiveData.
 * isTermsAndConditionAccepted and updateTermsAcceptance each build a TermsConditionsState event
 * and pass it to setStateEvent. On the IO dispatcher, setStateEvent reads the stored token, plus
 * the user id when loading, and then subscribes to the matching repository flow.
 */
package com.sybelix.common.ui.activities.termsConditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.TermsAndConditionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import terms.TermsAndConditionUpdateRequest

/**
 * Loads the terms and sends the user's acceptance; results are published
 * through the two LiveData fields, which are cleared with the ViewModel's scope.
 */
class TermsAndConditionsViewModel(
    private val termsAndConditionRepository: TermsAndConditionRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Gets every ViewState emitted by the terms-loading flow, and each call to
     * isTermsAndConditionAccepted adds another subscription feeding it.
     */
    val termsStateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val acceptanceStateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    fun isTermsAndConditionAccepted() {
        viewModelScope.launch {
            setStateEvent(
                AwaitingLocationState.instance
            )
        }
    }

    private fun setStateEvent(termsAndConditionStateEvent: TermsConditionsState) {
        viewModelScope.launch(Dispatchers.IO) {
            // AwaitingLocationState loads the terms, while UpdateAcceptance sends the given
            // coordinates.
            when (termsAndConditionStateEvent) {
                is AwaitingLocationState -> {
                    // first() takes only the value stored right now and then stops collecting, so
                    // a later token change does not rerun this request.
                    val token = basePreferencesManager.getToken().first()
                    val userId = basePreferencesManager.userIdFlow().first()

                    // launchIn(viewModelScope) collects on the main dispatcher, so the direct
                    // value assignment runs on the main thread, not the IO thread that started the
                    // request.
                    termsAndConditionRepository.getTermsAndCondition(token, userId)
                        .onEach {
                            termsStateLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is UpdateAcceptance -> {
                    val token = basePreferencesManager.getToken().first()
                    // The request holds only the coordinates, and the token goes separately as the
                    // first argument of the call.
                    val updateRequest = TermsAndConditionUpdateRequest(

                        (termsAndConditionStateEvent.latitude),
                        (termsAndConditionStateEvent.longitude)
                    )

                    termsAndConditionRepository.updateTermsAndCondition(
                        token,
                        updateRequest
                    )
                        .onEach {
                            acceptanceStateLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun updateTermsAcceptance(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            val isActive = basePreferencesManager.isActive().first()
            if (!isActive) {
                val businessLogo = basePreferencesManager.businessPreferencesFlow().first().businessLogo
            } else {
                val businessPrefs = basePreferencesManager.businessPreferencesFlow().first()
            }
            // The update is sent whichever branch ran above.
            setStateEvent(
                UpdateAcceptance(latitude, longitude)
            )
        }
    }


}
