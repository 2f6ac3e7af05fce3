/*
 * Loads team members awaiting owner verification as paged data and exposes it through pagingData.
 * Each call to getPendingTeamMembers cancels the previous query, reads the auth token and business
 * id once, then collects the repository's paging flow into the LiveData.
 */
package com.sybelix.common.ui.activities.myTeam.pending

import androidx.lifecycle.LiveData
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

class PendingTeamViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val memberRepository: MemberRepository,
) : ViewModel() {

    private val _pagingData = MutableLiveData<PagingData<ResultItem>>()
    val pagingData: LiveData<PagingData<ResultItem>>
        get() = _pagingData

    /**
     * Holds the latest query's job and is replaced on every call.
     */
    private var membersJob: Job? = null

    fun getPendingTeamMembers(name: String, sortBy: String): Job {
        // Cancelling the old job also cancels its IO child and the collection in its scope, so an
        // earlier search cannot overwrite newer results.
        membersJob?.cancel()
        return viewModelScope.launch {
            val queryScope = this

            val activeStateEvent = GetActiveMembers(
                1,
                10,
                name,
                sortBy
            )

            launch(Dispatchers.IO) {


                // The injected store must be a PreferencesDataStore, and first() reads only the
                // current token, not later changes.
                val authToken = (basePreferencesManager as PreferencesDataStore).getAuthToken().first()
                val memberStatus = "OwnerVerificationPending"
                val businessId = basePreferencesManager.getBusinessPreferences().first().businessId

                // Both cachedIn and launchIn use queryScope, so the cached pages live only as long
                // as this request's job.
                memberRepository.getMembers(
                    authToken,
                    memberStatus,
                    businessId,
                    activeStateEvent.name,
                    activeStateEvent.sortBy
                ).cachedIn(queryScope).onEach {
                    // launchIn(queryScope) collects on the main dispatcher, so setting value
                    // directly is allowed despite the IO launch above.
                    _pagingData.value = it
                }.launchIn(queryScope)
            }
        }.also { membersJob = it }
    }
}
