/*
 * Holds one coupon row for a RecyclerView. It keeps the adapter and a binding whose container
 * view, cast to RelativeLayout, becomes the row's root view.
 */
package com.sybelix.common.ui.activities.coupons;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivitySuccessScreenBinding;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public final CouponsAdapter adapter;
    public final ActivitySuccessScreenBinding binding;

    public CouponViewHolder(CouponsAdapter adapter, ActivitySuccessScreenBinding binding) {
        super((RelativeLayout) binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }

    public static final int viewType = 0;
}
