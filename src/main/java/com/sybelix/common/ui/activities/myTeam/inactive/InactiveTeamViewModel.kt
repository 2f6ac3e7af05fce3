/*
 * Exposes a paged list of "Inactive" team members through LiveData. Each search cancels the
 * previous load, reads the token and business id from preferences on the IO dispatcher, and
 * requests a paging flow filtered by name and sort key. The flow is cached in the load's scope and
 * each PagingData is set on the main dispatcher.
 */
package com.sybelix.common.ui.activities.myTeam.inactive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class InactiveTeamViewModel(
    private val basePreferencesManager: DataStoreTag, private val teamRepository: MemberRepository
) : ViewModel() {

    /**
     * Replaced on every emission of the current load, so observers see only the latest search.
     */
    val pagingLiveData = MutableLiveData<PagingData<ResultItem>>()

    /**
     * Cancelling this also stops the cached flow and its collector, because both run in its scope.
     */
    private var loadJob: Job? = null

    // Loads the first page (10 entries) of inactive team members.
    fun getInactiveTeamMembers(name: String, sortBy: String) = viewModelScope.launch {
            // Page 1 and size 10 are stored here, but only name and sortBy reach the repository.
            val stateEvent = GetActiveMembers(1, 10, name, sortBy)
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                // Waits for the first stored values; the cast throws if the injected DataStoreTag
                // is not a PreferencesDataStore.
                val token : String =
                    ((basePreferencesManager as PreferencesDataStore).getToken()).first()
                val businessId =
                    (basePreferencesManager.businessPreferencesFlow()
                        .first().businessId)
                teamRepository.getMembers(token, "Inactive", businessId,stateEvent.name,stateEvent.sortBy)
                    .cachedIn(this).onEach {
                        // Setting LiveData.value off the main thread throws; this collector runs
                        // on the main dispatcher.
                        pagingLiveData.value = it
                    }.launchIn(this + Dispatchers.Main)
            }
        }
}
