/*
 * Holds the fixed placeholder text for the orders screen and exposes it only as read-only
 * LiveData.
 */
package com.sybelix.qc.ui.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QcOrdersViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is my orders Fragment"
    }
    val text: LiveData<String> = _text
}
