/*
 * Holds settings screen state: an enabled flag that starts as true, and an observable title.
 */
package com.sybelix.listing.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ListingSettingsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val isEnabled = MutableStateFlow(true)
    val inputTitle: MutableLiveData<String?> = MutableLiveData<String?>()

    init {
        // Set in init so that observers get an empty title at once rather than waiting for a first
        // value.
        inputTitle.value = ""
    }
}
