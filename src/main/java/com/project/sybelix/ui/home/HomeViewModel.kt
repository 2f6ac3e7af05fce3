/*
 * Home screen view model that exposes business preferences, the owner flag, the active
 * subscription, weather, profile percentage and feedback as LiveData, and sends one-shot UI events
 * through a channel. Each data request goes through setStateEvent, which starts the matching
 * repository flow on IO and writes every emission into its LiveData. The business id comes from
 * the default business id when isActiveFlow is false, otherwise from the stored business
 * preferences, and an empty id sends ChooseBusinessAlert instead of a request. A connection
 * watcher repeats that lookup when the network comes back after being lost.
 */
package com.project.sybelix.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.business.repository.TopupRepository
import com.project.sybelix.business.repository.WeatherRepository
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class HomeViewModel constructor(
    private val connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val topupRepository: TopupRepository,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {


    /**
     * Starts true, so the first true emission after creation does nothing; only a false followed
     * by a true reloads the plan. For example, the emissions true, false, true trigger exactly one
     * reload, on the last one.
     */
    private var isConnected = true

    private val isNetworkConnected = connectionLiveData.asFlow()

    /**
     * With a rendezvous channel, send suspends until a collector of taskEvent takes the event, so
     * an event sent while nothing collects stays pending in the sending coroutine. receiveAsFlow
     * hands each event to only one collector.
     */
    private val taskEventChannel = Channel<TaskEvent>(Channel.RENDEZVOUS)
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _activeDataState: MutableLiveData<DataState<ActiveSubscriptionNetworkResponse>> =
        MutableLiveData()

    private val _weatherDataState: MutableLiveData<DataState<WeatherData>> =
        MutableLiveData()

    private val _feedbackDataState: MutableLiveData<DataState<FeedbackItem>> =
        MutableLiveData()

    private val _businessPref = MutableLiveData<BusinessPreferences>()
    private val _isBusinessOwner = MutableLiveData<Boolean>()

    private val _ProfilepercentageDataState: MutableLiveData<DataState<ProfilePercentageData>> =
        MutableLiveData()


    init {
        // Each collection runs for the life of viewModelScope. postValue is needed because the
        // collection runs on an IO thread, where setting value directly is not allowed.
        viewModelScope.launch(IO) {

            basePreferencesManager.businessPreferencesFlow().collect {
                _businessPref.postValue(it)
            }

        }
        viewModelScope.launch(IO) {

            basePreferencesManager.isActiveFlow().collect {
                _isBusinessOwner.postValue(it)
            }

        }

        // Reloads the active plan once the connection comes back after being lost
        viewModelScope.launch(IO) {
            // collectLatest cancels an unfinished reconnect lookup when a newer connectivity value
            // arrives, so only the latest state drives a reload.
            isNetworkConnected.collectLatest { isConnected ->
                if (isConnected) {
                    if (!this@HomeViewModel.isConnected) {
                        this@HomeViewModel.isConnected = true
                        // Uses the same business id selection as initialize, so a reconnect asks
                        // for the same plan a fresh start would.
                        val businessId = if (!basePreferencesManager.isActiveFlow().first()) {
                            basePreferencesManager.defaultBusinessIdFlow().first()
                        } else {
                            basePreferencesManager.businessPreferencesFlow().first().businessId
                        }
                        if (businessId.isEmpty()) {
                            taskEventChannel.send(TaskEvent.ChooseBusinessAlert)
                        } else {
                            loadPlan(businessId)
                        }

                    }

                } else {
                    this@HomeViewModel.isConnected = false
                }
            }
        }
    }


    /**
     * Each call launches a new coroutine and starts a separate collection of a repository flow,
     * and every emission from that collection overwrites the matching LiveData.
     */
    private fun setStateEvent(stateEvent: UserSubscriptionEvent) {


        viewModelScope.launch(IO) {

            when (stateEvent) {
                is UserSubscriptionEvent.getActiveSubscription -> {
                    // The subscription request pairs the stored access token with the id carried
                    // by the event.
                    subscriptionsRepository
                        .getActiveSubscriptionPlan(
                            basePreferencesManager.getAccessToken().first(),
                            stateEvent.data
                        )
                        .onEach {
                            // launchIn(viewModelScope) collects on the main dispatcher that
                            // viewModelScope uses, which is why setting value directly is allowed
                            // here, unlike the postValue calls in init.
                            _activeDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is UserSubscriptionEvent.getWeather -> {


                    // The weather request takes only the city and sends no access token.
                    weatherRepository.getWeatherDetails(stateEvent.city)
                        .onEach {
                            _weatherDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }

                UserSubscriptionEvent.getProfilepercentage -> {


                    // The profile percentage and feedback both send the stored access token.
                    weatherRepository.getProfilepercentage(basePreferencesManager.getAccessToken().first())
                        .onEach {
                            _ProfilepercentageDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }

                UserSubscriptionEvent.getfeedback -> {


                    weatherRepository.getlatestfeedback(basePreferencesManager.getAccessToken().first())
                        .onEach {
                            _feedbackDataState.value = it
                        }
                        .launchIn(viewModelScope)
                }

            }


        }
    }


    /**
     * Forwards the given subscription data as a task event. The coroutine stays suspended until a
     * collector receives the event.
     */
    fun activePlan(data: ActiveSubscriptionResponseData) = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.ActiveSubscriptionStatus(data))
    }

    val activeDataState: LiveData<DataState<ActiveSubscriptionNetworkResponse>>
        get() = _activeDataState
    val businessPref: LiveData<BusinessPreferences>
        get() = _businessPref


    val feedbackDataState: LiveData<DataState<FeedbackItem>>
        get() = _feedbackDataState



    fun getProfilepercentage() {
        setStateEvent(UserSubscriptionEvent.getProfilepercentage)
    }


    val profilepercentageDataState: LiveData<DataState<ProfilePercentageData>>
        get() = _ProfilepercentageDataState

    val weatherDataState: LiveData<DataState<WeatherData>>
        get() = _weatherDataState

    fun getWeatherDetail(city: String) {

        setStateEvent(UserSubscriptionEvent.getWeather(city))
    }




    fun getfeedback() {

        setStateEvent(UserSubscriptionEvent.getfeedback)
    }



    /**
     * Runs on the main dispatcher. setStateEvent then moves the request onto IO itself.
     */
    fun initialize() = viewModelScope.launch {


        val businessId = if (!basePreferencesManager.isActiveFlow().first()) {
            basePreferencesManager.defaultBusinessIdFlow().first()
        } else {
            basePreferencesManager.businessPreferencesFlow().first().businessId
        }

        // An empty id means no business is selected, so the screen is asked to prompt for one
        // instead of sending a request.
        if (businessId.isEmpty()) {
            taskEventChannel.send(TaskEvent.ChooseBusinessAlert)
        } else {
            setStateEvent(UserSubscriptionEvent.getActiveSubscription(businessId))
        }
    }

    val isBusinessOwner: LiveData<Boolean>
        get() = _isBusinessOwner

    /**
     * Unlike initialize, this does not check for an empty id and passes the caller's value
     * straight to the subscription request.
     */
    fun loadPlan(businessId: String) {
        setStateEvent(UserSubscriptionEvent.getActiveSubscription(businessId))
    }






}
