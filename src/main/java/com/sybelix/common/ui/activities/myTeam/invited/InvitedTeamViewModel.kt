/*
 * Loads the paged list of members with status "Invited" for the current business and exposes it as
 * LiveData. Each call cancels the previous load, reads the token and business preferences once,
 * then requests a paging flow filtered by name and sort order. That flow is cached in the job's
 * scope and its pages are posted on the main thread.
 */
package com.sybelix.common.ui.activities.myTeam.invited

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.members.members.ResultItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InvitedTeamViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MemberRepository
) : ViewModel() {

    /**
     * Stays empty until the first load emits; each new page set replaces the old value.
     */
    val pagingData =
        MutableLiveData<PagingData<ResultItem>>()

    /**
     * Holds the running load, and cancelling it also stops the cached flow and its collector.
     */
    private var membersJob: Job? = null

    fun getInvitedTeamMembers(name: String, sortBy: String) = viewModelScope.launch {
        // Only name and sortBy reach the repository; pageNumber and count go unused here.
        val stateEvent =
            GetInactiveMembers(
                pageNumber = 1, count = 10,
                name = name,
                sortBy = sortBy
            )
        // Cancelling first keeps pages from an older query from overwriting a newer one.
        membersJob?.cancel()
        membersJob = viewModelScope.launch(Dispatchers.IO) {
            // first() reads the stored value once, so later token changes don't restart this load.
            this@InvitedTeamViewModel.basePreferencesManager.getToken()
                .first().let { token ->
                    this@InvitedTeamViewModel.basePreferencesManager.getBusinessPreferences()
                        .first().let { businessAccount ->
                            repository.getMembers(token, "Invited", businessAccount.businessId, stateEvent.name, stateEvent.sortBy)
                                .cachedIn(this).onEach {
                                    // The flow is collected with launchIn on the main dispatcher,
                                    // not on the IO dispatcher, so this assignment runs on the
                                    // main thread, where LiveData.setValue must be called.
                                    pagingData.value = it
                                }.launchIn(this + Dispatchers.Main.immediate)
                        }
                }
        }
    }
}
