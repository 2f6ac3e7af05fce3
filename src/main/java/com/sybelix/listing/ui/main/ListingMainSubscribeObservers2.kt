/*
 * Handles the business list request: a loading state toggles the activity's progress and a success
 * passes its data to setMyBusinessesList, with an unchecked cast to List<MyBusinesses>.
 */
package com.sybelix.listing.ui.main

import app.business2.MyBusinesses

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class ListingMainSubscribeObservers2(
    private val activity: ListingMainActivity
) : (ViewState) -> Unit {
    override fun invoke(result: ViewState) {
        when (result) {
            is ResultError -> {
            }
            is LoadingState -> activity.showProgress(result.isLoading)
            is ResultSuccess -> activity.listingMainViewModel.setMyBusinessesList(result.data as List<MyBusinesses>)
        }
    }
}
