/*
 * Connects stored preferences and repository calls to a launchpad screen. Repository requests
 * report back through LiveData holders of ViewState. One-time signals go out through a single
 * TaskEvent flow. Repository requests go through setStateEvent, which reads the stored access
 * token where needed and sends each returned flow into its own LiveData. Preference-based methods
 * each launch a coroutine in viewModelScope, read the current value with first() or keep
 * collecting, and then either update LiveData or send a TaskEvent. Every coroutine here belongs to
 * viewModelScope, so all of them are cancelled when the ViewModel is cleared.
 */
package com.project.sybelix.ui.launchpad

import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class LaunchpadViewModel(
    @JvmField internal val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val myBusinessesRepository: MyBusinessesRepository,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * This is a rendezvous channel, so send suspends until something collects taskEvent. The
     * sending coroutine waits while no screen listens. receiveAsFlow hands each event to only one
     * collector.
     */
    @JvmField internal val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _myBusinessesListDataSTate: MutableLiveData<ViewState> = MutableLiveData()
    private val _switchBusinessesListDataSTate: MutableLiveData<ViewState> = MutableLiveData()
    private val _forceUpdateDataSTate: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Starts as an empty string, so observers get a value before the stored profile is read.
     */
    private val _selectedBusinessId: MutableLiveData<String> = MutableLiveData("")
    private val _logoutState: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * The IO dispatcher is only needed for the suspending token read. Each repository flow is then
     * collected with launchIn(viewModelScope), which runs on the main dispatcher, so setting value
     * directly on the LiveData happens on the main thread.
     */
    private fun setStateEvent(event: LaunchpadStateEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                is LaunchpadStateEvent.GetMyBusinesses -> {
                    val lang =
                        (basePreferencesManager as PreferencesDataStore).getAccessToken()
                            .first()
                    // The token is read once with first() and passed along with three empty
                    // strings. Later token changes do not re-run this request.
                    myBusinessesRepository.getMyBusinesses(lang, "", "", "")
                        .onEach { dataState ->
                            _myBusinessesListDataSTate.value = dataState
                        }.launchIn(viewModelScope)
                }
                is LaunchpadStateEvent.SwitchMyBusinesses -> {
                    val lang =
                        (basePreferencesManager as PreferencesDataStore).getAccessToken()
                            .first()
                    // Same request as GetMyBusinesses, but the results go to a separate LiveData
                    // so the screen can tell an initial load apart from a business switch.
                    myBusinessesRepository.getMyBusinesses(
                        lang,
                        "",
                        "",
                        ""
                    ).onEach { dataState ->
                        _switchBusinessesListDataSTate.value = dataState
                    }.launchIn(viewModelScope)
                }
                is LaunchpadStateEvent.ForceUpdate -> {
                    // Unlike the other three cases, this one reads no stored token.
                    commonRepository.getCanShowForceUpdate()
                        .onEach { dataState ->
                            _forceUpdateDataSTate.value = dataState
                        }.launchIn(viewModelScope)
                }
                is LaunchpadStateEvent.LogOutUser -> {
                    val lang =
                        (basePreferencesManager as PreferencesDataStore).getAccessToken()
                            .first()
                    commonRepository.logoutUser(lang)
                        .onEach { dataState ->
                            _logoutState.value = dataState
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun setCurrentBusinessId() {
        // Collection runs on IO, so the LiveData is updated with postValue. Nothing is posted when
        // the stored login status is false. Otherwise every later profile emission is posted until
        // the scope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            if ((this@LaunchpadViewModel.basePreferencesManager as PreferencesDataStore).getLoginStatus().first().not())
                return@launch

            this@LaunchpadViewModel.basePreferencesManager.getBusinessProfile()
                .collect { preference ->
                    _selectedBusinessId.postValue(preference.businessId)
                }
        }
    }

    fun checkSavedBusiness() = viewModelScope.launch {
        val businessProfile = basePreferencesManager.getBusinessProfile().first()
        // Both a null id and an empty id count as having no saved business.
        if (businessProfile.businessId.isNullOrEmpty()) {
            taskEventChannel.send(TaskEvent.ShowSubscriptionDefaultView)
        }
    }

    fun getBusinessId() = viewModelScope.launch {
        val isLoggedIn = basePreferencesManager.getLoginStatus().first()
        // A logged-out user falls back to the separately stored business id. For example, status
        // false sends the stored id together with isLogin false.
        val businessId = if (!isLoggedIn) {
            basePreferencesManager.getStoredBusinessId().first()
        } else {
            basePreferencesManager.getBusinessProfile().first().businessId
        }
        // The login status is read a second time here instead of reusing isLoggedIn.
        val isLogin = basePreferencesManager.getLoginStatus().first()
        taskEventChannel.send(TaskEvent.FcmNotification(businessId, isLogin))
    }

    fun getForceUpdate() =
        setStateEvent(LaunchpadStateEvent.ForceUpdate)

    fun getForceUpdateDataSTate(): LiveData<ViewState> {
        return _forceUpdateDataSTate
    }

    fun getLogoutState(): LiveData<ViewState> {
        return _logoutState
    }

    fun getMyBusinesses() = setStateEvent(
        LaunchpadStateEvent.GetMyBusinesses
    )

    fun getMyBusinessesListDataSTate(): LiveData<ViewState> {
        return _myBusinessesListDataSTate
    }

    fun getPrefBusinessDetails() = viewModelScope.launch {
        this@LaunchpadViewModel.basePreferencesManager.getBusinessProfile()
            .collect(LaunchpadBusinessProfileCollector(this@LaunchpadViewModel))
    }

    fun getPrefUserDetails() = viewModelScope.launch {
        this@LaunchpadViewModel.basePreferencesManager.getUserDetails()
            .collect(UserDetailsCollector(this@LaunchpadViewModel))
    }

    fun getSelectedBusinessId(): LiveData<String> {
        return _selectedBusinessId
    }

    fun getSwitchBusinessesListDataSTate(): LiveData<ViewState> {
        return _switchBusinessesListDataSTate
    }

    fun getUserStatus() = viewModelScope.launch {
        val status = basePreferencesManager.getLoginStatus().first()
        taskEventChannel.send(TaskEvent.NavigateToSubscription(status))
    }

    fun getUserType() = viewModelScope.launch {
        var access = "ACCESS TOKEN::"
        access = basePreferencesManager.getAccessToken().first()
        var refresh = "REFRESH TOKEN::"
        refresh = basePreferencesManager.getRefreshToken().first()
        basePreferencesManager.getLoginStatus()
            .collect(LaunchpadSwitchViewCollector(this@LaunchpadViewModel))
    }

    fun logOut() = viewModelScope.launch {
        // The user data is cleared and the login flag is set to false before the one-second delay.
        // The LogOut event is sent only after both writes have returned.
        basePreferencesManager.clearUserData()
        basePreferences.setLoginStatus(false)
        delay(1000)
        taskEventChannel.send(TaskEvent.LogOut)
    }

    fun logOutUser() = setStateEvent(
        LaunchpadStateEvent.LogOutUser
    )

    fun setAppBusinessProfile(id: String, name: String, logo: String, isActive: Boolean) =
        viewModelScope.launch {
            // The profile is saved before the event is sent, so a screen reacting to
            // SetAppBusinessProfile finds the new values already stored. Because the channel is
            // rendezvous, the sync runs only after some collector has taken the event.
            basePreferencesManager.saveBusinessProfile(id, name, logo, isActive)
            taskEventChannel.send(TaskEvent.SetAppBusinessProfile(id, name, logo))
            basePreferencesManager.syncBusinessProfile()
        }

    fun setMyBusinessesList(data: List<MyBusinesses>) = viewModelScope.launch {
        // An empty list stores false. For example, zero businesses stores hasBusinesses as false
        // before the list event is sent.
        basePreferencesManager.setHasBusinesses(data.isNotEmpty())
        taskEventChannel.send(TaskEvent.ShowBusinessList(data))
    }

    fun switchBusiness() = setStateEvent(
        LaunchpadStateEvent.SwitchMyBusinesses
    )

    fun switchMyBusinessesList(data: List<MyBusinesses>) = viewModelScope.launch {
        // Unlike setMyBusinessesList, the event sent here also carries the current login status.
        val status = basePreferencesManager.getLoginStatus().first()
        basePreferencesManager.setHasBusinesses(data.isNotEmpty())
        taskEventChannel.send(TaskEvent.SwitchBusiness(data, status))
    }
}
