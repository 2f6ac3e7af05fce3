/*
 * Loads a paged list of members with status Active for the stored business, filtered by name and
 * sort order, and publishes each paging snapshot to pagingLiveData. getActiveTeamMembers cancels
 * any earlier load and starts a new one on the IO dispatcher. setStateEvent reads the token and
 * business id from preferences, builds the paging flow, caches it and collects it on the main
 * dispatcher.
 */
package com.sybelix.common.ui.activities.myTeam.active

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

class ActiveTeamViewModel
constructor(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MemberRepository,
) : ViewModel() {

    val pagingLiveData = MutableLiveData<PagingData<ResultItem>>()

    private var membersJob: Job? = null

    fun getActiveTeamMembers(name: String, sortBy: String) = viewModelScope.launch {

        val stateEvent = GetActiveMembers(name = name, sortBy = sortBy)

        // Cancelling also stops the earlier collection, so an older query cannot overwrite
        // pagingLiveData after a newer one starts.
        membersJob?.cancel()
        membersJob = viewModelScope.launch(Dispatchers.IO) {
            setStateEvent(stateEvent)
        }
    }

    private suspend fun setStateEvent(stateEvent: GetActiveMembers) {

        // The cast requires the injected DataStoreTag to be a PreferencesDataStore, and first()
        // suspends until a token is emitted.
        val token = (basePreferencesManager as PreferencesDataStore).getToken().first()

        val status = "Active"

        val businessId = basePreferencesManager.businessPreferencesFlow.first().businessId

        // coroutineScope suspends until collection ends, so membersJob stays active while pages
        // are delivered.
        coroutineScope {
            val data = repository.getMembers(
                token,
                status,
                businessId,
                stateEvent.name,
                stateEvent.sortBy
            ).cachedIn(this)

            data.onEach {
                Objects.toString(it)
                Logger.log()
                // This runs on the main dispatcher, not the IO one used by getActiveTeamMembers, which is
                // why value can be set directly instead of posted.
                pagingLiveData.value = it
            }.launchIn(this + Dispatchers.Main)
        }
    }
}
