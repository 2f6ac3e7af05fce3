/*
 * Holds state for the draft screen. draftLiveData carries loading, error and success results, and
 * eventFlow delivers one-off UI events from a Channel. setDraftData turns a list into a
 * GetAllDraftItem event. setStateEvent reads user or business preferences, depending on the
 * business-user flag.
 */
package com.sybelix.trading.ui.myActivity.draft

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.RepositoryHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result2.Resource

class DraftViewModel
@Inject
constructor(private val allDraftListRepository: RepositoryHolder,  private val basePreferencesManager: DataStoreTag) :
    ViewModel() {
    // A Channel with default capacity is a rendezvous channel, so send suspends until the
    // fragment's collector receives the event; receiveAsFlow hands each event to only one
    // collector.
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    val draftLiveData = MutableLiveData<Resource<List<Any>>>()

    fun setDraftData(data: List<Any>) {
        viewModelScope.launch {
            eventChannel.send(GetAllDraftItem(data))
        }
    }

    // The event argument is not read; only the business flag decides which preference is read.
    fun setStateEvent(draftStateEvent: DraftStateHolder) {
        viewModelScope.launch{
            // first() takes only the current value of each preference flow and then cancels
            // collection.
            if (!basePreferencesManager.isBusinessUser().first()) {
                basePreferencesManager.getUserDetails().first()
            } else {
                val buyerPreferences =
                    basePreferencesManager.getBusinessPreferences().first()
                buyerPreferences
            }
        }
    }


}
