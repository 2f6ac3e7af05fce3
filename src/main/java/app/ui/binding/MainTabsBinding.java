/*
 * Wraps a linear layout root holding a toolbar, a TabLayout and a ViewPager, which inflate creates
 * from its layout resource and the caller then sets up. The int constructor argument is passed as
 * 0 by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sybelix.trading.R;

public final class MainTabsBinding implements ViewBinding {
    /// Root of a layout with a toolbar, tabs and a view pager
    public final LinearLayout rootLayout;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    public MainTabsBinding(LinearLayout rootLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager,
            int layoutVariant) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override public final View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_buy_sell, the buy/sell screen's toolbar, tabs and pager. */
    public static MainTabsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must attach it, for example through setContentView(getRoot()).
        View root = inflater.inflate(R.layout.activity_buy_sell, null, false);
        // The three lookups have no null checks, so a missing id leaves its field null;
        // findViewById's generic type does each cast.
        return new MainTabsBinding((LinearLayout) root, root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.viewPager), 0);
    }
}
