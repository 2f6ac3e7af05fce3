/*
 * Binds the buy-leads fragment's root LinearLayout and its search text field, looked up by id once
 * in bind and kept in final fields.
 */
package com.sybelix.listing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of fragment_buy_leads: the search field, which the filter sheet clears the focus of.
 */
public final class FragmentBuyLeadsBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextInputEditText priceView;

    private FragmentBuyLeadsBinding(LinearLayout root, TextInputEditText priceView) {
        this.root = root;
        this.priceView = priceView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentBuyLeadsBinding bind(View view) {
        // Casts the root to LinearLayout, so a view of another type throws ClassCastException; if
        // the id is absent, priceView is null.
        return new FragmentBuyLeadsBinding((LinearLayout) view, view.findViewById(R.id.input_buy_leads_search));
    }
}
