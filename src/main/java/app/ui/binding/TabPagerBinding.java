/*
 * Inflates a layout resource and keeps its frame layout root, toolbar, TabLayout and ViewPager2
 * for the caller to wire together. The int constructor argument is passed as 0 by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sybelix.trading.R;

public final class TabPagerBinding implements ViewBinding {
    /// Root of a layout with a toolbar, tabs and a ViewPager2
    public final FrameLayout rootLayout;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    public TabPagerBinding(FrameLayout rootLayout, TabLayout tabLayout, Toolbar toolbar,
            ViewPager2 viewPager, int layoutVariant) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override public final View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_bid_details, the buy bid details screen's toolbar, tabs and pager. */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // With no parent the root comes back unattached, so the caller attaches it, for example
        // with setContentView(getRoot()).
        View root = inflater.inflate(R.layout.activity_bid_details, null, false);
        // None of the three lookups is checked, so a missing id leaves its field null;
        // findViewById's generic type performs each cast.
        return new TabPagerBinding((FrameLayout) root, root.findViewById(R.id.tablayout),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.viewPager), 0);
    }

}
