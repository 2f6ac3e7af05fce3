/*
 * Loads rejected members as paged data and publishes it to pagingLiveData for the UI. A call
 * launches a coroutine that cancels any earlier load. It then reads the token and business id on
 * the IO dispatcher and asks the repository for a paging flow with status "Rejected". It finally
 * switches to the main thread to start collecting that flow. loadJob and collectJob hold only the
 * latest load and collector.
 */
package com.sybelix.common.ui.activities.myTeam.reject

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
import kotlinx.coroutines.withContext

class RejectViewModel(private val basePreferencesManager: DataStoreTag, private val repository: MemberRepository) : ViewModel()
{
    /**
     * The value is set only on the main thread, which is why the collector is started inside
     * withContext(Dispatchers.Main).
     */
    val pagingLiveData = MutableLiveData<PagingData<ResultItem>>()
    private var loadJob: Job? = null
    private var collectJob: Job? = null
    /**
     * Each call starts a new collector and cancels the previous one.
     */
    fun getRejectedTeamMembers(name: String?, sortBy: String?): Job
    {
        return viewModelScope.launch()
        {
            // The page is always 1 with a size of 10. Only name and sortBy are passed on to the
            // repository.
            val stateEvent = GetActiveMembers(1, 10, name, sortBy)
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO)
            {
                // The cast requires the injected DataStoreTag to be a PreferencesDataStore, and
                // otherwise it throws. first() takes the currently stored token and stops reading.
                val token = (basePreferencesManager as PreferencesDataStore).getToken().first()
                val status = "Rejected"
                val businessId = basePreferencesManager.getBusiness().first().businessId
                // cachedIn ties the paging cache to this load, so the loaded pages survive
                // configuration changes until the next call cancels the load.
                val result = repository.getMembers(token, status, businessId, stateEvent.name, stateEvent.sortBy).cachedIn(this)
                withContext(Dispatchers.Main)
                {
                    // The old collector is cancelled first so that its stale pages cannot
                    // overwrite the newer ones.
                    collectJob?.cancel()
                    collectJob = result.onEach { pagingData ->
                        // Expose new paging data to the UI
                        pagingLiveData.value = pagingData
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
