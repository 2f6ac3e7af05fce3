/*
 * Recycler view holder that keeps the binding of one subscription-plan history list item and hands
 * the binding's root view to the base holder.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.databinding.ListItemSubscriptionPlanHistoryBinding;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public final ListItemSubscriptionPlanHistoryBinding binding;

    public SubscriptionViewHolder(ListItemSubscriptionPlanHistoryBinding binding) {
        // The root must go to super here, because the base holder rejects a null item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
