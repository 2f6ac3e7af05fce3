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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InvitedTeamViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MemberRepository
) : ViewModel() {

    /**
     * Holds the latest PagingData emitted for the "Invited" member list.
     */
    val pagingData =
        MutableLiveData<PagingData<ResultItem>>()

    fun getInvitedTeamMembers(name: String, sortBy: String) = viewModelScope.launch {
        val stateEvent =
            GetInactiveMembers(
                pageNumber = 1, count = 10,
                name = name,
                sortBy = sortBy
            )
        // Only the first emitted token and business account are read. A later change to either is
        // picked up only when this method is called again.
        viewModelScope.launch(Dispatchers.IO) {
            this@InvitedTeamViewModel.basePreferencesManager.getToken()
                .first().let { token ->
                    this@InvitedTeamViewModel.basePreferencesManager.getBusinessPreferences()
                        .first().let { businessAccount ->
                            repository.getMembers(token, "Invited", businessAccount.businessId, stateEvent.name, stateEvent.sortBy)
                                .cachedIn(viewModelScope).onEach {
                                    // The flow is collected with launchIn(viewModelScope), not
                                    // inside the IO block, so this assignment runs on
                                    // viewModelScope's main dispatcher, where LiveData.setValue
                                    // must be called.
                                    pagingData.value = it
                                }.launchIn(viewModelScope)
                        }
                }
        }
    }
}
