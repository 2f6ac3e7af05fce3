/*
 * Lists subscription plans from the view model's data state and opens the payment screen for the
 * plan the user taps. onViewCreated builds the binding and then observes dataState: Success
 * installs a fresh adapter and Error shows a toast. The adapter reports taps back through the
 * SubscriptionListener interface, which leads to subscriptionItemClick. Every onResume also calls
 * deActivePlan on the shared view model.
 */
package com.project.sybelix.ui.subscriptions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ProgressListBinding
import com.sybelix.common.business.domain.utils.showShortToast
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionPlanFragment : Hilt_SubscriptionPlanFragment(), SubscriptionPlanAdapter.SubscriptionListener {

    private lateinit var binding: ProgressListBinding
    private val subscriptionViewModel:  SubscriptionViewModel by viewModels()


    override  fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view,savedInstanceState)

        // The binding is assembled by hand, so the root view must be a FrameLayout that holds
        // progress_indicator and recycler_view, or the cast throws.
        binding= ProgressListBinding(view as FrameLayout, view.findViewById(R.id.progress_indicator), view.findViewById(R.id.recycler_view))
        binding.progressIndicator.visibility = View.INVISIBLE
        // The observer callbacks touch binding, so they are registered only after binding is
        // assigned above.
        subscribeObservers()
        displayProgressBar(false)
    }

    private fun displayProgressBar(isDisplayed: Boolean){
        binding.progressIndicator.visibility = View.INVISIBLE
    }

    private fun setAdapterForSubscription(listData:List<SubscriptionPlan>){
        binding.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = linearLayoutManager
            // Each Success replaces both the layout manager and the adapter. Passing this fragment
            // as the listener routes item taps to subscriptionItemClick.
            val adapter = SubscriptionPlanAdapter((listData as ArrayList<SubscriptionPlan>), requireContext(), this@SubscriptionPlanFragment)
            recyclerView.adapter = adapter
        }
    }



    private fun subscribeObservers() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so a
        // stale binding is never touched.
        subscriptionViewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            when (dataState) {
                is DataState.Success<List<SubscriptionPlan>> -> {
                    dataState.data.toString().let {
                        setAdapterForSubscription(dataState.data)
                    }
                }
                is DataState.Error -> {
                    // The toast is skipped when the fragment has no context, for example when it
                    // is detached.
                    context?.let {  requireContext().showShortToast(getString(R.string.text_something_went_wrong))}
                }
                is DataState.Loading -> {
                    displayProgressBar(dataState.loading)
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from PaySubscriptionActivity.
        subscriptionViewModel.deActivePlan()
    }

    override fun subscriptionItemClick(plan: SubscriptionPlan) {
        val intent = Intent(requireContext(), PaySubscriptionActivity::class.java)
        intent.putExtra("subscriptionData", plan)
        intent.putExtra("subscription_type", "Subscription")
        startActivity(intent)
        // When the fragment was opened with IS_FROM_QC set to true, the host activity is finished,
        // so pressing back from payment does not return here.
        if (arguments?.getBoolean("IS_FROM_QC") == true) {
            requireActivity().finish()
        }
    }

}
