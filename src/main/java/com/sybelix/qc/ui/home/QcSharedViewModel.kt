package com.sybelix.qc.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QcSharedViewModel : ViewModel() {
    /**
     * Typed as Any, so observers must check or cast the value they receive.
     */
    val sharedData = MutableLiveData<Any>()

    /** Publishes a value (the chosen business id) to every screen observing [sharedData]. */
    fun setSharedData(data: Any) {
        sharedData.value = data
    }
}
