/*
 * Loads a user's ticket queries page by page into Compose state. For a LoadPageEvent,
 * setStateEvent reads the cached token and user id, requests that page from ChatBotRepository and
 * collects the result flow. Successes fill chatMessages and totalCount, while failures only change
 * isLoadingState. Other events are ignored.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result3.Error
import app.result3.ApiError
import app.result3.Success
import app.ticket.QueriesModel
import app.ticket.QueryData
import com.sybelix.chatbot.business.repository.ChatBotRepository
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatBotHomeViewModel(
    private val repository: ChatBotRepository, private val basePreferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * Overwritten with the totalCount of each successful response, so it reflects the most
     * recently loaded page.
     */
    var totalCount = 0
    /**
     * Holds the records of every loaded page. The public view is this same list, so Compose
     * readers see each clear and add.
     */
    private val _chatMessages = mutableStateListOf<Any>()
    val chatMessages: SnapshotStateList<Any> = _chatMessages
    private val _isLoadingState = mutableStateOf(false)
    val isLoadingState: MutableState<Boolean> = _isLoadingState
    var
            page = 1
    val pageSize = 20

    fun setStateEvent(event: ChatBotHomeMarker) {
        viewModelScope.launch {
            when (event) {
                is LoadPageEvent -> {
                    // Only the first value of each stored flow is taken. The cast means the
                    // injected DataStoreTag must be a PreferencesDataStore.
                    val cachedAccessToken: String =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()
                    val cachedAccountId =
                        basePreferencesManager.getUserId().first()
                    // Each call starts a new collection tied to viewModelScope, and the request
                    // uses the event's page and pageSize.
                    repository.getAllQueries(
                        cachedAccessToken, cachedAccountId, event.page, event.pageSize
                    ).onEach {
                        // On failure the list keeps its previous values and the loading flag is
                        // cleared.
                        when (it) {
                            is Error -> {
                                _isLoadingState.value = false
                            }
                            is ApiError -> _isLoadingState.value = it.value
                            is Success -> {
                                // Only element zero of data is read, so the response must hold at
                                // least one element. For example, page 1 with 20 records leaves 20
                                // items, and page 2 then brings the list to 40.
                                val firstPage = (it.data as QueriesModel).data[0] as QueryData
                                totalCount = firstPage.totalCount
                                // the first page replaces the list, later pages append to it
                                if (event.page == 1) {
                                    _chatMessages.clear()
                                }
                                _chatMessages.addAll(firstPage.records)
                            }

                            else -> {}
                        }
                    }.launchIn(viewModelScope)
                }

                else -> {}
            }
        }
    }

}
