/*
 * Inflates the seller trade detail layout and wraps its root, toolbar, tab strip and pager in one
 * object; inflate is the only way to build it, since the constructor is private.
 */
package com.sybelix.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sybelix.trading.R;

/** Binding of activity_seller_trade_detail: toolbar, tab strip and the pager under it. */
public final class ActivitySellerTradeDetailBinding implements ViewBinding {
    private final LinearLayout root;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivitySellerTradeDetailBinding(LinearLayout root, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, casts the root to LinearLayout (ClassCastException otherwise) and
     * finds each child by its id with findViewById.
     */
    public static ActivitySellerTradeDetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_seller_trade_detail, null, false);
        // The arguments are matched by position: toolbar, tabLayout, viewPager.
        return new ActivitySellerTradeDetailBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }
}
