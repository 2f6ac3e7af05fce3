/*
 * Supplies one RecyclerView item per subscription plan, inflating each item through view binding
 * and filling it with the plan's monthly fee and starter plan amounts.
 */
package com.project.sybelix.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutSubscriptionViewpagerItemBinding
import com.project.sybelix.business.domain.model.subscription.SubscriptionPlans

class SubscriptionViewpagerAdapter(private val subscriptionPlansList: List<SubscriptionPlans>) :
    RecyclerView.Adapter<SubscriptionViewpagerAdapter.SubscriptionViewHolder>() {

    inner class SubscriptionViewHolder(private val binding: LayoutSubscriptionViewpagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each amount lands in two text views: monthlyFee in textView1 and textView8, starterPlan
         * in textView2 and textView7; plan name and listing are not shown.
         */
        fun bindItem(subscription: SubscriptionPlans) {
            binding.textView1.setText(subscription.monthlyFee)
            binding.textView2.setText(subscription.starterPlan)
            binding.textView7.setText(subscription.starterPlan)
            binding.textView8.setText(subscription.monthlyFee)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = LayoutSubscriptionViewpagerItemBinding.inflate(inflater, parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // One item per plan; an empty list yields no items.
        return subscriptionPlansList.size
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscription = subscriptionPlansList[position]
        holder.bindItem(subscription)
    }


}
