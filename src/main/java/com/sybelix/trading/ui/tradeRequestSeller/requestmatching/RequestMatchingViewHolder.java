/*
 * Holds one RecyclerView row's MultiLayoutBinding together with its adapter. At construction it
 * puts a MultiActionClickListener on the binding's first view, built from code 24, this holder and
 * the adapter.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MultiLayoutBinding;
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener;

public final class RequestMatchingViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final ShipmentPlanAdapter listener;
    public final MultiLayoutBinding binding;

    public RequestMatchingViewHolder(ShipmentPlanAdapter listener, MultiLayoutBinding binding) {
        super(binding.getCardRoot());
        this.listener = listener;
        this.binding = binding;

        // Throws ClassCastException if the binding's first view is not an ImageButton.
        ImageButton deleteBtn = (ImageButton) binding.first;
        deleteBtn.setOnClickListener(new MultiActionClickListener(24, this, listener));
    }
}
