/*
 * Routes each Resource update of a state-list load to the filter fragment. An error shows its
 * exception message in a short toast, and a loading state shows or hides progress. A success
 * passes the list, null entries included, to the view model.
 */
package com.sybelix.trading.ui.myActivity

import com.sybelix.common.business.domain.utils.CommonUtils
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import states.StateRecord

// States observer: hands the loaded states to the view model
internal class MyActivityFilterFragmentSubscribeObserver2(
    private val fragment: MyActivityFilterFragment,
) : (Resource<List<StateRecord?>>) -> Unit {

    override fun invoke(d: Resource<List<StateRecord?>>) {
        when (d) {
            is Error -> {
                d.exception.toString()
                // context is null while the fragment is detached, so the toast is skipped instead
                // of throwing.
                fragment.context?.let {
                    CommonUtils.showShortToast(
                        it,
                        d.exception.message
                    )
                }
            }
            is LoadingState -> {

                // The same flag is used for showing and for hiding, so a LoadingState with false
                // is what hides the indicator.
                fragment.setProgressVisibility(d.isLoading)
            }
            is Success -> {

                d.data.size.toString()

                fragment.viewModel.setStateList(d.data)

            }
        }
    }
}
