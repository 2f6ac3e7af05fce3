/*
 * Gathers the views of a screen with a drawer, a bottom navigation bar, a NavigationView, a
 * circular progress indicator and a toolbar; the constructor stores them as given and getRoot
 * returns rootLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Drawer + BottomNavigation + Toolbar
 */
public final class DrawerNavBinding implements ViewBinding {

    public final DrawerLayout rootLayout;
    public final BottomNavigationView bottomNavigation;
    /**
     * Typed as DrawerLayout like rootLayout but kept as its own field; the constructor does not
     * require the two to be different objects, so the same layout may be passed for both.
     */
    public final DrawerLayout sideDrawer;
    public final NavigationView navigationView;
    public final CircularProgressIndicator progressIndicator;
    public final Toolbar toolbar;

    public DrawerNavBinding(
            DrawerLayout rootLayout,
            BottomNavigationView bottomNavigation,
            DrawerLayout sideDrawer,
            NavigationView navigationView,
            CircularProgressIndicator progressIndicator,
            Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.sideDrawer = sideDrawer;
        this.navigationView = navigationView;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
