/*
 * Shows the plan list for one subscription type and forwards the chosen plan to payment. onCreate
 * wires a hand-built binding, observes the view model's data state and requests the plans.
 * subscriptionItemClick starts the pay screen and closes this one.
 */
package com.project.sybelix.ui.subscriptions.upgrade

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ProgressListBinding
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.ui.subscriptions.SubscriptionPlanAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.base.BaseActivity

/**
 * Lists the plans the active subscription can move to ("subscription_type", e.g. "Upgrade");
 * choosing one opens the payment screen with that plan and the same type.
 */
class UpgradePlanActivity : BaseActivity(), SubscriptionPlanAdapter.SubscriptionListener {

    private val upgradePlanViewModel: UpgradePlanViewModel by viewModels()
    private lateinit var binding: ProgressListBinding
    private var subscriptionType = "Upgrade"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment layout is inflated without a parent, and its root must be a FrameLayout or
        // the cast fails.
        val root = layoutInflater.inflate(R.layout.fragment_subscription_plan, null) as FrameLayout
        binding = ProgressListBinding(root, root.findViewById(R.id.progress_indicator), root.findViewById(R.id.recycler_view))
        setContentView(binding.root)
        // Without the extra, the type stays "Upgrade". Whichever value is used is both requested
        // here and forwarded to payment.
        subscriptionType = intent.getStringExtra("subscription_type") ?: subscriptionType
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each Success builds a new adapter over a copy of the plans. Loading(false) hides the
        // indicator with INVISIBLE, which keeps its space in the layout.
        upgradePlanViewModel.getDataState().observe(this) { dataState ->
            when (dataState) {
                is DataState.Success -> binding.recyclerView.adapter =
                    SubscriptionPlanAdapter(ArrayList(dataState.data), this, this)
                is DataState.Error -> CommonUtils.showShortToast(this, dataState.exception.message)
                is DataState.Loading -> binding.progressIndicator.visibility =
                    if (dataState.loading) View.VISIBLE else View.INVISIBLE
            }
        }
        upgradePlanViewModel.getPlans(subscriptionType)
    }

    override fun subscriptionItemClick(item: SubscriptionPlan) {
        startActivity(Intent(this, PaySubscriptionActivity::class.java)
            .putExtra("subscriptionData", item)
            .putExtra("subscription_type", subscriptionType))
        // Because this screen finishes here, Back from the pay screen skips the plan list.
        finish()
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }
}
