package com.sybelix.listing.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_cancelled_orders: the search input, the orders list and the count text
 * inside a scroll view. The variant argument is accepted but not kept.
 */
public final class FragmentCancelledOrdersBinding implements ViewBinding {

    private final NestedScrollView rootView;
    public final TextInputEditText inputSearchQuery;
    public final RecyclerView recyclerView;
    public final MaterialTextView textListingsCount;

    public FragmentCancelledOrdersBinding(NestedScrollView rootView, TextInputEditText inputSearchQuery,
                               RecyclerView recyclerView, MaterialTextView textListingsCount, int variant) {
        this.rootView = rootView;
        this.inputSearchQuery = inputSearchQuery;
        this.recyclerView = recyclerView;
        this.textListingsCount = textListingsCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
