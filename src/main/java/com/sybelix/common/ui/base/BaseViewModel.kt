/*
 * Holds the injected connectivity LiveData, true when connected, which BaseActivity observes.
 */
package com.sybelix.common.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseViewModel @Inject constructor(val connectionLiveData: LiveData<Boolean>) :
    ViewModel()
