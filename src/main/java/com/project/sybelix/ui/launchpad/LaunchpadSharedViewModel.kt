/*
 * Shares launchpad state between observers through read-only LiveData: a business id string and a
 * flag for showing the default subscription view.
 */
package com.project.sybelix.ui.launchpad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LaunchpadSharedViewModel : ViewModel(){

    //setup business
    private val _subscriptionState = MutableLiveData<String>()
    private val _subscriptionDefaultView = MutableLiveData<Boolean>()

    val subscriptionDefaultView : LiveData<Boolean>
        get() = _subscriptionDefaultView

    val subscriptionState : LiveData<String>
        get() = _subscriptionState

    fun loadSubscription(businessId: String) {
        // Assigning value must happen on the main thread; observers then receive the business id
        // as the new subscription state.
        _subscriptionState.value = businessId
    }

    fun showSubscriptionDefaultView(status: Boolean) {
        _subscriptionDefaultView.value = status
    }

}
