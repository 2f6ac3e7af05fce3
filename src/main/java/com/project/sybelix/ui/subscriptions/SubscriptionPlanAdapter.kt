/*
 * Shows a list of subscription plans in a RecyclerView, one row per plan. The adapter inflates a
 * row layout, and onBindViewHolder fills it with the plan's name, report and listing counts, price
 * and validity. A tap on a row passes that plan to the SubscriptionListener supplied by the host.
 */
package com.project.sybelix.ui.subscriptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import java.util.ArrayList

class SubscriptionPlanAdapter(
    private var dataSet: ArrayList<SubscriptionPlan>,
    val context: Context,
    val listener: SubscriptionListener
) :
    RecyclerView.Adapter<SubscriptionPlanAdapter.PlanViewHolder>() {

    /**
     * Looks up each row view once when the holder is created, so binding a recycled row does not
     * search the layout again.
     */
    inner class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.container)
        val planName: MaterialTextView = view.findViewById(R.id.plans_name_tv)
        val qcReportCount: MaterialTextView = view.findViewById(R.id.txt_qc_count)
        val listingCount: MaterialTextView = view.findViewById(R.id.txt_listing_count)
        val amount: MaterialTextView = view.findViewById(R.id.amount_tv)
        val validity: MaterialTextView = view.findViewById(R.id.validity_tv)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_subscription_plan, parent, false)
        return PlanViewHolder(view)

    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {

        val item = dataSet[position]

        holder.planName.text = item.name
        // The listener is reset on every bind, so a recycled row reports the plan now shown and
        // not one bound earlier.
        holder.container.setOnClickListener {
            listener.subscriptionItemClick(item)
        }

        // Each count is followed by a localized label; for example, a qcReportsCount of 5 shows as
        // "5 " plus the text_qc_reports string.
        holder.qcReportCount.text =
            "${item.qcReportsCount} ${context.getString(R.string.text_qc_reports)}"
        holder.listingCount.text =
            "${item.businessListingCount} ${context.getString(R.string.text_business_listing)}"

        // A price of 499 shows as "₹ 499", while 0 or any negative price shows the localized free
        // text.
        holder.amount.text = if (item.price > 0) "₹ ${item.price}" else context.getString(R.string.text_free)
        holder.validity.text =
            "${item.validityInDays} ${context.getString(R.string.days)}"
    }

    override fun getItemCount() = dataSet.size

    /**
     * Implemented by the host to react when the user picks a plan.
     */
    interface SubscriptionListener {
        fun subscriptionItemClick(item: SubscriptionPlan)
    }

}
