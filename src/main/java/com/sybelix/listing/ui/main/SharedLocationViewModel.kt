package com.sybelix.listing.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The city starts as "All India", the same value the location dialog sets when the user falls
 * back.
 */
class SharedLocationViewModel : ViewModel() {

    val cityLiveData: MutableLiveData<String> =  MutableLiveData("All India")

    var stateName = ""
    var districtName = ""
    @JvmField var currentCity = ""

    // A catalogue picked on the home screen, read once and cleared by the marketplace.
    var catalogId = ""
    var catalogueName = ""

    fun setCurrentCity(city: String) {
        val setCurrentCity: ListingAction = SetCurrentCityEvent(city)

        // postValue can be called from any thread. currentCity is assigned at once, before the value
        // is posted.
        currentCity = city
        viewModelScope.launch(Dispatchers.IO) {
            when (setCurrentCity) {
                is SetCurrentCityEvent -> {
                    cityLiveData.postValue(setCurrentCity.currentCity)
                }
            }
        }
    }
}
