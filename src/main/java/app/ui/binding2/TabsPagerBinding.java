/*
 * Binds a tabbed screen: a ConstraintLayout root holding a TabLayout, a ViewPager2 and two
 * buttons. Only references are stored; the tabs and pager are not connected here, so a caller must
 * attach them, for example with TabLayoutMediator, before tabs follow page changes.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout
 * ViewPager2
 */
public final class TabsPagerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsPagerBinding(
            ConstraintLayout rootLayout,
            MaterialButton firstButton,
            MaterialButton secondButton,
            TabLayout tabLayout,
            ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
