/*
 * RecyclerView row holder that wraps the view it is given.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BusinessDetailsBinding;

public final class BusinessDetailsViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor does not set this, so it stays null until assigned from outside.
     */
    public BusinessDetailsBinding binding;

    public BusinessDetailsViewHolder(View itemView) {
        super(itemView);
    }
}
