/*
 * Holds the tab strip and pager of the my-trade layout. bind casts the root to LinearLayout and
 * passes the two views it finds to the public constructor, which only stores them.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sybelix.trading.R;

/** Binding of fragment_my_trade: tabLayout, viewPager. */
public final class FragmentMyTradeBinding implements ViewBinding {
    private final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Public, so a caller that already holds the three views can build the binding without any
     * lookup.
     */
    public FragmentMyTradeBinding(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMyTradeBinding bind(View root) {
        // findViewById returns null for an id absent from the layout, and that null is stored as
        // is.
        return new FragmentMyTradeBinding((LinearLayout) root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }
}
