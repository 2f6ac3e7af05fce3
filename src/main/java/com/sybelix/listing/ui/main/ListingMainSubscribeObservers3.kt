/*
 * Same flow as the business list load, but a success goes to switchMyBusinessesList; the cast to
 * List<MyBusinesses> checks only that the data is a List.
 */
package com.sybelix.listing.ui.main

import app.business2.MyBusinesses

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class ListingMainSubscribeObservers3(
    private val activity: ListingMainActivity
) : (ViewState) -> Unit {
    override fun invoke(result: ViewState) {
        when (result) {
            is ResultError -> {
            }
            is LoadingState -> activity.showProgress(result.isLoading)
            is ResultSuccess -> activity.listingMainViewModel.switchMyBusinessesList(result.data as List<MyBusinesses>)
        }
    }
}
