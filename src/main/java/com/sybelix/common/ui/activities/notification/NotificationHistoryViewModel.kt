/*
 * Turns connectivity changes into no-network banner events and runs notification list, delete and
 * mark-as-read requests against CommonRepository. Each repository flow is collected in
 * viewModelScope, and every emitted ViewState is written to a MutableLiveData that is also exposed
 * read-only. getNotificationList works out a filter id and passes it to setStateEvent, which reads
 * the access token before calling the repository. Connectivity and navigation events share one
 * channel, eventFlow.
 */
package com.sybelix.common.ui.activities.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notification.NotificationDataXModel

class NotificationHistoryViewModel(
    connectionLiveData: LiveData<Boolean>,
    val commonRepository: CommonRepository,
    basePreferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * Every use casts this to PreferencesDataStore, so the DataStoreTag passed in must be one or a
     * ClassCastException is thrown.
     */
    val preferencesManager = basePreferencesManager

    // True while the last connectivity state seen was online
    private var offlineNotified = true

    val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event. Through receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    val notificationsState = MutableLiveData<ViewState>()
    val notificationsStateView: LiveData<ViewState> get() = notificationsState

    val notificationRequestState = MutableLiveData<ViewState>()
    val notificationRequestStateView: LiveData<ViewState> get() = notificationRequestState
    val notificationUpdateState = MutableLiveData<ViewState>()
    val notificationUpdateStateView: LiveData<ViewState> get() = notificationUpdateState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the previous block when a new state arrives, including one
            // still suspended in send.
            connectionFlow.collectLatest {
                // For the sequence offline then online, this sends Visibility(true), then
                // NoNetworkViewNone and Visibility(false). Further online emissions send nothing
                // until the next offline one.
                if (it) {
                    if (!offlineNotified) {
                        offlineNotified = true
                        // NoNetworkViewNone is sent before the banner is hidden, so collectors see
                        // the retry event first.
                        eventChannel.send(NoNetworkViewNone)
                        eventChannel.send(NoNetworkViewVisibility(false))
                    }
                } else {
                    offlineNotified = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                }
            }
        }
    }

    fun setStateEvent(addQuoteStateEvent: NotificationActivityBuilder) {
        viewModelScope.launch(Dispatchers.IO) {
            when (addQuoteStateEvent) {
                is NotificationListQuery -> {
                    // The first emitted access token is passed as the first repository argument.
                    // The request waits for it before starting.
                    val isForUser = (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    val loginUserId: String? = addQuoteStateEvent.filterByBusiness
                    // A null filterByBusiness is passed through unchanged, which
                    // getNotificationList uses for the show-all case.
                    commonRepository.getNotificationList(isForUser, -1, loginUserId, null,"createdAt")
                        .onEach {
                            notificationsState.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is DeleteNotificationList -> {
                    val isForUser = (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    val loginUserId: String = addQuoteStateEvent.id
                    commonRepository.getDeleteList(isForUser, loginUserId)
                        .onEach { dataState ->
                            notificationRequestState.value = dataState
                        }
                        .launchIn(viewModelScope)

                }
                is NotificationMarkAsRead -> {
                    val isForUser = (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    val loginUserId: String = addQuoteStateEvent.uniqueId
                    commonRepository.notificationMarkAsRead(isForUser,loginUserId)
                        .onEach { notificationUpdateState.value = it }
                        .launchIn(viewModelScope)
                }

            }
        }
    }

    fun getNotificationList(showAll: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // showAll gives a null filter; otherwise the filter is the stored business or user id.
            val businessId = if (showAll){
                null
            }else{
                // The stored flag picks which stored value supplies the filter, businessPreferencesFlow()'s businessId or
                // userId().
                if ((preferencesManager as PreferencesDataStore).isBusinessUser().first()) {
                    preferencesManager.businessPreferencesFlow().first().businessId
                } else {
                    preferencesManager.userId().first()
                }
            }

            // setStateEvent launches its own coroutine, so this returns without waiting for the
            // list.
            setStateEvent(NotificationListQuery(businessId))
        }
    }

    fun getUserStatus(
        dataXModel: NotificationDataXModel,
        redirectPath: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The first stored isBusinessUser value goes into the navigation event together with
            // the notification and redirect path.
            val userStatus: Boolean = (preferencesManager as PreferencesDataStore).isBusinessUser().first()
            eventChannel.send(
                NavigateToSubscription(
                    dataXModel,
                    redirectPath,
                    userStatus
                )
            )
        }
    }

}
