/*
 * Binds the trading main layout in two levels: the outer binding holds the drawer and navigation
 * view, and a nested binding holds the views of the included app bar. inflate creates the layout
 * with no parent and passes it to bind, which builds both levels at once.
 */
package com.sybelix.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sybelix.trading.R;

/**
 * Binding of activity_trading_main: the drawer, its navigation view and the included app bar
 * (app_bar_main_trading: toolbar, bottom navigation, progress bar).
 */
public final class ActivityTradingMainBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final AppBarMainTradingBinding appbarMain;

    private ActivityTradingMainBinding(DrawerLayout drawerLayout, NavigationView navView, AppBarMainTradingBinding appbarMain) {
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.appbarMain = appbarMain;
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static ActivityTradingMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_trading_main, null, false));
    }

    /**
     * The toolbar, bottom navigation and progress bar are looked up inside the app bar view, not
     * the whole root, so only matches within the app bar count.
     */
    public static ActivityTradingMainBinding bind(View root) {
        View bar = root.findViewById(R.id.appbar_main);
        // The root must be a DrawerLayout for the cast; getRoot later returns it.
        return new ActivityTradingMainBinding((DrawerLayout) root, root.findViewById(R.id.nav_view_trading),
                new AppBarMainTradingBinding(bar, bar.findViewById(R.id.toolbar), bar.findViewById(R.id.bottom_nav_trading),
                        bar.findViewById(R.id.progress_bar_trading)));
    }

    /**
     * Its getRoot is the app bar view itself; the constructor is package-private, so only code in
     * this package can build it, and bind does so here.
     */
    public static final class AppBarMainTradingBinding implements ViewBinding {
        private final View root;
        public final Toolbar toolbar;
        public final BottomNavigationView bottomNav;
        public final ProgressBar progressBarTrading;

        AppBarMainTradingBinding(View root, Toolbar toolbar, BottomNavigationView bottomNav, ProgressBar progressBarTrading) {
            this.root = root;
            this.toolbar = toolbar;
            this.bottomNav = bottomNav;
            this.progressBarTrading = progressBarTrading;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
