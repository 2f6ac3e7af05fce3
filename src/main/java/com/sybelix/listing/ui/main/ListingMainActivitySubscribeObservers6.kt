/*
 * Observes view states from the terms-and-conditions check: loading toggles the progress
 * indicator, a success whose data says the terms are not accepted opens TermsConditionsActivity,
 * and errors are ignored.
 */
package com.sybelix.listing.ui.main

import android.content.Intent
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.ui.activities.termsConditions.TermsConditionsActivity
import terms.TermsAndConditionResponse

class ListingMainActivitySubscribeObservers6(private val activity: ListingMainActivity) :
    (ViewState) -> Unit {
    override fun invoke(viewState: ViewState) {
        when (viewState) {
            is LoadingState -> {
                activity.showProgress(viewState.isLoading)
            }
            is ResultSuccess -> {
                viewState.data.toString()
                (viewState.data as TermsAndConditionResponse).data.isTermsAccepted.let { isExist ->
                    if (isExist.not()){
                        val intent = Intent(activity, TermsConditionsActivity::class.java)
                        // Marks the terms screen as opened at launch rather than from elsewhere in
                        // the app.
                        intent.putExtra("IS_FROM_LAUNCH",true)
                        activity.startActivity(intent)
                    }else{
                        isExist.toString()

                    }
                }
            }
            is ResultError -> {
            }
        }
    }
}
