/*
 * Holds a message LiveData that starts as an empty string and is observed by the settings
 * fragment.
 */
package com.sybelix.qc.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class QcSettingsViewModel(savedStateHandle: SavedStateHandle): ViewModel() {

    init {
        MutableStateFlow(true)
    }

    val message: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

}
