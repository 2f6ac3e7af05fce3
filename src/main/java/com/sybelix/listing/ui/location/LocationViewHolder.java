/*
 * Abstract base holder for location rows that gives subclasses view type 0.
 */
package com.sybelix.listing.ui.location;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationViewHolder extends RecyclerView.ViewHolder {
    protected LocationViewHolder() {
        super(null);
    }

    public static final int VIEW_TYPE = 0;
}
