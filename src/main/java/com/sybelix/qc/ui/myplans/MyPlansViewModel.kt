/*
 * Holds the fixed placeholder text for the my-plans screen and exposes it only as read-only
 * LiveData.
 */
package com.sybelix.qc.ui.myplans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyPlansViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is my plans Fragment"
    }
    val text: LiveData<String> = _text
}
