package com.sybelix.listing.ui.main

import com.sybelix.common.business.domain.utils.CommonUtils
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class ListingMainSubscribeObservers4(
    private val activity: ListingMainActivity
) : (ViewState) -> Unit {
    /**
     * A successful request ends in a local logout; an error is shown in a toast.
     */
    override fun invoke(result: ViewState) {
        when (result) {
            is ResultError -> {
                CommonUtils.showShortToast(activity, result.exception.message ?: result.exception.toString())
            }
            is LoadingState -> activity.showProgress(result.isLoading)
            is ResultSuccess -> activity.listingMainViewModel.logOut()
        }
    }
}
