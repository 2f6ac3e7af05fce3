/*
 * Holds only the connectivity LiveData that the no-network screen observes.
 */
package com.sybelix.common.ui.activities.noNetwork

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class NoNetworkViewModel(val connectionLiveData: LiveData<Boolean>) : ViewModel() {

}
