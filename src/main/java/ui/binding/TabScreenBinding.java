/*
 * Groups the toolbar, tab strip and ViewPager2 of a tabbed screen under a CoordinatorLayout root,
 * and stores a caller-supplied variant number without interpreting it. getRoot returns the same
 * root whatever the variant value is.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabScreenBinding implements ViewBinding {
    public final int variant;
    public final CoordinatorLayout rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;

    /**
     * variant is passed in rather than fixed, so two instances built from the same views can carry
     * different numbers.
     */
    public TabScreenBinding(CoordinatorLayout rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        return rootView;
    }
}
