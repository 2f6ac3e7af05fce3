package com.sybelix.trading.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class TradingSettingsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val message: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    init {
        // MutableStateFlow is called once for each ViewModel instance, which is created once per fragment owner
        // rather than on every configuration change.
        MutableStateFlow(true)
    }
}
