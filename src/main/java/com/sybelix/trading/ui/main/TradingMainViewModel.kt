/*
 * Drives the main screen's state. One-shot events reach the UI through the stateEvent channel, and
 * network results land in four LiveData fields. setStateEvent reads the stored token and starts a
 * repository flow for the event type. Most other methods launch a helper that reads
 * PreferencesDataStore through a cast of basePreferencesManager.
 */
package com.sybelix.trading.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business2.MyBusinesses
import app.result.ViewState
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.MyBusinessesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TradingMainViewModel(
    val basePreferencesManager: DataStoreTag,
    val basePreferences: LanguagePreferences,
    val myBusinessesRepository: MyBusinessesRepository,
    val commonRepository: CommonRepository,
) : ViewModel() {

    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends until a collector
     * takes the value, and through receiveAsFlow each event reaches only one collector.
     */
    val _stateEvent: Channel<Any> = Channel()
    val stateEvent = _stateEvent.receiveAsFlow()

    /**
     * setStateEvent writes each of these four from a single branch: refresh, switch, profile
     * (logout) and role (force update), in that order.
     */
    val myBusinessesLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val myBusinessesSwitchLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val logoutLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val canShowForceUpdateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    fun setStateEvent(launchpadStateEvent: MainEvent) {
        // The token read runs on IO, but launchIn(viewModelScope) runs each onEach on the main
        // dispatcher of viewModelScope, where setting LiveData.value is allowed.
        viewModelScope.launch(Dispatchers.IO) {
            when (launchpadStateEvent) {
                is MainRefreshEvent -> {
                    // Takes only the current access token, not later changes to it.
                    val token = basePreferencesManager.getToken().first()
                    myBusinessesRepository.getMyBusinesses(token, "", "", "").onEach {
                        myBusinessesLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                MainEventType.Switch -> {
                    val token = basePreferencesManager.getToken().first()
                    myBusinessesRepository.getMyBusinesses(token, "", "", "").onEach {
                        myBusinessesSwitchLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                MainEventType.Profile -> {
                    val token = basePreferencesManager.getToken().first()

                    commonRepository.logoutUser(
                        token
                    ).onEach {
                        logoutLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                // Reads no access token; only this branch works without a signed-in user.
                MainEventType.Role -> {
                    commonRepository.getCanShowForceUpdate().onEach {
                        canShowForceUpdateLiveData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun setAppBusinessProfile(
        id: String,
        name: String,
        logo: String?,
        isActive: Boolean
    ) = viewModelScope.launch {
        (basePreferencesManager as PreferencesDataStore).run {
            // The profile is saved first. The send then suspends until the UI takes
            // SetAppBusinessProfile, and only after that does syncBusinessProfile run.
            saveBusinessProfile(
                id,
                name,
                logo,
                isActive
            )
            _stateEvent.send(
                SetAppBusinessProfile(
                    id = id,
                    name = name,
                    logo = logo
                )
            )
            syncBusinessProfile()
        }
    }

    /**
     * This method, getUserType, getUserRole, setUserPreference, getPrefUserDetails and
     * getPrefBusinessDetails collect without end, so each call adds a collector that lives until
     * viewModelScope is cleared.
     */
    fun onBackPress() = viewModelScope.launch { BackPressHandler(this@TradingMainViewModel).run() }

    fun getUserType() = viewModelScope.launch { UserTypeLoader(this@TradingMainViewModel).run() }

    fun getUserRole() = viewModelScope.launch { UserRoleLoader(this@TradingMainViewModel).run() }

    fun getBusinessId() = viewModelScope.launch { BusinessIdLoader(this@TradingMainViewModel).run() }

    fun setUserPreference() = viewModelScope.launch { UserPreferenceLoader(this@TradingMainViewModel).run() }

    fun getPrefUserDetails() = viewModelScope.launch { PrefUserDetailsLoader(this@TradingMainViewModel).run() }

    fun getPrefBusinessDetails() = viewModelScope.launch { PrefBusinessDetailsLoader(this@TradingMainViewModel).run() }

    fun setMyBusinessesList(data: List<MyBusinesses>) =
        viewModelScope.launch { ShowBusinessListSender(this@TradingMainViewModel, data).run() }

    fun switchMyBusinessesList(data: List<MyBusinesses>) =
        viewModelScope.launch { SwitchMyBusinessesListSender(this@TradingMainViewModel, data).run() }

    fun switchBusiness() = viewModelScope.launch { SwitchBusinessTask(this@TradingMainViewModel).run() }

    /**
     * Server logout, with its result in logoutLiveData. logOut is a separate method that clears
     * local preferences, and neither one calls the other.
     */
    fun callLogOut() = setStateEvent(MainEventType.Profile)

    fun logOut() = viewModelScope.launch { LogOutTask(this@TradingMainViewModel).run() }

}
